/*
 * request stores the listener and starts the system permission request through a launcher
 * registered when the fragment is constructed. onResult sorts each permission in the result, then
 * calls exactly one method of the listener.
 */
package unnamed;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * A view-less fragment that asks for runtime permissions and reports the outcome: all granted,
 * some denied that may be explained (rationale), or denied for good.
 */
public class PermissionFragment extends Fragment {
    public PermissionResultListener listener;
    /**
     * Registering in a field initializer meets the rule that registerForActivityResult is called
     * before the fragment is created.
     */
    public final ActivityResultLauncher<String[]> launcher =
            registerForActivityResult(new ActivityResultContracts.RequestMultiplePermissions(), this::onResult);

    public void request(PermissionResultListener listener, String[] permissions) {
        this.listener = listener;
        launcher.launch(permissions);
    }

    public void onResult(Map<String, Boolean> results) {
        List<String> granted = new ArrayList<>();
        List<String> rationale = new ArrayList<>();
        for (Map.Entry<String, Boolean> result : results.entrySet()) {
            if (Boolean.TRUE.equals(result.getValue())) {
                granted.add(result.getKey());
            } else if (shouldShowRequestPermissionRationale(result.getKey())) {
                rationale.add(result.getKey());
            }
        }
        // An empty result map ends in onDenied. Any denial that can be explained wins over denial
        // for good: {CAMERA granted, RECORD_AUDIO denied with rationale} gives
        // onRationale([RECORD_AUDIO]).
        if (!results.isEmpty() && granted.size() == results.size()) {
            // listener is used without a null check, so request must have set it before any result
            // arrives.
            listener.onGranted(granted.toArray(new String[0]));
        } else if (!rationale.isEmpty()) {
            listener.onRationale(rationale.toArray(new String[0]));
        } else {
            listener.onDenied();
        }
    }
}
