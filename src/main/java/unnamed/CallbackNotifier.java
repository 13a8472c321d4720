/*
 * Packages one response (url, status code, error, body, headers) so an executor or handler can
 * deliver it later to a ResponseListener, on whichever thread runs it.
 */
package unnamed;

import com.google.android.gms.common.internal.Preconditions;

import java.util.Map;

public final class CallbackNotifier implements Runnable {
    public final ResponseListener callback;
    public final Map headers;
    public final int statusCode;
    public final Throwable error;
    public final byte[] data;
    public final String url;

    public CallbackNotifier(final String url, final ResponseListener callback, final int statusCode,
                             final Throwable error, final byte[] data,
                             final Map headers) {
        // Fails fast with a NullPointerException, so run never calls into a null listener; the
        // other values are not checked and may be null.
        Preconditions.checkNotNull(callback);
        this.callback = callback;
        this.statusCode = statusCode;
        this.error = error;
        this.data = data;
        this.url = url;
        this.headers = headers;
    }

    @Override
    public final void run() {
        callback.onResponse(url, statusCode, error, data, headers);
    }
}
