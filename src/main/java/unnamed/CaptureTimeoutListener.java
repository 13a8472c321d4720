package unnamed;

/**
 * Told when a capture did not finish in time.
 */
public interface CaptureTimeoutListener {
    void onTimeout(CameraCaptureCallbacks callbacks);
}
