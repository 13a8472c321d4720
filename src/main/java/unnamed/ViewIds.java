package unnamed;

import com.arbaeenapp.apps.android.R;

/**
 * Ids of the views a BaseOutputFragment's layout holds.
 */
public final class ViewIds {
    public static final int container = R.id.container;
    public static final int retryButton = R.id.retryButton;
    public static final int actionButton = R.id.actionButton;
}
