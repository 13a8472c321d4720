package unnamed;

import android.app.Activity;

public final class ActivityResumeTask extends BackgroundTask {
  public final Activity activity;
  public final ActivityHost parent;

  @Override
  public final void run() {
    // Lifecycle callbacks must be registered on the registry before this runs; timestamp comes
    // from BackgroundTask.
    Checks.checkNotNull(ActivityLifecycleRegistry.getLifecycleCallbacks(parent.registry))
        .onActivityResumed(ActivityContext.wrap(activity), timestamp);
  }

  public ActivityResumeTask(ActivityHost activityHost, Activity activity) {
    super(activityHost.registry, true);
    this.parent = activityHost;
    this.activity = activity;
  }
}
