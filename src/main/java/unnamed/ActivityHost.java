package unnamed;

/**
 * Where the activity lifecycle tasks find their registry.
 */
public class ActivityHost {
    public final ActivityLifecycleRegistry registry;

    public ActivityHost(ActivityLifecycleRegistry registry) {
        this.registry = registry;
    }
}
