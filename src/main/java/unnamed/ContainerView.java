/*
 * A container that passes its configuration straight to BaseContainer's constructor.
 */
package unnamed;

public class ContainerView extends BaseContainer {
    public ContainerView(ContainerConfig config) {
        super(config);
    }
}
