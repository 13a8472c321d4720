package unnamed;

/**
 * Builds a IntListMessage; the parameter is ignored.
 */
public final class IntListBuilder extends GeneratedMessageBuilder {
    public IntListBuilder(Object params) {
        super(IntListMessage.getDefaultInstance());
    }
}
