/*
 * Holds a service and a listener so the hand-off can run later on whichever thread executes this
 * task; run() passes the listener to R on the result of the service's a.L().
 */
package unnamed;

import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;

public final class MeasurementTask implements Runnable {
    public final MeasurementListener listener;
    public final AppMeasurementDynamiteService service;

    public MeasurementTask(AppMeasurementDynamiteService service, MeasurementListener listener) {
        this.service = service;
        this.listener = listener;
    }

    @Override
    public final void run() {
        this.service.a.L().R(this.listener);
    }
}
