package unnamed;

/**
 * A ProtoConfigMessage or its builder.
 */
public interface MessageOrBuilder {
}
