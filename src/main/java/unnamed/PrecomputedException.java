/*
 * One shared exception instance, created once, with its stack trace set to
 * BaseException.NO_STACK_TRACE when the class loads.
 */
package unnamed;

public final class PrecomputedException extends BaseException {
    public static final PrecomputedException INSTANCE = new PrecomputedException();

    static {
        INSTANCE.setStackTrace(BaseException.NO_STACK_TRACE);
    }

    public static PrecomputedException getInstance() {
        return INSTANCE;
    }
}
