/*
 * Shows donation subjects as chips and tracks one selected subject by its DonateType identifier
 * rather than by position. A tap stores the tapped subject's identifier, rebinds every row so the
 * highlight moves, then reports the view and adapter position to the callback. ChipHolder is
 * shared with DonateItemAdapter, which binds the same chip rows for items.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.arbaeenapp.apps.android.R;
import com.bumptech.glide.Glide;
import com.ralnolia.apps.droid.models.ADonateSubject;
import com.ralnolia.apps.droid.models.enums.DonateType;

import java.util.ArrayList;

/**
 * The donation subjects (cash, items, health, ziarat) in a row. A tap selects the tapped subject's
 * type, then tells the callback; the selected subject is highlighted.
 */
public class DonateSubjectAdapter extends RecyclerView.Adapter<DonateSubjectAdapter.ChipHolder> {

    public interface DonateTypeSelectedCallback {
        void onSelected(View view, int position);
    }

    private final ArrayList<ADonateSubject> subjects;
    private final DonateTypeSelectedCallback callback;
    /**
     * Null until a tap or setSelectedType; a subject is highlighted when its identifier equals
     * this by ==.
     */
    private DonateType selectedType;

    public DonateSubjectAdapter(ArrayList<ADonateSubject> subjects, DonateTypeSelectedCallback callback) {
        this.subjects = subjects;
        this.callback = callback;
    }

    public DonateType getSelectedType() {
        return selectedType;
    }

    public void setSelectedType(DonateType selectedType) {
        this.selectedType = selectedType;
        // Every row is rebound because the positions of the old and new highlighted rows are not
        // tracked.
        notifyDataSetChanged();
    }

    @Override
    public ChipHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ChipHolder(parent);
    }

    @Override
    public void onBindViewHolder(ChipHolder holder, int position) {
        ADonateSubject subject = subjects.get(position);
        // A subject with no icon URL passes null, which makes bind clear any image a recycled
        // holder still shows.
        holder.bind(subject.getTitle(), subject.getIconUrl() != null ? subject.getIconUrlWithBaseUrl() : null,
                subject.getIdentifier() == selectedType);
        holder.itemView.setOnClickListener(view -> {
            int tapped = holder.getAdapterPosition();
            // NO_POSITION means the holder no longer maps to an adapter position when the tap
            // arrives, so the tap is ignored.
            if (tapped == RecyclerView.NO_POSITION) return;
            setSelectedType(subject.getIdentifier());
            callback.onSelected(view, tapped);
        });
    }

    @Override
    public int getItemCount() {
        return subjects.size();
    }

    /** A row of layout/item_donate_chip: an icon over a title, highlighted when selected. */
    public static class ChipHolder extends RecyclerView.ViewHolder {
        final ImageView icon;
        final TextView title;

        public ChipHolder(ViewGroup parent) {
            super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_donate_chip, parent, false));
            icon = itemView.findViewById(R.id.image_view);
            title = itemView.findViewById(R.id.text_view_title);
        }

        void bind(String text, String iconUrl, boolean selected) {
            title.setText(text);
            itemView.setSelected(selected);
            // Both the selected state and the background follow the flag, so a recycled holder
            // drops an earlier highlight.
            itemView.setBackgroundResource(selected ? R.color.colorPrimaryLight : android.R.color.transparent);
            if (iconUrl != null)
                Glide.with(icon).load(iconUrl).into(icon);
            else
                Glide.with(icon).clear(icon);
        }
    }
}
