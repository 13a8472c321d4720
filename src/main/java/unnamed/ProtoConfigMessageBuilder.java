package unnamed;

/**
 * Builds a ProtoConfigMessage; the parameter is ignored.
 */
public final class ProtoConfigMessageBuilder extends GeneratedMessageBuilder {
    public ProtoConfigMessageBuilder(Object params) {
        super(ProtoConfigMessage.getDefaultInstance());
    }
}
