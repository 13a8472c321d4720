/*
 * Decides how to react to a client's connection status when posted, but only while the lifecycle
 * resolver is still resolving. The cases are tried in a fixed order. A status carrying a
 * resolution starts GoogleApiActivity for a result. Otherwise the availability object's b result
 * is checked, error code 18 has its own dialog path, and any remaining case goes to
 * LifecycleResolver.handleResolutionFailure.
 */
package unnamed;

import android.app.Dialog;

import com.google.android.gms.common.api.GoogleApiActivity;
import com.google.android.gms.common.api.internal.LifecycleCallback;
import com.google.android.gms.common.internal.Preconditions;

public final class ResolutionRunnable implements Runnable {
    public ResolutionRunnable(LifecycleResolver lifecycleResolver, ClientHandle clientHandle) {
        this.lifecycleResolver = lifecycleResolver;
        this.client = clientHandle;
    }

    @Override
    public final void run() {
        // Returns with no effect if resolving has been turned off by the time this runs.
        boolean isResolving = this.lifecycleResolver.resolving;
        if (!isResolving) {
            return;
        }

        ConnectionStatus connectionStatus = this.client.getStatus();
        boolean hasResolution = connectionStatus.hasResolution();
        if (hasResolution) {
            LifecycleCallback lifecycleCallback = this.lifecycleResolver;
            // Request code 1 marks a result from the resolution activity.
            lifecycleCallback.m.startActivityForResult(GoogleApiActivity.a(lifecycleCallback.b(),
                    Preconditions.checkNotNull(connectionStatus.getResolution()), this.client.getClientKey(), false), 1);
        } else {
            LifecycleResolver lifecycleResolver = this.lifecycleResolver;
            // The v call uses request code 2, kept distinct from the resolution request code 1.
            if (lifecycleResolver.availability.b(lifecycleResolver.b(), connectionStatus.getErrorCode(), null) != null) {
                LifecycleResolver lifecycleResolver1 = this.lifecycleResolver;
                lifecycleResolver1.availability.v(lifecycleResolver1.b(), this.lifecycleResolver.m, connectionStatus.getErrorCode(), 2, this.lifecycleResolver);
            } else if (connectionStatus.getErrorCode() == 18) {
                LifecycleResolver lifecycleResolver1 = this.lifecycleResolver;
                Dialog dialog = lifecycleResolver1.availability.q(lifecycleResolver1.b(), this.lifecycleResolver);
                LifecycleResolver lifecycleResolver2 = this.lifecycleResolver;
                lifecycleResolver2.availability.r(lifecycleResolver2.b().getApplicationContext(), new DialogCancelListener(this, dialog));
            } else {
                LifecycleResolver lifecycleResolver1 = this.lifecycleResolver;
                int i0 = this.client.getClientKey();
                // Passes the client key so the failure is reported against the client that
                // produced this status.
                LifecycleResolver.handleResolutionFailure(lifecycleResolver1, connectionStatus, i0);
            }
        }
    }

    public final ClientHandle client;
    public final LifecycleResolver lifecycleResolver;
}
