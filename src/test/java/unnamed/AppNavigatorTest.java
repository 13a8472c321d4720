/*
 * Tests AppNavigator through AppContainer in a small Host activity with a bottom bar and a
 * fragment container. Host swaps the tab root classes for Screen fragments tagged with the root's
 * class name. That lets rootOf tell which root is showing, and lets pushed screens (no tag, or a
 * label set by the test) be told apart. The tests push, go back, switch tabs, go home, reset and
 * recreate the activity. Each time they check which fragment is current and whether fragments are
 * added, hidden or removed.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentFactory;

import com.arbaeenapp.apps.android.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.Arrays;

/** The navigator's stack rules, set up through AppContainer as SanaActivity sets it up. */
@RunWith(RobolectricTestRunner.class)
public class AppNavigatorTest {

    /** A tab root (its arguments name the root it stands for) or a pushed screen. */
    public static class Screen extends Fragment {
    }

    /** Hosts the bottom bar (the app's menu) and the fragment container, as SanaActivity does. */
    public static class Host extends AppCompatActivity {
        /**
         * Kept so the tests can switch tabs by selecting a menu item, as a user tap would.
         */
        BottomNavigationView navigationView;

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            // Set before the views are built, because BottomNavigationView needs a Material
            // Components theme.
            setTheme(R.style.Theme_MaterialComponents_Light_NoActionBar);
            // The tab roots are other screens' classes: plain screens stand in for them here.
            getSupportFragmentManager().setFragmentFactory(new FragmentFactory() {
                @Override
                public Fragment instantiate(ClassLoader classLoader, String className) {
                    // Only class names listed in AppContainer.ROOTS are replaced; the "root"
                    // argument carries the requested name for rootOf.
                    if (Arrays.asList(AppContainer.ROOTS).contains(className)) {
                        Screen root = new Screen();
                        Bundle args = new Bundle();
                        args.putString("root", className);
                        root.setArguments(args);
                        return root;
                    }
                    // Other classes, such as a Screen restored after a recreation, are built the
                    // normal way.
                    return super.instantiate(classLoader, className);
                }
            });
            // The factory is set before super.onCreate because that call recreates saved fragments
            // through it.
            super.onCreate(savedInstanceState);
            LinearLayout layout = new LinearLayout(this);
            layout.setOrientation(LinearLayout.VERTICAL);
            FrameLayout container = new FrameLayout(this);
            container.setId(R.id.nav_container);
            // Width MATCH_PARENT (-1) and height 0 with weight 1, so the container takes the space
            // left above the bar.
            layout.addView(container, new LinearLayout.LayoutParams(-1, 0, 1));
            navigationView = new BottomNavigationView(this);
            navigationView.inflateMenu(R.menu.navigation);
            layout.addView(navigationView);
            setContentView(layout);
            // The saved state is passed on (null on first start) so the navigator can rebuild its
            // stacks after a recreation.
            AppContainer.getInstance().init(savedInstanceState, getSupportFragmentManager(), navigationView);
        }

