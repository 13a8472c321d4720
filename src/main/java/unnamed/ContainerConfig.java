package unnamed;

/**
 * The settings a BaseContainer is built from.
 */
public class ContainerConfig {
}
