package unnamed;

/**
 * Marks the callers allowed to make a MapEntrySet.
 */
public final class EntryAccessMarker {
}
