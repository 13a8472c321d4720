/*
 * Binds a paged list of needs to rows: PagedListAdapter compares pages with
 * APlaceNeed.DIFF_CALLBACK, onCreateViewHolder inflates one NeedHolder per row, and
 * onBindViewHolder hands that holder the need at its position. Each holder keeps the need it last
 * bound. Its two click handlers are wired once in its constructor, so they act on whatever row the
 * holder shows now. The show button goes to the listener if one was given, and otherwise to the
 * place screen. The support button pushes a donation screen for the need and is hidden when
 * ownNeeds is true.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.paging.PagedListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.ralnolia.apps.droid.models.APlace;
import com.ralnolia.apps.droid.models.APlaceNeed;
import com.ralnolia.apps.droid.models.enums.NetworkState;
import com.ralnolia.apps.droid.utils.DateFormatHelper;
import com.ralnolia.apps.droid.utils.GeneralHelper;

/**
 * The paged needs list: each row shows the place, the date, the items and how much of the need is
 * met. Show opens the place; support opens a donation to the need (hidden for one's own needs).
 */
public class PlaceNeedAdapter extends PagedListAdapter<APlaceNeed, PlaceNeedAdapter.NeedHolder> {

    public interface OnNeedClickListener {
        void onNeedClick(APlaceNeed need);
    }

    /**
     * Fixed for the adapter's lifetime: true hides the support button on every row.
     */
    private final boolean ownNeeds;
    private final OnNeedClickListener listener;
    private NetworkState networkState;

    /** A null listener makes a row's show button open the need's place. */
    public PlaceNeedAdapter(boolean ownNeeds, OnNeedClickListener listener) {
        super(APlaceNeed.DIFF_CALLBACK);
        this.ownNeeds = ownNeeds;
        this.listener = listener;
    }

    public void setNetworkState(NetworkState state) {
        networkState = state;
    }

    @Override
    public NeedHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new NeedHolder(RecyclerPlaceNeedItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(NeedHolder holder, int position) {
        // getItem returns null for the placeholder of a page not yet loaded, and such a row keeps
        // whatever it showed before.
        APlaceNeed need = getItem(position);
        if (need != null) holder.bind(need);
    }

    public class NeedHolder extends RecyclerView.ViewHolder {
        private final RecyclerPlaceNeedItemBinding binding;
        /**
         * Replaced on each bind, so after recycling the click handlers act on the row's current
         * need, not the one it first showed.
         */
        private APlaceNeed need;

        NeedHolder(RecyclerPlaceNeedItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            binding.buttonShow.setOnClickListener(v -> onShow());
            binding.buttonSupport.setOnClickListener(v -> AppContainer.getInstance().getNavigator().push(DonateFragment.newInstanceWithDemand(need)));
        }

        void bind(APlaceNeed need) {
            this.need = need;
            APlace place = need.getPlace();
            binding.textViewTitle.setText(place != null ? place.getTitle() : "");
            binding.textViewValueCity.setText(place != null ? place.getLocationAddress() : "");
            binding.textViewValueIdentity.setText(place != null ? place.getSerial() : "");
            binding.textViewValueDate.setText(DateFormatHelper.getJalaliDateFormatted(need.getDate()));
            binding.textViewValueDonate.setText(GeneralHelper.formatAmountToman(need.getCollect() + "") + " / " + GeneralHelper.formatAmountToman(need.getTotal() + ""));
            // The max is at least 1 so the bar always has a valid range: a need with total 0 and
            // collected 0 gets max 1 and progress 0, an empty bar.
            binding.progressBar.setMax(Math.max(need.getTotal(), 1));
            binding.progressBar.setProgress(need.getCollect());
            // Joins item titles with ", " placed before every title but the first: titles A, B and
            // C give "A, B, C", and a null list gives an empty string.
            StringBuilder items = new StringBuilder();
            if (need.getItems() != null)
                for (int i = 0; i < need.getItems().size(); i++)
                    items.append(i > 0 ? ", " : "").append(need.getItems().get(i).getTitle());
            binding.textDonateList.setText(items.toString());
            binding.buttonSupport.setVisibility(ownNeeds ? View.GONE : View.VISIBLE);
        }

        private void onShow() {
            // A listener takes precedence over the place screen; with no listener, a need without
            // a place makes the button do nothing.
            if (listener != null) listener.onNeedClick(need);
            else if (need.getPlace() != null)
                AppContainer.getInstance().getNavigator().push(PlaceDetailsFragment.newInstance(need.getPlace()));
        }
    }
}
