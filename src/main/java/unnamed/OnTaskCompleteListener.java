package unnamed;

import com.google.android.gms.tasks.OnCompleteListener;

/**
 * Called when a Play services task (such as the FCM token request) finishes, with or without
 * success.
 */
public interface OnTaskCompleteListener<T> extends OnCompleteListener<T> {
}
