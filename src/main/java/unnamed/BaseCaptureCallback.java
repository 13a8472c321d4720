package unnamed;

import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.TotalCaptureResult;

/**
 * Follows one capture; done is set once the capture needs no more watching.
 */
public abstract class BaseCaptureCallback implements CaptureProcessor {
    public boolean done;

    public void onCaptureStarted(CameraCaptureCallbacks callbacks) {
    }

    public void onCaptureCompleted(CameraCaptureCallbacks callbacks, CaptureRequest request, TotalCaptureResult result) {
    }

    public boolean isDone() {
        return done;
    }

    public abstract CaptureTimeoutListener getListener();
}
