/*
 * Plays short vibrations only when both the VIBRATE permission and the system haptic-feedback
 * setting allow them. start() gets the vibrator only if the permission is granted, reads the
 * setting once and registers an observer that refreshes hapticEnabled whenever the setting
 * changes. stop() drops the vibrator and unregisters that observer. vibrate() does nothing before
 * start() has run or after stop(), because the vibrator is null then.
 */
package unnamed;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.database.ContentObserver;
import android.net.Uri;
import android.os.SystemClock;
import android.os.Vibrator;
import android.provider.Settings;

/**
 * Plays short haptic feedback when the system haptic setting is enabled.
 */
public class HapticFeedbackHelper {

    public final Context context;
    // Time of the last vibration, used to keep a minimum interval between two vibrations
    public long lastVibrateTime;

    public Vibrator vibrator;
    public boolean hapticEnabled;
    public final ContentObserver settingsObserver;

    public HapticFeedbackHelper(Context context) {
        this.context = context;
        settingsObserver = new ContentObserver(null) {
            @Override
            public void onChange(boolean selfChange) {
                hapticEnabled = isHapticEnabled(context);
            }
        };
    }

    public final boolean hasVibratePermission(Context context) {
        PackageManager pm = context.getPackageManager();
        int hasPerm = pm.checkPermission(
                Manifest.permission.VIBRATE, context.getPackageName());
        return hasPerm == PackageManager.PERMISSION_GRANTED;
    }

    public void start() {
        if (hasVibratePermission(context))
            vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        hapticEnabled = isHapticEnabled(context);
        Uri uri = Settings.System.getUriFor(Settings.System.HAPTIC_FEEDBACK_ENABLED);
        context.getContentResolver().registerContentObserver(uri, false, settingsObserver);
    }

    public void stop() {
        vibrator = null;
        context.getContentResolver().unregisterContentObserver(settingsObserver);
    }


    public void vibrate() {
        if (vibrator != null && hapticEnabled) {
            long uptimeMills = SystemClock.uptimeMillis();
            // Each vibration lasts 50 ms, and two must be at least 125 ms (50 * 2 + 25) apart. For
            // example, a call 100 ms after the last vibration is dropped, and lastVibrateTime
            // changes only when a vibration actually fires.
            if ((uptimeMills - lastVibrateTime) >= 50 * 2 + 25) {
                vibrator.vibrate(50);
                lastVibrateTime = uptimeMills;
            }
        }
    }

    public static boolean isHapticEnabled(Context context) {
        // A missing setting reads as 0, so haptics then count as disabled.
        return Settings.System.getInt(context.getContentResolver(),
                Settings.System.HAPTIC_FEEDBACK_ENABLED, 0) == 1;
    }
}
