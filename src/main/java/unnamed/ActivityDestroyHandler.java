/*
 * Forwards an activity's destruction to the lifecycle service held by the host's registry,
 * wrapping the activity with ObjectWrapper and passing the inherited timestamp field.
 */
package unnamed;

import android.app.Activity;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.dynamic.ObjectWrapper;

public final class ActivityDestroyHandler extends BackgroundTask {
   public final ActivityHost host;
   public final Activity activity;

   @Override
   public final void onDestroy() {
      // checkNotNull throws NullPointerException when the registry yields no service, so
      // onActivityDestroyed is not reached.
      Preconditions.checkNotNull(ActivityLifecycleRegistry.getService(this.host.registry))
              .onActivityDestroyed(ObjectWrapper.wrap(this.activity), timestamp);
   }

   public ActivityDestroyHandler(ActivityHost host, Activity activity) {
      super(host.registry, true);
      this.host = host;
      this.activity = activity;
   }
}
