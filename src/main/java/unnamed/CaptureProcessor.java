package unnamed;

/**
 * One step of camera capture work that a CameraCaptureCallbacks holder serves.
 */
public interface CaptureProcessor {
}
