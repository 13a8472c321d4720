/*
 * Background task that reports an activity start. run looks up the service through the host's
 * registry, fails fast through the null check if no service is present, and passes the wrapped
 * activity with the inherited timestamp.
 */
package unnamed;

import android.app.Activity;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.dynamic.ObjectWrapper;

public final class ActivityStartedTask extends BackgroundTask {
    public final Activity activity;
    public final ActivityHost host;

    @Override
    public final void run() {
        Preconditions.checkNotNull(ActivityLifecycleRegistry.getService(this.host.registry)).onActivityStarted(ObjectWrapper.wrap(this.activity), this.timestamp);
    }

    public ActivityStartedTask(ActivityHost host, Activity activity) {
        super(host.registry, true);
        this.host = host;
        this.activity = activity;
    }
}
