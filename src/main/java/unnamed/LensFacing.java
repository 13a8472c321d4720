package unnamed;

/**
 * Direction the camera faces.
 */
public enum LensFacing {
    BACK,

    FRONT,
}
