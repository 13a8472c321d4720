/*
 * Requests runtime permissions through a PermissionFragment held in the FragmentManager under a
 * fixed tag. A caller goes with(activity), then withPermissions or setPermissions, then
 * withListener or request. Each result passes first to the optional callback field and then to the
 * caller's callback. Permissions must be set before requesting, or executeRequest throws.
 */
package unnamed;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import java.lang.ref.WeakReference;

public class PermissionRequester {

    public static final String tag = PermissionFragment.class.getName();

    public WeakReference<PermissionFragment> fragmentRef;
    public String[] permissions;
    public PermissionResultListener callback;


    public PermissionRequester(FragmentManager fm) {
        // An existing fragment under the tag is reused, so requesters share one fragment; a new
        // one is added with commitNow so it is attached before any request reaches it.
        if (fm.findFragmentByTag(tag) == null) {
            fragmentRef = new WeakReference<>(new PermissionFragment());
            fm.beginTransaction().add(fragmentRef.get(), tag).commitNow();
        } else {
            fragmentRef = new WeakReference<>((PermissionFragment) fm.findFragmentByTag(tag));
        }
    }

    public static PermissionRequester with(FragmentActivity activity) {
        return new PermissionRequester(activity.getSupportFragmentManager());
    }

    public PermissionRequester withPermissions(String... permissions) {
        return setPermissions(permissions);
    }

    /**
     * Requests the permissions. The listener hears the granted ones, or the requested ones when
     * they are denied for good (prohibited), and then always the end of the request.
     */
    public void withListener(final PermissionListener listener) {
        // The array is captured now, so onDenied reports what this call requested even if
        // setPermissions is called again later.
        final String[] requested = permissions;
        request(new PermissionCallback() {
            @Override
            public void onGranted(String[] permissions) {
                listener.onPermissionGranted(permissions);
                listener.onRequestFinished();
            }

            @Override
            public void onDenied() {
                listener.onPermissionProhibited(requested);
                listener.onRequestFinished();
            }

            @Override
            public void onRationale(String[] permissions) {
                // A rationale result reports no permissions to the listener; it only ends the
                // request.
                listener.onRequestFinished();
            }
        });
    }

    public PermissionRequester setPermissions(String... permissions) {
        this.permissions = permissions;
        return this;
    }

    public void request(final PermissionCallback callback) {
        executeRequest(new PermissionCallback() {
            @Override
            public void onGranted(String[] permissions) {
                // The callback field, when set, hears every outcome before the per-call callback.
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

    public final void executeRequest(PermissionResultListener cb) {
        // Checked here, so both request paths fail the same way when no permissions were set.
        if (permissions == null)
            throw new RuntimeException("No requested permission.");
        fragmentRef.get().request(cb, permissions);
    }
}
