package unnamed;

import android.os.Bundle;

import com.google.android.gms.common.ConnectionResult;

/**
 * Runs once a service client's connection attempt ends: verifyAndConnect on success, or
 * onConnectionFailed with the result.
 */
public abstract class PostInitCallback {
    public final BaseServiceClient client;
    public final int statusCode;
    public final Bundle resolution;

    public PostInitCallback(BaseServiceClient client, int statusCode, Bundle resolution) {
        this.client = client;
        this.statusCode = statusCode;
        this.resolution = resolution;
    }

    public abstract void onConnectionFailed(ConnectionResult status);

    public abstract boolean verifyAndConnect();
}
