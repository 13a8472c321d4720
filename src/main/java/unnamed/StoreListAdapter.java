/*
 * Fills the rows of the paged store list with a title, a "country - city" subtitle and a logo
 * loaded by Glide. A tap pushes that store's product list onto the app navigator.
 */
package unnamed;

import com.bumptech.glide.Glide;
import com.ralnolia.apps.droid.models.AStore;

/** The rows of the paged store list; a tap opens the store's products. */
public class StoreListAdapter extends PagedRowAdapter<AStore> {

    public StoreListAdapter() {
        // AStore's DIFF_CALLBACK decides which rows changed between pages.
        super(AStore.DIFF_CALLBACK);
    }

    @Override
    protected void bind(RowHolder holder, AStore store) {
        holder.title.setText(store.getTitle());
        if (store.getCountry() != null && store.getCity() != null)
            holder.subtitle.setText(store.getCountry().getTitle() + " - " + store.getCity().getTitle());
        // Without a logo the row's image is cleared, so a recycled row does not keep the logo of
        // an earlier store.
        if (store.getLogoUrl() != null)
            Glide.with(holder.image).load(store.getLogoUrlWithBaseUrl()).into(holder.image);
        else
            Glide.with(holder.image).clear(holder.image);
    }

    @Override
    protected void onItemClick(AStore store) {
        AppNavigator.getInstance().push(ProductListFragment.newInstance(store));
    }
}
