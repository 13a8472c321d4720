/*
 * Registers one shared empty instance with GeneratedMessageBase when the class loads.
 * defaultInstance returns that same object to every caller.
 */
package unnamed;

/**
 * The message a DispatcherHolder builds.
 */
public final class DispatcherMessage extends GeneratedMessageBase {
    public static final DispatcherMessage DEFAULT_INSTANCE = new DispatcherMessage();

    static {
        registerDefaultInstance(DispatcherMessage.class, DEFAULT_INSTANCE);
    }

    public static DispatcherMessage defaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
