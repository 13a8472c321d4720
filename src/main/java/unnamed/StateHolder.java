package unnamed;

/**
 * The fields a message read but does not know; the default holds none.
 */
public final class StateHolder {
    public static final StateHolder DEFAULT_INSTANCE = new StateHolder();

    public static StateHolder getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
