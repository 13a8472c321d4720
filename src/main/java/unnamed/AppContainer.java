package unnamed;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.arbaeenapp.apps.android.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;

/**
 * Joins the bottom bar of the main screen to the navigator: each bar item is a tab whose root is
 * the screen named below, and the fragments go in the view R.id.nav_container of the same screen.
 * Roots are made through the fragment manager's FragmentFactory, the way it makes fragments again
 * after a recreation.
 */
public class AppContainer {

    /** The bar items (res/menu/navigation.xml), in order; the first is the start tab. */
    static final int[] TABS = {R.id.navigation_map, R.id.navigation_store, R.id.navigation_transport,
            R.id.navigation_notification, R.id.navigation_profile};
    /** The root screen of each tab in TABS. */
    static final String[] ROOTS = {"unnamed.SanaMapFragment", "unnamed.ProductStoreListFragment",
            "unnamed.TransportDonateFragment", "unnamed.NotificationListFragment", "unnamed.ProfileFragment"};

    private static AppContainer instance;

    public static AppContainer getInstance() {
        if (instance == null)
            instance = new AppContainer();
        return instance;
    }

    public void init(Bundle savedInstanceState, FragmentManager fragmentManager, BottomNavigationView navigationView) {
        AppNavigator navigator = getNavigator();
        navigator.init(savedInstanceState, fragmentManager, R.id.nav_container, TABS,
                tabId -> createRoot(fragmentManager, tabId, navigationView));
        navigationView.setSelectedItemId(navigator.getCurrentTab());
        navigationView.setOnItemSelectedListener(item -> {
            navigator.switchTab(item.getItemId());
            return true;
        });
    }

    public AppNavigator getNavigator() {
        return AppNavigator.getInstance();
    }

    private static Fragment createRoot(FragmentManager fragmentManager, int tabId, BottomNavigationView navigationView) {
        for (int i = 0; i < TABS.length; i++) {
            if (TABS[i] == tabId)
                return fragmentManager.getFragmentFactory().instantiate(navigationView.getContext().getClassLoader(), ROOTS[i]);
        }
        throw new IllegalArgumentException("No tab " + tabId);
    }
}
