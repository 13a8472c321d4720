package unnamed;

/**
 * Hears how a runtime permission request ended.
 */
public interface PermissionResultListener {
    void onGranted(String[] permissions);

    void onDenied();

    void onRationale(String[] permissions);
}
