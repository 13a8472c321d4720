/*
 * Builds a product filter in an alert dialog. The text fields are filled from an earlier filter at
 * once, while the store and category pickers stay disabled until the view model's init-filter
 * lists arrive; onListsLoaded then enables them and restores the earlier picks by id. Each picker
 * opens a SelectorDialog of titles and maps the picked title back to its object. The filter button
 * builds a new AProductFilter with nulls for empty fields and hands it to the listener, which only
 * newInstance sets.
 */
package unnamed;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProviders;

import com.google.android.material.textfield.TextInputLayout;
import com.ralnolia.apps.droid.models.ACategory;
import com.ralnolia.apps.droid.models.AProductFilter;
import com.ralnolia.apps.droid.models.AStore;
import com.ralnolia.apps.droid.models.responces.StoreAndCategoryResponse;
import com.ralnolia.apps.droid.models.viewmodels.StoreAndCategoryViewModel;
import com.arbaeenapp.apps.android.R;

import java.util.ArrayList;

/**
 * The product filter: title, price range, and a store and a category picked from the store's
 * init-filter lists. A store given by setStore is fixed and its picker hidden. Applying hands a new
 * filter from page 1 to the listener.
 */
public class FilterDialog extends DialogFragment {

    public interface FilterListener {
        void onFilter(AProductFilter filter);
    }

    /**
     * Held only in memory and not saved in the state bundle, so a recreated dialog has none.
     */
    private FilterListener listener;
    private AProductFilter filter;
    private boolean hasFilter;
    /**
     * When non-null, this store takes the place of any picked store in apply.
     */
    private AStore store;
    private ArrayList<AStore> stores = new ArrayList<>();
    private ArrayList<ACategory> categories = new ArrayList<>();
    /**
     * Null means any; picks are kept apart from the fixed store, so clear() leaves the fixed store
     * in place.
     */
    private AStore selectedStore;
    private ACategory selectedCategory;
    private TextInputLayout title, priceMin, priceMax;
    private Button storeButton, categoryButton;

    public static FilterDialog newInstance(FilterListener listener) {
        FilterDialog dialog = new FilterDialog();
        dialog.listener = listener;
        return dialog;
    }

    public void setFilter(AProductFilter filter) {
        this.filter = filter;
    }

    /** With true, the fields start from the filter given by setFilter. */
    public void setHasFilter(boolean hasFilter) {
        this.hasFilter = hasFilter;
    }

    public void setStore(AStore store) {
        this.store = store;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        View view = getLayoutInflater().inflate(R.layout.dialog_filter_product, null);
        title = view.findViewById(R.id.text_input_title);
        priceMin = view.findViewById(R.id.text_input_price_min);
        priceMax = view.findViewById(R.id.text_input_price_max);
        storeButton = view.findViewById(R.id.button_store);
        categoryButton = view.findViewById(R.id.button_category);
        // Hidden when a store was given, since apply uses that store instead of a pick.
        storeButton.setVisibility(store == null ? View.VISIBLE : View.GONE);
        // The pickers wait for their lists.
        storeButton.setEnabled(false);
        categoryButton.setEnabled(false);
        storeButton.setOnClickListener(v -> showSelector(stores, storeButton));
        categoryButton.setOnClickListener(v -> showSelector(categories, categoryButton));
        view.findViewById(R.id.button_clear).setOnClickListener(v -> clear());
        // hasFilter alone does not fill the fields: a null filter leaves them empty.
        if (hasFilter && filter != null) {
            title.getEditText().setText(filter.getTitle());
            // Null bounds show as empty fields instead of the text "null".
            priceMin.getEditText().setText(filter.getPriceMin() == null ? "" : String.valueOf(filter.getPriceMin()));
            priceMax.getEditText().setText(filter.getPriceMax() == null ? "" : String.valueOf(filter.getPriceMax()));
        }
        // Observed with the dialog as owner; each delivery replaces both lists and applies the
        // earlier picks again.
        ViewModelProviders.of(this).get(StoreAndCategoryViewModel.class).getInitStoreFilter().observe(this, this::onListsLoaded);
        return new AlertDialog.Builder(requireContext()).setView(view)
                .setPositiveButton(R.string.filter, (d, which) -> apply()).create();
    }

