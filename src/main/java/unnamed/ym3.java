/*
 * Holds a single shared default instance, registered with the message base when the class loads.
 */
package unnamed;

/**
 * An entry of a um3 message.
 */
public final class ym3 extends GeneratedMessageBase {
    public static final ym3 DEFAULT_INSTANCE = new ym3();

    static {
        registerDefaultInstance(ym3.class, DEFAULT_INSTANCE);
    }

    public static ym3 getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
