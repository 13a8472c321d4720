package unnamed;

/**
 * Placeholder field type of VideoOverlayRenderer.
 */
public class hw0Holder {
}
