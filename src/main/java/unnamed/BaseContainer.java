package unnamed;

/**
 * A container built from a ContainerConfig.
 */
public class BaseContainer {
    public final ContainerConfig config;

    public BaseContainer(ContainerConfig config) {
        this.config = config;
    }
}
