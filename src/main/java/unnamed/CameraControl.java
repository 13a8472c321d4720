package unnamed;

/**
 * A camera setting such as CameraFacing.
 */
public interface CameraControl {
}
