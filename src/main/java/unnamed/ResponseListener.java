package unnamed;

import java.util.Map;

/**
 * Hears the outcome of a request: the status, an error or the body, and the headers.
 */
public interface ResponseListener {
    void onResponse(String url, int statusCode, Throwable error, byte[] data, Map headers);
}
