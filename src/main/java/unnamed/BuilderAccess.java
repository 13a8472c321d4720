package unnamed;

/**
 * What a DispatcherHolder is made with; it starts from the default instance whatever is given.
 */
public final class BuilderAccess {
}
