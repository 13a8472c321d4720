package unnamed;

/**
 * Told when the Google Play services package changes.
 */
public interface GmsPackageListener {
    void onPackageChanged();
}
