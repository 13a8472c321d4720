package unnamed;

/**
 * Whether the Sana field-evaluation part of the app (intro, category sync, evaluation map) is on.
 */
public class SanaFeatureFlag {

    public static boolean isEnabled() {
        return true;
    }
}
