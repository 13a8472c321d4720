/*
 * Relays each event it receives to an EventDelegate. A RemoteException from that call is logged as
 * a warning through the service's host instead of propagating to the caller.
 */
package unnamed;

import android.os.Bundle;
import android.os.RemoteException;

import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;

public final class EventInterceptor implements OnEventListener {
    public final EventDelegate delegate;
    public final AppMeasurementDynamiteService service;

    public EventInterceptor(AppMeasurementDynamiteService service, EventDelegate delegate) {
        this.service = service;
        this.delegate = delegate;
    }

    @Override
    public final void onEvent(String origin, String name, Bundle params, long timestamp) {
        try {
            this.delegate.dispatchEvent(origin, name, params, timestamp);
        } catch (RemoteException e) {
            // When the host field is null, the exception is dropped without logging.
            AppHost host = this.service.a;
            if (host != null) {
                host.getLogger().getWarning().log("Event interceptor threw exception", e);
            }

        }
    }
}
