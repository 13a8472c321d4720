/*
 * Shows a dialog with a search box over a list. Every text change refilters a shared shown list
 * that backs the list's adapter, and a tapped row goes to the selection listener before the dialog
 * closes. Items arrive only through newInstance, and the listener only through
 * setSelectionListener. Neither is saved in arguments, so onStart closes a dialog whose items are
 * gone.
 */
package unnamed;

import android.app.Dialog;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.arbaeenapp.apps.android.R;

import java.util.ArrayList;
import java.util.Locale;

/**
 * A searchable list to pick one item. Items show as their toString(); the search keeps those
 * whose text holds the typed text, ignoring case. A pick goes to the selection listener and
 * closes the dialog.
 */
public class SelectorDialog<T> extends DialogFragment {

    public interface SelectionListener<T> {
        void onSelected(T item);
    }

    /**
     * Set only by newInstance and held in memory, so it is null after the fragment is recreated.
     */
    private ArrayList<T> items;
    /**
     * Backing list of the adapter. filter clears and refills it in place, so the adapter sees the
     * new rows after notifyDataSetChanged.
     */
    private final ArrayList<T> shown = new ArrayList<>();
    private SelectionListener<T> selectionListener;
    private ArrayAdapter<T> adapter;

    public static <T> SelectorDialog<T> newInstance(ArrayList<T> items) {
        SelectorDialog<T> dialog = new SelectorDialog<>();
        dialog.items = items;
        return dialog;
    }

    public void setSelectionListener(SelectionListener<T> selectionListener) {
        this.selectionListener = selectionListener;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        View view = getLayoutInflater().inflate(R.layout.dialog_selector, null);
        ListView list = view.findViewById(R.id.selector_list);
        EditText search = view.findViewById(R.id.selector_search);
        // The adapter wraps shown itself rather than a copy. That is why filtering shown is enough
        // to change the rows.
        adapter = new ArrayAdapter<>(requireContext(), android.R.layout.simple_list_item_1, shown);
        list.setAdapter(adapter);
        // Positions index shown, which is the list the adapter displays, so a tap after filtering
        // picks the visible item.
        list.setOnItemClickListener((parent, itemView, position, id) -> onItemClicked(shown.get(position)));
        search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                filter(s.toString());
            }
        });
        // The first fill uses an empty query, so every non-null item shows at the start.
        filter("");
        return new AlertDialog.Builder(requireContext()).setView(view).create();
    }

    @Override
    public void onStart() {
        super.onStart();
        // After a recreation the items and the listener are gone: the dialog closes.
        if (items == null)
            dismissAllowingStateLoss();
    }

    private void filter(String text) {
        // Surrounding spaces and case are dropped, so " AbC " looks for "abc" in each item's
        // lowercased toString.
        String query = text.trim().toLowerCase(Locale.ROOT);
        shown.clear();
        if (items != null) {
            for (T item : items) {
                // Null items are skipped. Without that check, String.valueOf would turn them into
                // "null" and they would match that text.
                if (item != null && String.valueOf(item).toLowerCase(Locale.ROOT).contains(query))
                    shown.add(item);
            }
        }
        // adapter exists only after onCreateDialog, so filter must not run earlier.
        adapter.notifyDataSetChanged();
    }

    private void onItemClicked(T item) {
        if (selectionListener != null)
            selectionListener.onSelected(item);
        // The dialog closes on any pick, even when no listener was set.
        dismiss();
    }
}
