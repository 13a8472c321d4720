package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.annotation.NonNull;

/**
 * A {@link BroadcastReceiver} that notifies its listener when a broadcast for the Google Play
 * Services package arrives, and then unregisters itself.
 */
public final class GmsPackageReceiver extends BroadcastReceiver {

  public final GmsPackageListener callback;
  /**
   * Stays null until setContext is called. Until then, unregister only clears the field and never
   * calls unregisterReceiver.
   */
  public Context context;

  /**
   * Creates a new {@link GmsPackageReceiver}.
   *
   * @param callback the listener to notify about changes of the Google Play Services package.
   */
  public GmsPackageReceiver(@NonNull GmsPackageListener callback) {
    this.callback = callback;
  }

  /**
   * Sets the context used to unregister the receiver.
   *
   * @param context the context used for unregistering the receiver.
   */
  public void setContext(@NonNull Context context) {
    this.context = context;
  }

  @Override
  public void onReceive(@NonNull Context context, @NonNull Intent intent) {
    Uri data = intent.getData();
    String packageName = data != null ? data.getSchemeSpecificPart() : null;
    // Putting the constant first keeps a null package name, from an intent without data, from
    // throwing. Other packages are ignored and the receiver stays registered.
    if ("com.google.android.gms".equals(packageName)) {
      // The listener is notified before unregistering, so it runs even if unregistering fails.
      callback.onPackageChanged();
      unregister();
    }
  }

  /**
   * Clearing context makes repeated calls no-ops, so the receiver is never unregistered twice.
   * Synchronization covers racing callers.
   */
  public synchronized void unregister() {
    if (context != null) {
      context.unregisterReceiver(this);
    }
    context = null;
  }
}
