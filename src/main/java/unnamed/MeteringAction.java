/*
 * Sets up a metering step: start stores the holder before it calls applyMetering, so a subclass
 * can call readCharacteristic from inside applyMetering.
 */
package unnamed;

import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.params.MeteringRectangle;

/**
 * A capture step that meters an area. start keeps the holder, which readCharacteristic asks.
 */
public abstract class MeteringAction implements CaptureProcessor {
    public final boolean resetsPreview;
    public CameraCaptureCallbacks holder;
    /**
     * Long.MAX_VALUE, meaning no deadline, until scheduleTimeout sets one.
     */
    public long timeoutAt = Long.MAX_VALUE;

    public MeteringAction(boolean resetsPreview) {
        this.resetsPreview = resetsPreview;
    }

    public void start(CameraCaptureCallbacks holder, MeteringRectangle area) {
        this.holder = holder;
        applyMetering(holder, area);
    }

    public abstract void applyMetering(CameraCaptureCallbacks caller, MeteringRectangle rectangle);

    public <T> T readCharacteristic(CameraCharacteristics.Key<T> key, T fallback) {
        // Needs start to have run, or holder is null; a key the camera does not report gives
        // fallback.
        T value = holder.getCharacteristics(this).get(key);
        return value == null ? fallback : value;
    }

    /**
     * Integer.MAX_VALUE means no timeout.
     */
    public void scheduleTimeout(int millis) {
        // Any other value gives a wall-clock deadline: 500 ms asked at time T gives T + 500.
        timeoutAt = millis == Integer.MAX_VALUE ? Long.MAX_VALUE : System.currentTimeMillis() + millis;
    }
}
