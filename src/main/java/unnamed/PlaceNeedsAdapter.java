/*
 * Shows a list of place needs in a RecyclerView, one row per entry in the list given to the
 * constructor. Each row shows a formatted date, the titles of the need's items joined into one
 * line, and either a report button or a reported icon. Tapping report looks up the row's current
 * adapter position and pushes navigation to the report screen for that entry.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.ralnolia.apps.droid.models.APlaceNeed;
import com.ralnolia.apps.droid.utils.DateFormatHelper;
import com.arbaeenapp.apps.android.R;

import java.util.ArrayList;

public class PlaceNeedsAdapter extends RecyclerView.Adapter<PlaceNeedsAdapter.NeedViewHolder> {

    /**
     * The list is held by reference, not copied; callers that change it must notify the adapter
     * themselves.
     */
    public final ArrayList<APlaceNeed> needs;

    public PlaceNeedsAdapter(ArrayList<APlaceNeed> needs) {
        this.needs = needs;
    }

    @Override
    public NeedViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        return new NeedViewHolder(ItemPlaceNeedBinding.inflate(inflater, parent, false));
    }

    @Override
    public void onBindViewHolder(NeedViewHolder holder, int position) {
        holder.bind(needs.get(position), position);
    }

    @Override
    public int getItemCount() {
        return needs.size();
    }

    public class NeedViewHolder extends RecyclerView.ViewHolder {
        public ItemPlaceNeedBinding binding;

        public NeedViewHolder(ItemPlaceNeedBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            // The listener is attached once per holder and reads the position at click time, so a
            // recycled row reports the item it currently shows.
            binding.reportButton.setOnClickListener(this::onReportClick);
        }

        public void bind(APlaceNeed placeNeed, int position) {

            binding.dateText.setText(DateFormatHelper.getJalaliDateFormatted(placeNeed.getDate()));
            // Example: items titled Water and Bread give the needs_ label, a space, then "Water,
            // Bread". An empty list gives the label and a space only, and a null list gives the
            // label followed by two spaces and a dash.
            String items = itemView.getContext().getString(R.string.needs_) + " ";
            if (placeNeed.getItems() != null) {

                for (int i = 0; i < placeNeed.getItems().size(); i++) {
                    items = items + placeNeed.getItems().get(i).getTitle();
                    if (i < placeNeed.getItems().size() - 1) {
                        items = items + ", ";
                    }
                }
            } else {
                items = items + " -";
            }
            binding.needsText.setText(items);

            // Rows are recycled, so both views are set in each branch; leaving one untouched would
            // show the state of an earlier item.
            if (placeNeed.isHasReport()) {
                binding.reportButton.setVisibility(View.GONE);
                binding.reportedIcon.setVisibility(View.VISIBLE);
            } else {
                binding.reportButton.setVisibility(View.VISIBLE);
                binding.reportedIcon.setVisibility(View.GONE);
            }
        }

        private void onReportClick(View v) {
            int position = getBindingAdapterPosition();
            // NO_POSITION means the holder is not bound to an adapter position right now, so the
            // click is ignored rather than reading a wrong index.
            if (position == RecyclerView.NO_POSITION) return;
            final APlaceNeed item = needs.get(position);
            AppNavigator.getInstance().push(TravelFragmentDirections.navToReport(item));
        }
    }
}
