package unnamed;

public class MessageRequiredException extends Exception {

    /**
     * Deprecated because it leaves the message null and skips the check below.
     */
    @Deprecated
    public MessageRequiredException() {
    }

    public MessageRequiredException(String message) {
        super(message);
        // Runs after super, so the check applies to the message already stored.
        xo1.g(message, "Detail message must not be empty");
    }

}