        @Override
        protected void onSaveInstanceState(Bundle outState) {
            super.onSaveInstanceState(outState);
            // Writes the stacks into the same bundle that init receives on the next creation.
            AppContainer.getInstance().getNavigator().saveState(outState);
        }
    }

    private static String rootOf(Fragment fragment) {
        // Null for fragments without arguments, as the pushed screens here usually are.
        return fragment.getArguments() == null ? null : fragment.getArguments().getString("root");
    }

    private static void assertShown(Fragment fragment) {
        assertTrue(fragment.isAdded());
        assertFalse(fragment.isHidden());
    }

    @Test
    public void pushAndBackBelowAndAtTheRoot() {
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        AppNavigator navigator = AppContainer.getInstance().getNavigator();
        Fragment root = navigator.currentFragment();
        assertEquals("unnamed.SanaMapFragment", rootOf(root));
        assertShown(root);
        assertTrue(navigator.isAtRoot());

        Screen details = new Screen();
        navigator.push(details);
        assertFalse(navigator.isAtRoot());
        assertSame(details, navigator.currentFragment());
        assertShown(details);
        // Pushing hides the root instead of removing it.
        assertTrue(root.isHidden());

        navigator.back();
        assertFalse(details.isAdded());
        assertSame(root, navigator.currentFragment());
        assertShown(root);

        // A back at a root changes nothing.
        navigator.back();
        assertSame(root, navigator.currentFragment());
        assertShown(root);
        assertTrue(navigator.isAtRoot());
        // Only the map root exists: the other tabs' roots are not created until their tab is
        // chosen.
        assertEquals(1, host.getSupportFragmentManager().getFragments().size());
    }

    @Test
    public void eachTabKeepsItsStackAndHomeClosesTheTabsScreens() {
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        AppNavigator navigator = AppContainer.getInstance().getNavigator();
        Screen onMap = new Screen();
        navigator.push(onMap);

        // Switching tabs hides the map tab's top screen and shows the store's root.
        host.navigationView.setSelectedItemId(R.id.navigation_store);
        assertEquals("unnamed.ProductStoreListFragment", rootOf(navigator.currentFragment()));
        assertTrue(onMap.isHidden());
        assertTrue(navigator.isAtRoot());
        Screen first = new Screen();
        Screen second = new Screen();
        navigator.push(first);
        navigator.push(second);

        // goHome drops the current tab's pushed screens and keeps its root.
        navigator.goHome();
        assertFalse(first.isAdded());
        assertFalse(second.isAdded());
        assertEquals("unnamed.ProductStoreListFragment", rootOf(navigator.currentFragment()));
        assertShown(navigator.currentFragment());

        host.navigationView.setSelectedItemId(R.id.navigation_map);
        // The map tab kept its own pushed screen while the store tab was in use.
        assertSame(onMap, navigator.currentFragment());
        assertShown(onMap);

        // A logout closes the screens above the roots of every tab.
        navigator.reset();
        assertFalse(onMap.isAdded());
        assertEquals("unnamed.SanaMapFragment", rootOf(navigator.currentFragment()));
        assertShown(navigator.currentFragment());
    }

    @Test
    public void theStacksComeBackAfterARecreation() {
        ActivityController<Host> controller = Robolectric.buildActivity(Host.class).setup();
        AppNavigator navigator = AppContainer.getInstance().getNavigator();
        Bundle mapScreen = new Bundle();
        // A label in place of a root name lets the restored copy of this screen be recognised,
        // since recreation gives new instances.
        mapScreen.putString("root", "pushed on the map");
        Screen onMap = new Screen();
        onMap.setArguments(mapScreen);
        navigator.push(onMap);
        controller.get().navigationView.setSelectedItemId(R.id.navigation_profile);
        Screen onProfile = new Screen();
        navigator.push(onProfile);

        controller.recreate();
        Host host = controller.get();
        assertEquals(R.id.navigation_profile, navigator.getCurrentTab());
        assertEquals(R.id.navigation_profile, host.navigationView.getSelectedItemId());
        assertFalse(navigator.isAtRoot());
        // The profile's pushed screen had no arguments, hence null.
        assertNull(rootOf(navigator.currentFragment()));
        assertShown(navigator.currentFragment());

        navigator.back();
        assertEquals("unnamed.ProfileFragment", rootOf(navigator.currentFragment()));
        assertShown(navigator.currentFragment());

        host.navigationView.setSelectedItemId(R.id.navigation_map);
        assertEquals("pushed on the map", rootOf(navigator.currentFragment()));
        assertShown(navigator.currentFragment());
        // The three are the map root, the map's pushed screen and the profile root; the popped
        // screen is gone and the store tab was never opened.
        assertEquals(3, host.getSupportFragmentManager().getFragments().size());
    }
}
