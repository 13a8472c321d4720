/*
 * Handles the result of binding to a remote service for its owning client. verifyAndConnect checks
 * that the binder's interface descriptor matches the one the owner expects and builds the service
 * interface. It commits that interface only if the owner's state can be switched to 4 from either
 * 2 or 3; on success it clears the last failure and notifies the connection callbacks with the
 * owner's hint. onConnectionFailed forwards the status to the owner's failed listener, if there is
 * one, and then to the owner's own handler.
 */
package unnamed;

import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;
import android.util.Log;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.internal.Preconditions;

public final class ServiceConnectionHandler extends PostInitCallback {
    public final IBinder client;
    public final BaseServiceClient owner;

    @Override
    public final void onConnectionFailed(ConnectionResult status) {
        if (BaseServiceClient.getFailedListener(owner) != null) {
            BaseServiceClient.getFailedListener(owner).onConnectionFailed(status);
        }

        owner.handleConnectionFailed(status);
    }

    @Override
    public final boolean verifyAndConnect() {
        try {
            IBinder binder = this.client;
            Preconditions.checkNotNull(binder);
            String descriptor = binder.getInterfaceDescriptor();
            if (!this.owner.getServiceDescriptor().equals(descriptor)) {
                Log.w("GmsClient", "service descriptor mismatch: " + this.owner.getServiceDescriptor() + " vs. " + descriptor);
                return false;
            } else {
                IInterface service = owner.createServiceInterface(this.client);
                if (service != null) {
                    // Only a client in state 2 or 3 takes the new service; in any other state the
                    // service is dropped and the check returns false.
                    service = (BaseServiceClient.compareAndSetState(owner, 2, 4, service)
                            || BaseServiceClient.compareAndSetState(owner, 3, 4, service)) ? service : null;
                }
                if (service == null) {
                    return false;
                } else {
                    // A successful connection clears the stored failure before the callbacks run.
                    BaseServiceClient.setLastFailure(owner, null);
                    Bundle connectionHint = owner.getConnectionHint();
                    BaseServiceClient target = owner;
                    if (BaseServiceClient.getConnectionCallbacks(target) != null) {
                        BaseServiceClient.getConnectionCallbacks(target).onConnected(connectionHint);
                    }

                    return true;
                }
            }
        } catch (RemoteException e) {
            // Reading the descriptor is a remote call; if it throws, the connection check fails
            // and returns false.
            Log.w("GmsClient", "service probably died");
            return false;
        }
    }

    public ServiceConnectionHandler(BaseServiceClient owner, int code, IBinder binder, Bundle bundle) {
        super(owner, code, bundle);
        this.owner = owner;
        this.client = binder;
    }
}
