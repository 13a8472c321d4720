/*
 * Lists the items that were selected when the adapter was built, each row with an editable amount.
 * Typing in a row's field parses its digits into a BigDecimal, stores it on that row's item,
 * recomputes the shared total over the whole item list and then calls the callback.
 * DonateItemAdapter calls updateTotal after a tap, so both adapters write the same total. The
 * selected list is filled only in the constructor, so items selected later get no row here unless
 * a new adapter is made.
 */
package unnamed;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.arbaeenapp.apps.android.R;
import com.bumptech.glide.Glide;
import com.ralnolia.apps.droid.models.ADonateItem;
import com.ralnolia.apps.droid.utils.AppSingleton;

import java.math.BigDecimal;
import java.util.ArrayList;

/**
 * The selected items of a subject, each with the amount given for it. An amount change is kept on
 * the item, the shared total becomes the sum of the selected items' amounts, and the callback is
 * told.
 */
public class DonateItemsAdapter extends RecyclerView.Adapter<DonateItemsAdapter.AmountHolder> {

    public interface ItemListCallback {
        void onChanged();
    }

    private final ArrayList<ADonateItem> items;
    /**
     * Positions of this adapter index this snapshot, not items; the two lists share the same item
     * objects.
     */
    private final ArrayList<ADonateItem> selected = new ArrayList<>();
    private final ItemListCallback callback;

    public DonateItemsAdapter(ArrayList<ADonateItem> items, ItemListCallback callback) {
        this.items = items;
        this.callback = callback;
        for (ADonateItem item : items) {
            if (item.isSelected())
                selected.add(item);
        }
    }

    /** Sets the shared donate total to the sum of the amounts of the selected items. */
    static void updateTotal(Context context, ArrayList<ADonateItem> items) {
        // Items that are unselected or have no amount add nothing, and an empty list gives zero.
        // Example: selected amounts 5000 and 2000 plus an unselected 300 give 7000.
        BigDecimal total = new BigDecimal(0);
        for (ADonateItem item : items) {
            if (item.isSelected() && item.getAmount() != null)
                total = total.add(item.getAmount());
        }
        // The sum is stored on the app-wide singleton, so any reader of the donate amount there
        // sees the newest total.
        AppSingleton.getAppSingleton(context).setDonateAmount(total);
    }

    /** The digits of an amount field as a number; no digits is zero. */
    static BigDecimal parseAmount(CharSequence text) {
        // Every non-digit is stripped, so "1,500" becomes 1500, "12.5" becomes 125 and a minus
        // sign is dropped, so the result is never negative.
        String digits = text.toString().replaceAll("[^0-9]", "");
        // A field with no digits gives zero instead of letting the BigDecimal constructor throw on
        // an empty string.
        return digits.isEmpty() ? new BigDecimal(0) : new BigDecimal(digits);
    }

    @Override
    public AmountHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new AmountHolder(parent);
    }

    @Override
    public void onBindViewHolder(AmountHolder holder, int position) {
        // The row comes from selected, while the total below is summed over the full items list.
        ADonateItem item = selected.get(position);
        // A null note hides the note view in these rows.
        holder.bind(item.getTitle(), item.getIconUrlWithBaseUrl(), null, item.getAmount(), amount -> {
            item.setAmount(amount);
            // The total is rebuilt from every item rather than adjusted by a difference, so it
            // cannot drift from the stored amounts.
            updateTotal(holder.itemView.getContext(), items);
            callback.onChanged();
        });
    }

    @Override
    public int getItemCount() {
        return selected.size();
    }

    interface AmountListener {
        void onAmount(BigDecimal amount);
    }

    /** A row of layout/item_donate_amount: icon, title, an optional note and the amount field. */
    public static class AmountHolder extends RecyclerView.ViewHolder {
        final ImageView icon;
        final TextView title, note;
        final EditText input;
        private AmountListener listener;

        public AmountHolder(ViewGroup parent) {
            super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_donate_amount, parent, false));
            icon = itemView.findViewById(R.id.image_view);
            title = itemView.findViewById(R.id.text_view_title);
            note = itemView.findViewById(R.id.text_amount);
            input = itemView.findViewById(R.id.input_amount);
            input.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Null while bind writes the text, so only edits made after binding turn into
                    // amounts.
                    if (listener != null)
                        listener.onAmount(parseAmount(s));
                }
            });
        }

        void bind(String text, String iconUrl, String noteText, BigDecimal amount, AmountListener listener) {
            // Cleared first because setText below fires afterTextChanged; without this the bound
            // text would be parsed and written to the item, or to the item a recycled holder
            // showed before.
            this.listener = null;
            title.setText(text);
            note.setText(noteText);
            note.setVisibility(noteText == null ? View.GONE : View.VISIBLE);
            // Zero or null shows an empty field instead of "0"; toPlainString keeps a value like
            // 1000 from appearing as 1E+3.
            input.setText(amount == null || amount.signum() == 0 ? "" : amount.toPlainString());
            Glide.with(icon).load(iconUrl).into(icon);
            // Attached last, so the new item only receives amounts from later edits.
            this.listener = listener;
        }
    }
}
