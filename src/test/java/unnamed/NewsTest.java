/*
 * Runs through AppNavigator, starting StoreTestSupport.Host on NewsListFragment and waiting on
 * backend data before each step. After the chip filter it taps the single article, then pushes
 * NewsDetailsFragment by id and reads its title and the HTML handed to its WebView.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.LinearLayout;

import com.arbaeenapp.apps.android.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The news list by category and the article, from the list and by id, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class NewsTest {

    @Before
    public void startBackend() throws Exception {
        // Starts the backend before each test.
        StoreTestSupport.backend();
    }

    /**
     * Returns the HTML last handed to the WebView's loadDataWithBaseURL.
     */
    private static String page(NewsDetailsFragment article) {
        return shadowOf(article.binding.webView).getLastLoadDataWithBaseURL().data;
    }

    @Test
    public void newsListAndArticle() {
        // Set before the host is built, so the host starts on the news list.
        StoreTestSupport.root = NewsListFragment::new;
        Robolectric.buildActivity(StoreTestSupport.Host.class).setup().visible();
        NewsListFragment news = (NewsListFragment) AppNavigator.getInstance().currentFragment();
        LinearLayout chips = news.requireView().findViewById(R.id.chips);
        // Two chips and three articles before any filter.
        StoreTestSupport.waitFor(() -> chips.getChildCount() == 2 && news.adapter.getCurrentList().size() == 3);

        // The second category, Health, holds one article.
        ((CategoryChipView<?>) chips.getChildAt(1)).getChip().performClick();
        StoreTestSupport.waitFor(() -> news.adapter.getCurrentList().size() == 1
                && news.recyclerView.findViewHolderForAdapterPosition(0) != null);
        // A tap on the row pushes the article, which becomes AppNavigator's current fragment.
        news.recyclerView.findViewHolderForAdapterPosition(0).itemView.performClick();
        NewsDetailsFragment article = (NewsDetailsFragment) AppNavigator.getInstance().currentFragment();
        assertEquals("Drink water", article.binding.newsTitle.getText().toString());
        // The article page links the bundled stylesheet from the app's assets.
        assertTrue(page(article).contains("file:///android_asset/styles/style.css"));

        AppNavigator.getInstance().push(NewsDetailsFragment.newInstanceWithId(3));
        NewsDetailsFragment byId = (NewsDetailsFragment) AppNavigator.getInstance().currentFragment();
        // Opened by id, the article loads asynchronously, so its title is waited for before the
        // page is read.
        StoreTestSupport.waitFor(() -> byId.binding.newsTitle.getText().toString().equals("New mawkibs"));
        assertTrue(page(byId).contains("Forty new mawkibs joined this year."));
    }
}
