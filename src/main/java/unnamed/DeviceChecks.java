package unnamed;

import android.os.Build;

/**
 * Device checks for the camera code.
 */
public final class DeviceChecks {
    /**
     * Samsung devices get the legacy camera API, whatever camera2 level they report.
     */
    public static boolean isCamera2Restricted() {
        return "samsung".equalsIgnoreCase(Build.MANUFACTURER);
    }
}
