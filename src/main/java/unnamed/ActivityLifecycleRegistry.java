package unnamed;

import com.google.android.gms.dynamic.IObjectWrapper;

/**
 * Holds the measurement service that the lifecycle tasks report to; null until one is set.
 */
public class ActivityLifecycleRegistry {
    public Service service;

    public static Service getService(ActivityLifecycleRegistry registry) {
        return registry.service;
    }

    public static Service getLifecycleCallbacks(ActivityLifecycleRegistry registry) {
        return registry.service;
    }

    public static Service getRegistry(ActivityLifecycleRegistry registry) {
        return registry.service;
    }

    /**
     * The measurement service: activity events with their time, health logs, event ids and user
     * properties.
     */
    public interface Service {
        void onActivityStarted(IObjectWrapper activity, long timestamp);

        void onActivityResumed(IObjectWrapper activity, long timestamp);

        void onActivityDestroyed(IObjectWrapper activity, long timestamp);

        void logHealthData(int level, String name, IObjectWrapper value, IObjectWrapper extra, IObjectWrapper other);

        void generateEventId(EventIdCallback callback);

        void getUserProperties(String name, String value, boolean enabled, UserPropertyCallback callback);
    }
}
