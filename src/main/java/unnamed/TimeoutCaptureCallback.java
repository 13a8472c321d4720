package unnamed;

import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.TotalCaptureResult;

/**
 * Capture callback that records when the capture starts and notifies the
 * listener if it hasn't finished within the timeout.
 */
public class TimeoutCaptureCallback extends BaseCaptureCallback {
    public long mTimeoutMillis;
    public CaptureTimeoutListener mListener;
    public long mStartTimeMillis;

    public TimeoutCaptureCallback(long timeoutMillis, CaptureTimeoutListener listener) {
        mTimeoutMillis = timeoutMillis;
        mListener = listener;
    }

    @Override
    public void onCaptureCompleted(
            CameraCaptureCallbacks callbacks, CaptureRequest request, TotalCaptureResult result) {
        super.onCaptureCompleted(callbacks, request, result);
        // Notifies the listener once the timeout has passed.
        if (!isDone()) {
            long currentTimeMillis = System.currentTimeMillis();
            if (currentTimeMillis > mStartTimeMillis + mTimeoutMillis) {
                getListener().onTimeout(callbacks);
            }
        }
    }

    @Override
    public void onCaptureStarted(CameraCaptureCallbacks callbacks) {
        mStartTimeMillis = System.currentTimeMillis();
        super.onCaptureStarted(callbacks);
    }

    @Override
    public CaptureTimeoutListener getListener() {
        return mListener;
    }
}
