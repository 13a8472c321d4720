package unnamed;

import android.view.LayoutInflater;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.arbaeenapp.apps.android.R;

/**
 * Holds the views of the splash layout: the root, which also carries the error snackbars.
 */
public final class SplashBinding {
    public final CoordinatorLayout rootView;
    public final CoordinatorLayout contentLayout;

    public SplashBinding(CoordinatorLayout rootView) {
        this.rootView = rootView;
        this.contentLayout = rootView;
    }

    public CoordinatorLayout getRoot() {
        return rootView;
    }

    public static SplashBinding inflate(LayoutInflater inflater) {
        return new SplashBinding((CoordinatorLayout) inflater.inflate(R.layout.splash, null, false));
    }
}
