/*
 * Background task that asks the registry's service to generate an event ID for the callback;
 * clearing the task instead passes null to the callback.
 */
package unnamed;

import com.google.android.gms.common.internal.Preconditions;

public final class EventIdTask extends BackgroundTask {
    public final ActivityLifecycleRegistry registry;
    public final EventIdCallback callback;

    public EventIdTask(ActivityLifecycleRegistry registry, EventIdCallback callback) {
        super(registry, true);
        this.registry = registry;
        this.callback = callback;
    }

    @Override
    public final void generateEventId2() {
        // checkNotNull throws if the registry currently has no service.
        Preconditions.checkNotNull(ActivityLifecycleRegistry.getService(registry)).generateEventId(this.callback);
    }

    @Override
    public final void clearCallback() {
        this.callback.onResult(null);
    }
}
