/*
 * Shows a list of Product items in a RecyclerView, one ProductItemBinding row per item. Each bound
 * row gets the product's title, amount and icon; the last row hides its divider, and the amount
 * text is re-anchored depending on whether the row is first. A tap pushes an event built from that
 * product's id through AppNavigator. The public items list is read live by the size count, binding
 * and clicks, so any change to it must be followed by a matching notify call on the adapter.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.ralnolia.apps.droid.models.Product;

import java.util.ArrayList;

public class ProductAdapter extends RecyclerView.Adapter<ProductAdapter.ProductViewHolder> {

    public ArrayList<Product> items;

    public ProductAdapter(ArrayList<Product> items) {
        this.items = items;
    }

    @NonNull
    @Override
    public ProductViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToParent is false because the RecyclerView adds the row view itself; attaching
        // here as well would add it twice.
        return new ProductViewHolder(ProductItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ProductViewHolder holder, int position) {
        holder.bind(items.get(position), position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class ProductViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public ProductItemBinding binding;

        public ProductViewHolder(ProductItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            binding.getRoot().setOnClickListener(this);
        }

        /**
         * Sets every visual property on each call because holders are recycled, so values from the
         * product shown before must be overwritten.
         */
        public void bind(Product item, int pos) {
            binding.title.setText(item.getTitle());
            binding.amount.setText(item.getAmount());
            try {
                // getDrawable throws when getIcon is not a valid drawable resource id; the catch
                // then clears the icon so a recycled row does not keep the previous product's
                // image.
                binding.icon.setImageDrawable(ContextCompat.getDrawable(binding.icon.getContext(), item.getIcon()));
            } catch (Exception e) {
                binding.icon.setImageDrawable(null);
            }

            if (pos == items.size() - 1) {
                binding.divider.setVisibility(View.GONE);
            } else {
                binding.divider.setVisibility(View.VISIBLE);
            }

            // Sides: 3 top, 4 bottom, 6 start, 7 end; target 0 is the parent
            if (pos != 0) {
                // Clones the current constraints of content, changes only the amount view's
                // anchors and applies them back, leaving all other constraints as they were.
                ConstraintSet constraintSet = new ConstraintSet();
                constraintSet.clone(binding.content);
                constraintSet.connect(binding.amount.getId(), 3, 0, 3, 0);
                constraintSet.connect(binding.amount.getId(), 7, 0, 7, 0);
                constraintSet.applyTo(binding.content);
            } else {
                // The first row places the amount below the icon and against the parent's start,
                // unlike the top-end placement used for every later row.
                ConstraintSet constraintSet = new ConstraintSet();
                constraintSet.clone(binding.content);
                constraintSet.connect(binding.amount.getId(), 3, binding.icon.getId(), 4, 0);
                constraintSet.connect(binding.amount.getId(), 6, 0, 6, 0);
                constraintSet.connect(binding.amount.getId(), 7, -1, 7, 0);
                constraintSet.applyTo(binding.content);
            }

        }

        @Override
        public void onClick(View view) {
            // The clicked row's product names the event; a row no longer in the list opens none.
            int position = getBindingAdapterPosition();
            if (position == RecyclerView.NO_POSITION) return;
            AppNavigator.getInstance().push(EventFactory.create(items.get(position).getId()));
        }
    }
}