    @Override
    public void onStart() {
        super.onStart();
        // After a recreation the listener is gone: the dialog closes.
        if (listener == null)
            dismissAllowingStateLoss();
    }

    private void onListsLoaded(StoreAndCategoryResponse response) {
        stores = response.getResult().getStore();
        categories = response.getResult().getProductCategory();
        storeButton.setEnabled(true);
        categoryButton.setEnabled(true);
        if (hasFilter && filter != null) {
            // Each store whose id is in the earlier filter is selected in turn; with several
            // matches the last one wins, as select overwrites the pick and the button text.
            for (AStore item : stores)
                if (contains(filter.getStore(), item.getId()))
                    select(item, storeButton);
            for (ACategory item : categories)
                if (contains(filter.getCat(), item.getId()))
                    select(item, categoryButton);
        }
    }

    /**
     * Filter ids are strings, so the int id is turned into a string before comparing; for id 7,
     * "7" matches but "07" does not.
     */
    private static boolean contains(String[] ids, int id) {
        if (ids != null)
            for (String item : ids)
                if (String.valueOf(id).equals(item))
                    return true;
        return false;
    }

    /** Lists the items by title; the picked one is shown on its button. */
    private <T> void showSelector(ArrayList<T> items, Button button) {
        // Titles keep the item order, so a title's index is its item's index.
        ArrayList<String> titles = new ArrayList<>();
        for (T item : items)
            titles.add(titleOf(item));
        SelectorDialog<String> dialog = SelectorDialog.newInstance(titles);
        // The pick maps back through the title's first index, so with duplicate titles the first
        // such item is chosen.
        dialog.setSelectionListener(picked -> select(items.get(titles.indexOf(picked)), button));
        dialog.show(getChildFragmentManager(), "FILTER_SELECTOR");
    }

    private void select(Object item, Button button) {
        // The field is chosen by button identity, so stores must come with storeButton and
        // categories with categoryButton, or the cast throws.
        if (button == storeButton)
            selectedStore = (AStore) item;
        else
            selectedCategory = (ACategory) item;
        button.setText(titleOf(item));
    }

    private static String titleOf(Object item) {
        // Anything that is not an AStore is cast to ACategory.
        return item instanceof AStore ? ((AStore) item).getTitle() : ((ACategory) item).getTitle();
    }

    /**
     * Only the dialog's choices are reset; the fixed store stays, and the listener hears nothing
     * until the filter button is tapped.
     */
    private void clear() {
        title.getEditText().setText("");
        priceMin.getEditText().setText("");
        priceMax.getEditText().setText("");
        selectedStore = null;
        selectedCategory = null;
        storeButton.setText(R.string.filter_any_store);
        categoryButton.setText(R.string.filter_any_category);
    }

    /**
     * Empty or non-integer text, such as "12.5" or a value beyond int range, gives null, meaning
     * no bound.
     */
    private static Integer number(TextInputLayout input) {
        String text = input.getEditText().getText().toString().trim();
        if (text.isEmpty())
            return null;
        try {
            return Integer.valueOf(text);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private void apply() {
        // A fixed store wins over a picked one.
        AStore pickedStore = store != null ? store : selectedStore;
        String text = title.getEditText().getText().toString().trim();
        // Page is 1 so the results start from the first page; empty choices become null. Example:
        // title "  tea ", min "100", empty max and category 3 give page 1, prices 100 and null,
        // category {"3"}, no store and title "tea".
        listener.onFilter(new AProductFilter(1, number(priceMin), number(priceMax),
                selectedCategory == null ? null : new String[]{String.valueOf(selectedCategory.getId())},
                pickedStore == null ? null : new String[]{String.valueOf(pickedStore.getId())},
                text.isEmpty() ? null : text));
    }
}
