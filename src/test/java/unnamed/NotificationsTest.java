/*
 * Registers and verifies a phone on the backend, has the backend send it one notification pointing
 * at article 3, and logs in through AppSingleton before opening SanaActivity. The badge on the
 * notification tab shows one and disappears once the tab's list has loaded. Tapping the row then
 * opens the article in NewsDetailsFragment.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;

import com.arbaeenapp.apps.android.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.ralnolia.apps.droid.SanaActivity;
import com.ralnolia.apps.droid.models.User;
import com.ralnolia.apps.droid.models.input.RegisterInput;
import com.ralnolia.apps.droid.models.input.VerifyInput;
import com.ralnolia.apps.droid.server.ApiService;
import com.ralnolia.apps.droid.server.ApiUtils;
import com.ralnolia.apps.droid.utils.AppSingleton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.BackendStandIn;
import backend.TestBackend;

/** The notification tab: reading lowers the badge, and a row opens its object. */
@RunWith(RobolectricTestRunner.class)
public class NotificationsTest {

    @Test
    public void readingLowersTheBadgeAndARowOpensItsObject() throws Exception {
        BackendStandIn backend = StoreTestSupport.backend();
        String phone = "00989121230001";
        // Registration and verification go through the basic service; the verify code is read from
        // the backend for this phone.
        ApiService api = ApiUtils.getOptServiceBasic();
        api.register(new RegisterInput(phone, "pass1", "Test User")).execute();
        api.verify(new VerifyInput(phone, "pass1", backend.code(phone))).execute();
        TestBackend.notify(phone, "New mawkibs", "article", 3);
        User user = new User();
        user.setUsername(phone);
        user.setPassword("pass1");
        Context context = RuntimeEnvironment.getApplication();
        // A one-element array lets the callback lambda set the flag that the wait below reads.
        boolean[] answered = {false};
        AppSingleton.getAppSingleton(context).getLogin(user, context, response -> answered[0] = true);
        StoreTestSupport.waitFor(() -> answered[0]);

        SanaActivity main = Robolectric.buildActivity(SanaActivity.class).setup().visible().get();
        BottomNavigationView navigation = main.binding.navigationView;
        // After the update, the tab's badge shows the one unread notification.
        main.updateNotificationBadge(0);
        assertEquals(1, navigation.getBadge(R.id.navigation_notification).getNumber());

        navigation.setSelectedItemId(R.id.navigation_notification);
        NotificationListFragment list = (NotificationListFragment) AppNavigator.getInstance().currentFragment();
        StoreTestSupport.waitFor(() -> list.recyclerView.findViewHolderForAdapterPosition(0) != null);
        // Loading the list clears the badge.
        assertNull(navigation.getBadge(R.id.navigation_notification));

        list.recyclerView.findViewHolderForAdapterPosition(0).itemView.performClick();
        NewsDetailsFragment article = (NewsDetailsFragment) AppNavigator.getInstance().currentFragment();
        // The row's object is article 3, whose title is waited for because it loads
        // asynchronously.
        StoreTestSupport.waitFor(() -> article.binding.newsTitle.getText().toString().equals("New mawkibs"));
    }
}
