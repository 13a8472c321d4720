package unnamed;

/**
 * Hears a PermissionRequester request made with withListener: the granted permissions, the ones
 * denied for good, and the end of the request.
 */
public interface PermissionListener {
    void onPermissionProhibited(String[] prohibited);

    void onPermissionGranted(String[] granted);

    void onRequestFinished();
}
