/*
 * Opens SanaActivity against the backend, selects the store tab and keeps its
 * ProductStoreListFragment for each test. The helpers drive dialogs: pick taps a row in a selector
 * dialog found by tag, and type fills a TextInputLayout. filterProducts sets a 60000 to 200000
 * price range and, optionally, the first store in the filter dialog. openStoresFilter switches to
 * the stores tab and opens the store filter sheet once its countries and cities have loaded. The
 * tests check the counts and titles the adapters show offline, after filtering and inside one
 * store.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.arbaeenapp.apps.android.R;
import com.ralnolia.apps.droid.SanaActivity;
import com.ralnolia.apps.droid.models.Country;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** The main screen's store tab against the backend stand-in: products and stores with their filters, one store's products. */
@RunWith(RobolectricTestRunner.class)
public class StoreTest {

    private ProductStoreListFragment store;

    @Before
    public void openStoreTab() throws Exception {
        // Each test starts from a running backend, with the store tab as AppNavigator's current
        // fragment.
        StoreTestSupport.backend();
        SanaActivity main = Robolectric.buildActivity(SanaActivity.class).setup().visible().get();
        main.binding.navigationView.setSelectedItemId(R.id.navigation_store);
        store = (ProductStoreListFragment) AppNavigator.getInstance().currentFragment();
    }

