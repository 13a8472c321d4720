/*
 * Registers one shared empty instance with GeneratedMessageBase when the class loads.
 * getDefaultInstance returns that same object to every caller.
 */
package unnamed;

/**
 * The message a DefaultBuilder builds.
 */
public final class DefaultInstances extends GeneratedMessageBase {
    public static final DefaultInstances DEFAULT_INSTANCE = new DefaultInstances();

    static {
        registerDefaultInstance(DefaultInstances.class, DEFAULT_INSTANCE);
    }

    public static DefaultInstances getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
