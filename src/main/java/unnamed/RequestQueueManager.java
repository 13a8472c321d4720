package unnamed;

import com.android.volley.Cache;
import com.android.volley.Network;
import com.android.volley.RequestQueue;

/**
 * The app's queue of network requests (Volley), cancellable by tag.
 */
public class RequestQueueManager extends RequestQueue {

    public RequestQueueManager(Cache cache, Network network) {
        super(cache, network);
    }
}
