/*
 * Sends an optional JSON object as a UTF-8 body and parses the reply as a JSON object.
 * parseNetworkResponse turns the raw bytes into a success carrying cache headers, and
 * deliverResponse passes the parsed object to the listener. A decoding or parsing failure becomes
 * a ParseError response, so listener never sees malformed data.
 */
package unnamed;

import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.UnsupportedEncodingException;
import java.nio.charset.StandardCharsets;

/**
 * A request whose answer is a JSON object (the version check), with an optional JSON body.
 */
public class VersionRequest extends NetworkRequest<JSONObject> {
    private final JSONObject body;
    private final Response.Listener<JSONObject> listener;

    public VersionRequest(int method, String url, JSONObject body, Response.Listener<JSONObject> listener,
                          Response.ErrorListener errorListener) {
        super(method, url, errorListener);
        this.body = body;
        this.listener = listener;
    }

    @Override
    public String getBodyContentType() {
        return "application/json; charset=utf-8";
    }

    @Override
    public byte[] getBody() {
        // A null body sends none. Otherwise the object is serialised again on each call.
        return body == null ? null : body.toString().getBytes(StandardCharsets.UTF_8);
    }

    @Override
    protected Response<JSONObject> parseNetworkResponse(NetworkResponse response) {
        try {
            // The charset comes from the Content-Type header, and utf-8 is used when the header
            // names none.
            String json = new String(response.data, HttpHeaderParser.parseCharset(response.headers, "utf-8"));
            // Cache metadata is taken from the response headers, so Volley's cache follows what
            // the server allows.
            return Response.success(new JSONObject(json), HttpHeaderParser.parseCacheHeaders(response));
        } catch (UnsupportedEncodingException | JSONException e) {
            return Response.error(new ParseError(e));
        }
    }

    @Override
    protected void deliverResponse(JSONObject response) {
        listener.onResponse(response);
    }
}
