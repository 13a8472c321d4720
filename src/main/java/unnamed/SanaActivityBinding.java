/*
 * Wraps the inflated activity_sana layout, finding its container for the tab screens and its
 * bottom navigation bar once, in the constructor.
 */
package unnamed;

import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.arbaeenapp.apps.android.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;

/**
 * Holds the views of the activity_sana layout: the tab screens' container and the bottom bar.
 */
public final class SanaActivityBinding {
    public final LinearLayout rootView;
    public final FrameLayout navContainer;
    public final BottomNavigationView navigationView;

    public SanaActivityBinding(LinearLayout rootView) {
        this.rootView = rootView;
        this.navContainer = rootView.findViewById(R.id.nav_container);
        this.navigationView = rootView.findViewById(R.id.navigation);
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static SanaActivityBinding inflate(LayoutInflater inflater) {
        // With a null parent, inflate returns the layout's own root, which the LinearLayout cast
        // needs, but the root's layout attributes have no parent to build layout params from.
        return new SanaActivityBinding((LinearLayout) inflater.inflate(R.layout.activity_sana, null, false));
    }
}
