package unnamed;

/**
 * The dependency that ProvidesModule gives the donate screens' factory.
 */
public class DonateDependency {
}
