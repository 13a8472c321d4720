package unnamed;

/**
 * Builds a PlaceOptions; the parameter is ignored.
 */
public final class MessageBuilder2 extends GeneratedMessageBuilder {
    public MessageBuilder2(Object params) {
        super(PlaceOptions.getDefaultInstance());
    }
}
