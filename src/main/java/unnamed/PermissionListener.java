package unnamed;

/**
 * Hears how a request of PermissionRequester ended, in the terms of the permission screen: all
 * granted, then finished; refused once (it may be asked again), finished; refused for good, the
 * prohibited permissions, which only the system settings can grant now.
 */
public abstract class PermissionListener implements PermissionCallback {

    public abstract void onPermissionProhibited(String[] prohibited);

    public abstract void onPermissionGranted(String[] granted);

    public abstract void onRequestFinished();

    @Override
    public void onGranted(String[] permissions) {
        onPermissionGranted(permissions);
        onRequestFinished();
    }

    @Override
    public void onRationale(String[] permissions) {
        onRequestFinished();
    }

    @Override
    public void onDenied() {
        onPermissionProhibited(new String[0]);
    }
}
