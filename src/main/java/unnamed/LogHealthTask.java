/*
 * Background task that sends one health log entry through the registry's service.
 */
package unnamed;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.dynamic.ObjectWrapper;

public final class LogHealthTask extends BackgroundTask {
     public final ActivityLifecycleRegistry registry;
     public final String eventName;
     public final Object eventValue;

     @Override
     public final void run() {
        // Logs with the fixed level 5, the event name and the wrapped event value, and fills the
        // last two slots with wrapped nulls. The null check throws if the registry has no service.
        Preconditions.checkNotNull(ActivityLifecycleRegistry.getService(this.registry)).logHealthData(5, this.eventName, ObjectWrapper.wrap(this.eventValue), ObjectWrapper.wrap(null), ObjectWrapper.wrap(null));
     }

     public LogHealthTask(ActivityLifecycleRegistry registry, boolean flag, int level, String eventName, Object eventValue, Object extraValue, Object otherValue) {
        super(registry, false);
        this.registry = registry;
        this.eventName = eventName;
        this.eventValue = eventValue;
     }
}
