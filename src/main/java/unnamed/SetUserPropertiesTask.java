/*
 * Runs a user-property request for one user ID and value, then reports to the callback.
 * doInBackground gets the service from the registry and passes it the user ID, value, enabled flag
 * and callback; onPostExecute then calls the callback with null.
 */
package unnamed;

import com.google.android.gms.common.internal.Preconditions;

/**
 * Background task that requests user properties through the registry's service.
 */
public final class SetUserPropertiesTask extends BackgroundTask {

	public final ActivityLifecycleRegistry app;
	public final String userId;
	public final String userValue;
	public final boolean enabled;
	public final UserPropertyCallback callback;

	public SetUserPropertiesTask(ActivityLifecycleRegistry app, String userId,
						String userValue, boolean enabled, UserPropertyCallback callback) {
		super(app, true);
		this.app = app;
		this.userId = userId;
		this.userValue = userValue;
		this.enabled = enabled;
		this.callback = callback;
	}

	@Override
	public final void doInBackground() {
		// checkNotNull throws a NullPointerException when getRegistry returns null, so in that
		// case getUserProperties is never called.
		Preconditions.checkNotNull(ActivityLifecycleRegistry.getRegistry(app)).
				getUserProperties(userId, userValue, enabled, callback);
	}

	@Override
	public final void onPostExecute() {
		callback.onResult(null);
	}
}
