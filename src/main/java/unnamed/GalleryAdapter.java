/*
 * Shows a place's gallery photos, one full-size, center-cropped ImageView per page, built in code
 * without a layout file. Each bind resolves the photo's server path into a full url through
 * AAttachmentRec and loads it with Glide.
 */
package unnamed;

import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.ralnolia.apps.droid.models.AAttachmentRec;
import com.ralnolia.apps.droid.models.APlaceGallery;

import java.util.ArrayList;

/**
 * The photos of a place's gallery, one per page.
 */
public class GalleryAdapter extends RecyclerView.Adapter<GalleryAdapter.ImageHolder> {

    /**
     * Kept as passed, not copied, so the caller's later changes show up only after notifying the
     * adapter.
     */
    private final ArrayList<APlaceGallery> gallery;

    public GalleryAdapter(ArrayList<APlaceGallery> gallery) {
        this.gallery = gallery;
    }

    @Override
    public ImageHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ImageView image = new ImageView(parent.getContext());
        // Takes the parent's measured width when it has one, so a page is as wide as the pager;
        // before layout the width is 0, so MATCH_PARENT is used instead. For example, a 1080-pixel
        // parent gives 1080-pixel pages.
        image.setLayoutParams(new RecyclerView.LayoutParams(parent.getWidth() > 0 ? parent.getWidth() : ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return new ImageHolder(image);
    }

    @Override
    public void onBindViewHolder(ImageHolder holder, int position) {
        // A gallery url is a server path, resolved like any attachment's.
        AAttachmentRec rec = new AAttachmentRec();
        // A new AAttachmentRec on each bind only resolves the url; it holds no state across binds.
        rec.setUrl(gallery.get(position).getUrl());
        // Glide ties the load to the item view, so a recycled holder's earlier request is replaced
        // rather than showing a stale photo.
        Glide.with(holder.itemView).load(rec.getUrlWithBaseUrl()).into((ImageView) holder.itemView);
    }

    @Override
    public int getItemCount() {
        return gallery.size();
    }

    public static class ImageHolder extends RecyclerView.ViewHolder {
        ImageHolder(ImageView view) {
            super(view);
        }
    }
}
