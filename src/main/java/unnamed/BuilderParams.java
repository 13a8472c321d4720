package unnamed;

/**
 * What a DefaultBuilder is made with; it starts from the default instance whatever is given.
 */
public final class BuilderParams {
}
