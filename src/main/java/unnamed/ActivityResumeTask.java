/*
 * Reports an activity resume as a background task: when run, it passes the wrapped activity and
 * the inherited timestamp to the registry's lifecycle callbacks.
 */
package unnamed;

import android.app.Activity;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.dynamic.ObjectWrapper;

public final class ActivityResumeTask extends BackgroundTask {
  public final Activity activity;
  public final ActivityHost parent;

  @Override
  public final void run() {
    // checkNotNull throws NullPointerException when the registry has no lifecycle callbacks set,
    // so the resume report fails rather than being skipped.
    Preconditions.checkNotNull(ActivityLifecycleRegistry.getLifecycleCallbacks(parent.registry))
        .onActivityResumed(ObjectWrapper.wrap(activity), timestamp);
  }

  public ActivityResumeTask(ActivityHost activityHost, Activity activity) {
    super(activityHost.registry, true);
    this.parent = activityHost;
    this.activity = activity;
  }
}
