package unnamed;

/**
 * Which sections of the app this build shows, and the map area it covers. Every section is on;
 * the Sana (field evaluation) sections follow SanaFeatureFlag.
 */
public class AppConfig {

    public static boolean isSanaEnabled() {
        return SanaFeatureFlag.isEnabled();
    }

    public static boolean isEvaluationEnabled() {
        return SanaFeatureFlag.isEnabled();
    }

    public static boolean isAccountSectionEnabled() {
        return true;
    }

    public static boolean isPlaceEnabled() {
        return true;
    }

    public static boolean isAboutEnabled() {
        return true;
    }

    public static boolean isContactEnabled() {
        return true;
    }

    public static boolean isRoleSectionEnabled() {
        return SanaFeatureFlag.isEnabled();
    }

    public static boolean isDemandEnabled() {
        return true;
    }

    // The map is kept to Iraq and Iran: the south-west corner lies south and west of the
    // north-east one.
    public static double getSouthWestLat() {
        return 29.0;
    }

    public static double getSouthWestLng() {
        return 38.8;
    }

    public static double getNorthEastLat() {
        return 39.8;
    }

    public static double getNorthEastLng() {
        return 63.3;
    }
}
