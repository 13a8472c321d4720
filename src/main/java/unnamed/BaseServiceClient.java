package unnamed;

import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.internal.BaseGmsClient;

/**
 * A client of a bound service: its connection state (2 and 3 connecting, 4 connected), the
 * service interface once connected, the last failure and its listeners.
 */
public abstract class BaseServiceClient {
    public int state;
    public IInterface service;
    public ConnectionResult lastFailure;
    public BaseGmsClient.BaseConnectionCallbacks connectionCallbacks;
    public BaseGmsClient.BaseOnConnectionFailedListener failedListener;

    public abstract String getServiceDescriptor();

    public abstract IInterface createServiceInterface(IBinder binder);

    public Bundle getConnectionHint() {
        return null;
    }

    public void handleConnectionFailed(ConnectionResult status) {
        lastFailure = status;
    }

    public static BaseGmsClient.BaseOnConnectionFailedListener getFailedListener(BaseServiceClient client) {
        return client.failedListener;
    }

    public static BaseGmsClient.BaseConnectionCallbacks getConnectionCallbacks(BaseServiceClient client) {
        return client.connectionCallbacks;
    }

    public static void setLastFailure(BaseServiceClient client, ConnectionResult failure) {
        client.lastFailure = failure;
    }

    /**
     * Moves from state expected to state next with the given service; false when the client is in
     * another state.
     */
    public static boolean compareAndSetState(BaseServiceClient client, int expected, int next, IInterface service) {
        synchronized (client) {
            if (client.state != expected) {
                return false;
            }
            client.state = next;
            client.service = service;
            return true;
        }
    }
}
