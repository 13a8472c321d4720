package unnamed;

import com.bumptech.glide.Glide;
import com.ralnolia.apps.droid.models.AProduct;

import java.util.Locale;

/** The rows of a paged product list: image, title, store and price. */
public class ProductListAdapter extends PagedRowAdapter<AProduct> {

    public ProductListAdapter() {
        super(AProduct.DIFF_CALLBACK);
    }

    @Override
    protected void bind(RowHolder holder, AProduct product) {
        holder.title.setText(product.getTitle());
        if (product.getStore() != null)
            holder.subtitle.setText(product.getStore().getTitle());
        holder.value.setText(String.format(Locale.getDefault(), "%,d", product.getPrice()));
        if (product.getImageUrl() != null)
            Glide.with(holder.image).load(product.getImageUrlWithBaseUrl()).into(holder.image);
        else
            Glide.with(holder.image).clear(holder.image);
    }

    /** No screen of the app shows one product: a tap opens nothing. */
    @Override
    protected void onItemClick(AProduct product) {
    }
}
