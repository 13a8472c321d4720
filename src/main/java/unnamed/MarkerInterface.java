package unnamed;

/**
 * Marker type that EmptyMarkerImpl implements.
 */
public interface MarkerInterface {
}
