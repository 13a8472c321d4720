/*
 * Asks the legacy Camera API whether any camera faces a given way.
 */
package unnamed;

import android.content.Context;
import android.hardware.Camera;

/**
 * What the device's cameras offer.
 */
public final class CameraSupport {
    public static boolean hasFacing(Context context, CameraFacing facing) {
        Camera.CameraInfo info = new Camera.CameraInfo();
        // Walks camera indexes 0 to count-1, filling one reused CameraInfo, and stops at the first
        // camera whose facing equals the code of facing. With no cameras it returns false.
        for (int i = 0, count = Camera.getNumberOfCameras(); i < count; i++) {
            Camera.getCameraInfo(i, info);
            if (info.facing == facing.getCode()) {
                return true;
            }
        }
        return false;
    }
}
