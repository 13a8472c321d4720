package unnamed;

import java.lang.ref.WeakReference;

/**
 * Requests runtime permissions through a PermissionFragment registered under a fixed tag. An
 * existing fragment under that tag is reused, so repeated construction adds no duplicate.
 */
public class PermissionRequester {

    public static final String tag = PermissionFragment.class.getName();

    public WeakReference<PermissionFragment> fragmentRef;
    public String[] permissions;
    public PermissionResultListener callback;


    public PermissionRequester(androidx.fragment.app.i fm) {
        if (fm.k0(tag) == null) {
            // Only a weak reference is kept, so the fragment manager alone owns the fragment.
            fragmentRef = new WeakReference<>(new PermissionFragment());
            fm.n().e(fragmentRef.get(), tag).l();
        } else {
            fragmentRef = new WeakReference<>((PermissionFragment) fm.k0(tag));
        }
    }

    public PermissionRequester setPermissions(String... permissions) {
        this.permissions = permissions;
        return this;
    }

    public void request(final PermissionCallback callback) {
        // Each result goes first to the optional callback field, then to the per-request callback,
        // which must be non-null.
        executeRequest(new PermissionCallback() {
            @Override
            public void onGranted(String[] permissions) {
                if (PermissionRequester.this.callback != null)
                    PermissionRequester.this.callback.onGranted(permissions);
                callback.onGranted(permissions);
            }

            @Override
            public void onDenied() {
                if (PermissionRequester.this.callback != null)
                    PermissionRequester.this.callback.onDenied();
                callback.onDenied();

            }

            @Override
            public void onRationale(String[] permissions) {
                if (PermissionRequester.this.callback != null)
                    PermissionRequester.this.callback.onRationale(permissions);
                callback.onRationale(permissions);
            }
        });
    }

    /**
     * setPermissions must be called first. The fragment must still be reachable through the weak
     * reference, or this throws.
     */
    public final void executeRequest(PermissionResultListener cb) {
        if (permissions == null)
            throw new RuntimeException("No requested permission.");
        fragmentRef.get().request(cb, permissions);
    }
}
