package unnamed;

/** Whether donations to a chosen place are offered on the donate screen: with the places section. */
public class FeatureFlag {

    public static boolean isEnabled() {
        return AppConfig.isPlaceEnabled();
    }
}
