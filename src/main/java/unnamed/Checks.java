package unnamed;

/**
 * Argument checks of the generated dependency factories.
 */
public final class Checks {
    private Checks() {
    }

    /** Returns the reference, or throws with the message when it is null. */
    public static <T> T checkNotNull(T reference, String message) {
        if (reference == null) throw new NullPointerException(message);
        return reference;
    }
}