    private static String text(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    /** Picks the item at position in the selector dialog shown under tag. */
    private static void pick(FragmentManager fragments, String tag, int position) {
        // Idling first lets the dialog fragment be shown, and idling after the tap lets its
        // listener and dismissal run.
        ShadowLooper.idleMainLooper();
        Dialog dialog = ((DialogFragment) fragments.findFragmentByTag(tag)).getDialog();
        ((ListView) dialog.findViewById(R.id.selector_list)).performItemClick(null, position, position);
        ShadowLooper.idleMainLooper();
    }

    /**
     * Sets the text through the layout's inner EditText.
     */
    private static void type(Dialog dialog, int inputId, String text) {
        ((com.google.android.material.textfield.TextInputLayout) dialog.findViewById(inputId)).getEditText().setText(text);
    }

    /** The filter dialog on the screen: a price range and a store, then Filter. */
    private static void filterProducts(FragmentManager fragments, boolean pickStore) {
        // The filter dialog is added under an empty tag in the given manager.
        FilterDialog filter = (FilterDialog) fragments.findFragmentByTag("");
        AlertDialog dialog = (AlertDialog) filter.getDialog();
        // Typing starts only once the category button has become enabled.
        StoreTestSupport.waitFor(() -> dialog.findViewById(R.id.button_category).isEnabled());
        type(dialog, R.id.text_input_price_min, "60000");
        type(dialog, R.id.text_input_price_max, "200000");
        if (pickStore) {
            dialog.findViewById(R.id.button_store).performClick();
            // The store selector belongs to the filter dialog's own child manager.
            pick(filter.getChildFragmentManager(), "FILTER_SELECTOR", 0);
        }
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    @Test
    public void offlineTheStoresTabKeepsTheProducts() {
        // With no active network, switching to the stores tab leaves the four products shown and
        // creates no store adapter.
        shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        store.binding.tabLayout.setCurrentTab(1);
        StoreTestSupport.waitFor(() -> store.productAdapter.getCurrentList() != null && store.productAdapter.getCurrentList().size() == 4);
        assertNull(store.storeAdapter);
    }

    @Test
    public void productsWithAFilter() {
        // Four products before any filter.
        StoreTestSupport.waitFor(() -> store.productAdapter.getCurrentList() != null && store.productAdapter.getCurrentList().size() == 4);
        store.binding.filterBar.filterButton.performClick();
        ShadowLooper.idleMainLooper();
        filterProducts(store.getChildFragmentManager(), true);
        // The first store's products priced 60000 to 200000.
        StoreTestSupport.waitFor(() -> store.productAdapter.getCurrentList() != null && store.productAdapter.getCurrentList().size() == 1);
        assertEquals("Dates box", store.productAdapter.getCurrentList().get(0).getTitle());
    }

    private StoreFilterBottomSheet openStoresFilter() {
        store.binding.tabLayout.setCurrentTab(1);
        // Two stores before filtering; the sheet is then found under an empty tag and used only
        // once its cities and countries are set.
        StoreTestSupport.waitFor(() -> store.storeAdapter.getCurrentList() != null && store.storeAdapter.getCurrentList().size() == 2);
        store.binding.filterBar.filterButton.performClick();
        ShadowLooper.idleMainLooper();
        StoreFilterBottomSheet sheet = (StoreFilterBottomSheet) store.getChildFragmentManager().findFragmentByTag("");
        StoreTestSupport.waitFor(() -> sheet.cities != null && sheet.countries != null);
        return sheet;
    }

    @Test
    public void storesWithAFilter() {
        StoreFilterBottomSheet sheet = openStoresFilter();
        // Unlike the filter dialog's store selector, the country and city selectors are shown in
        // the activity's fragment manager.
        FragmentManager fragments = store.requireActivity().getSupportFragmentManager();
        sheet.binding.buttonCountry.performClick();
        pick(fragments, "SELECTOR_COUNTRY_O", 1);
        sheet.binding.buttonCity.performClick();
        pick(fragments, "SELECTOR_CITY_O", 0);
        sheet.binding.imageButtonOk.performClick();
        // Iraq, Karbala: one of the two stores.
        StoreTestSupport.waitFor(() -> store.storeAdapter.getCurrentList() != null && store.storeAdapter.getCurrentList().size() == 1);
        assertEquals("Karbala Market", store.storeAdapter.getCurrentList().get(0).getTitle());
    }

    @Test
    public void filterSheetNeedsACountryWithCities() {
        StoreFilterBottomSheet sheet = openStoresFilter();
        sheet.binding.buttonCity.performClick();
        // Cities cannot be chosen before a country.
        assertEquals(text(R.string.please_select_country), ShadowToast.getTextOfLatestToast());
        // A country with id 99 has no cities, so the city button reports that with a toast.
        sheet.selectedCountry = new Country(99, "No cities");
        sheet.binding.buttonCity.performClick();
        assertEquals(text(R.string.country_not_city), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void oneStoresProducts() {
        store.binding.tabLayout.setCurrentTab(1);
        // Waits until the first row is bound before tapping it.
        StoreTestSupport.waitFor(() -> store.binding.recyclerView.findViewHolderForAdapterPosition(0) != null);
        // The first row, Karbala Market, opens its products.
        store.binding.recyclerView.findViewHolderForAdapterPosition(0).itemView.performClick();
        ProductListFragment products = (ProductListFragment) AppNavigator.getInstance().currentFragment();
        // The store's title shows at once, while its two products load asynchronously.
        assertEquals("Karbala Market", products.binding.storeTitle.getText().toString());
        StoreTestSupport.waitFor(() -> products.adapter.getCurrentList() != null && products.adapter.getCurrentList().size() == 2);

        products.binding.storeInfoButton.performClick();
        ShadowLooper.idleMainLooper();
        // The store info dialog is found under an empty tag in the product list's child manager;
        // its message holds the store's address.
        Dialog info = ((DialogFragment) products.getChildFragmentManager().findFragmentByTag("")).getDialog();
        assertTrue(((TextView) info.findViewById(android.R.id.message)).getText().toString().contains("Main street"));
        info.dismiss();

        products.binding.filterButton.performClick();
        ShadowLooper.idleMainLooper();
        // Inside one store no store is picked; the price range alone leaves one product.
        filterProducts(products.getChildFragmentManager(), false);
        StoreTestSupport.waitFor(() -> products.adapter.getCurrentList() != null && products.adapter.getCurrentList().size() == 1);
        assertEquals("Dates box", products.adapter.getCurrentList().get(0).getTitle());
    }
}
