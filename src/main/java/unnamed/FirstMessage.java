/*
 * Creates the one default FirstMessage when the class loads and registers it, keyed by its class,
 * in GeneratedMessageBase's shared map.
 */
package unnamed;

/**
 * The first message a ProtoConfigMessage holds.
 */
public final class FirstMessage extends GeneratedMessageBase {
    public static final FirstMessage DEFAULT_INSTANCE = new FirstMessage();

    static {
        registerDefaultInstance(FirstMessage.class, DEFAULT_INSTANCE);
    }

    public static FirstMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
