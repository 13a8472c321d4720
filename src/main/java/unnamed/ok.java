package unnamed;

/**
 * A handler run when a continuation is cancelled.
 */
public interface ok {
    void invoke(Throwable cause);
}
