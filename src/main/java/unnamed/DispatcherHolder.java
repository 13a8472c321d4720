/*
 * Builder that its only constructor starts from DispatcherMessage's default instance.
 */
package unnamed;

public final class DispatcherHolder extends GeneratedMessageBuilder implements MessageBuilderContract {

    public DispatcherHolder(BuilderAccess access) {
        super(DispatcherMessage.defaultInstance());
    }
}
