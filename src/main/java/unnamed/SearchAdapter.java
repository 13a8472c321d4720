/*
 * Filters a list of location search items by the typed text, for an autocomplete box. The Filter
 * matches each item's title or serial on its worker thread, then publishResults swaps the rows
 * into the shown list, tells the listener and refreshes the views. getCount, getItem and getView
 * read only the shown list. The full list passed to the constructor stays unchanged.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.arbaeenapp.apps.android.R;
import com.ralnolia.apps.droid.models.ALocationSearch;

import java.util.ArrayList;
import java.util.Locale;

/**
 * The evaluation map's search box: places and locations whose title or serial holds the typed
 * text. More than one match gets a first row "all results", which the map takes as "zoom to
 * every match"; the listener hears each filtered list.
 */
public class SearchAdapter extends ArrayAdapter<ALocationSearch> {

    public interface SearchResultsListener {
        void setSearchResults(int count, ArrayList<ALocationSearch> items);
    }

    /**
     * Layout resource used for every row that getView inflates.
     */
    private final int resource;
    /**
     * The caller's list is kept by reference, not copied, so later changes to it are seen by the
     * next filtering.
     */
    private final ArrayList<ALocationSearch> all;
    /**
     * Rows now on display, replaced whole by each publishResults.
     */
    private final ArrayList<ALocationSearch> shown = new ArrayList<>();
    private SearchResultsListener listener;

    public SearchAdapter(Context context, int resource, ArrayList<ALocationSearch> items) {
        super(context, resource);
        this.resource = resource;
        this.all = items;
    }

    public void setSearchResultsListener(SearchResultsListener listener) {
        this.listener = listener;
    }

    @Override
    public int getCount() {
        return shown.size();
    }

    @Override
    public ALocationSearch getItem(int position) {
        return shown.get(position);
    }

    @NonNull
    @Override
    public View getView(int position, View convertView, @NonNull ViewGroup parent) {
        // A recycled row view is reused. Only when none is given is a new one inflated from
        // resource.
        View view = convertView != null ? convertView : LayoutInflater.from(getContext()).inflate(resource, parent, false);
        // If the row layout has no text_view_title, the row view itself is taken to be the
        // TextView.
        TextView title = view.findViewById(R.id.text_view_title);
        (title != null ? title : (TextView) view).setText(getItem(position).getTitle());
        return view;
    }

    @NonNull
    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                // A null constraint becomes "". Since every string contains "", an empty query
                // matches every item.
                String text = constraint == null ? "" : constraint.toString().trim().toLowerCase(Locale.ROOT);
                ArrayList<ALocationSearch> matches = new ArrayList<>();
                for (ALocationSearch item : all) {
                    String title = item.getTitle() == null ? "" : item.getTitle().toLowerCase(Locale.ROOT);
                    String serial = item.getSerial() == null ? "" : item.getSerial().toLowerCase(Locale.ROOT);
                    if (title.contains(text) || (!serial.isEmpty() && serial.contains(text))) {
                        matches.add(item);
                    }
                }
                // A header row is added only for two or more matches. For example, 3 matches
                // become 4 rows, with row 0 titled with the count 3. A single match gets no extra
                // row.
                if (matches.size() > 1) {
                    // The header row has only a title set, so the map can tell it apart from a
                    // real place.
                    ALocationSearch allRow = new ALocationSearch();
                    allRow.setTitle(getContext().getString(R.string.search_all_results, matches.size()));
                    matches.add(0, allRow);
                }
                FilterResults results = new FilterResults();
                results.values = matches;
                results.count = matches.size();
                return results;
            }

            @Override
            @SuppressWarnings("unchecked")
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // Runs on the UI thread after filtering, so shown is changed only there.
                shown.clear();
                if (results.values != null) {
                    shown.addAll((ArrayList<ALocationSearch>) results.values);
                }
                if (listener != null) {
                    // The count includes the header row when there is one. The listener gets a
                    // copy, so later filtering does not change the list it holds.
                    listener.setSearchResults(shown.size(), new ArrayList<>(shown));
                }
                notifyDataSetChanged();
            }

            @Override
            public CharSequence convertResultToString(Object resultValue) {
                // Picking a row puts its title in the box. For the header row that is the "all
                // results" text.
                return ((ALocationSearch) resultValue).getTitle();
            }
        };
    }
}
