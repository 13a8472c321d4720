/*
 * Declares a final MarkerInterface implementation that adds no members of its own.
 */
package unnamed;

public final class EmptyMarkerImpl implements MarkerInterface {
   }
