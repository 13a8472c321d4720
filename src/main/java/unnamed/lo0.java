package unnamed;

/**
 * The EGL state that a VideoOverlayRenderer draws with.
 */
public class lo0 {
}
