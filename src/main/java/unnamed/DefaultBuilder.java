/*
 * Message builder that starts from the instance DefaultInstances supplies.
 */
package unnamed;

public final class DefaultBuilder extends GeneratedMessageBuilder implements i04 {
    public DefaultBuilder(BuilderParams builderParams) {
        super(DefaultInstances.getDefaultInstance());
    }
}
