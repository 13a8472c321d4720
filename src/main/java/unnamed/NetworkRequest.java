package unnamed;

import com.android.volley.Request;
import com.android.volley.Response;

/**
 * A request for the app's request queue (Volley): subclasses parse the response.
 */
public abstract class NetworkRequest<T> extends Request<T> {

    public NetworkRequest(int method, String url, Response.ErrorListener errorListener) {
        super(method, url, errorListener);
    }
}
