package unnamed;

/**
 * A RouteMessage or its builder.
 */
public interface RouteMessageOrBuilder {
}
