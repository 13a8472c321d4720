/*
 * Maps the two camera directions to the Camera.CameraInfo facing constants and picks one the
 * device reports.
 */
package unnamed;

import android.content.Context;
import android.hardware.Camera;

public enum CameraFacing implements CameraControl {
    BACK(Camera.CameraInfo.CAMERA_FACING_BACK),
    FRONT(Camera.CameraInfo.CAMERA_FACING_FRONT);

    /**
     * Prefers the back camera, then the front one, and returns BACK when context is null or
     * neither facing is reported.
     */
    public static CameraFacing getAvailableFacing(Context context) {
        if (context == null) {
            return BACK;
        }
        if (CameraSupport.hasFacing(context, BACK)) {
            return BACK;
        }
        if (CameraSupport.hasFacing(context, FRONT)) {
            return FRONT;
        }
        return BACK;
    }

    public static CameraFacing fromCode(int code) {
        for (CameraFacing cf : CameraFacing.values()) {
            if (cf.getCode() == code) {
                return cf;
            }
        }
        // An unknown code yields null, so callers must handle that case.
        return null;
    }

    public int code;

    CameraFacing(int facingFlag) {
        code = facingFlag;
    }

    public int getCode() {
        return code;
    }
}
