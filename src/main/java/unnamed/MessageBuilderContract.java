package unnamed;

/**
 * A builder of DispatcherMessage.
 */
public interface MessageBuilderContract {
}
