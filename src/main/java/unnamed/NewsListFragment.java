/*
 * Shows paged news through PagedListScreen. load builds a filter from the selected category and
 * hands a new NewsAdapter, the view model's paged list and its network state to show. The category
 * chips come from the view model's category LiveData. A chip click sets or clears the one selected
 * category, re-checks the chips to match and calls load again, which re-inits the view model with
 * the new filter.
 */
package unnamed;

import androidx.lifecycle.ViewModelProviders;

import android.view.View;
import android.widget.LinearLayout;

import com.ralnolia.apps.droid.models.ANews;
import com.ralnolia.apps.droid.models.ANewsCategory;
import com.ralnolia.apps.droid.models.ANewsFilter;
import com.ralnolia.apps.droid.models.viewmodels.NewsListViewModel;
import com.arbaeenapp.apps.android.R;

import java.util.ArrayList;

/**
 * The news, paged, under a row of category chips: checking a chip shows that category's news,
 * unchecking it all news. A row opens the article.
 */
public class NewsListFragment extends PagedListScreen<ANews> {

    private NewsListViewModel viewModel;
    /**
     * Null means all news; at most one category is selected at a time.
     */
    private ANewsCategory category;

    /** The rows of the news list: image, title, category and date. */
    static class NewsAdapter extends PagedRowAdapter<ANews> {
        NewsAdapter() {
            super(ANews.DIFF_CALLBACK);
        }

        @Override
        protected void bind(RowHolder holder, ANews news) {
            holder.title.setText(news.getTitle());
            if (news.getCategory() != null)
                holder.subtitle.setText(news.getCategory().getTitle());
            holder.value.setText(news.getFormattedDate());
            // With no image URL the image view is cleared, so a recycled row does not keep the
            // picture of an earlier item.
            if (news.getImageUrl() != null)
                com.bumptech.glide.Glide.with(holder.image).load(news.getImageUrlWithBaseUrl()).into(holder.image);
            else
                com.bumptech.glide.Glide.with(holder.image).clear(holder.image);
        }

        @Override
        protected void onItemClick(ANews news) {
            AppNavigator.getInstance().push(NewsDetailsFragment.newInstance(news));
        }
    }

    @Override
    protected int getTitle() {
        return R.string.news;
    }

    @Override
    protected void load() {
        // The view model and its category observer are set up only on the first load; later loads
        // only re-init it, so the observer is not added twice.
        if (viewModel == null) {
            viewModel = ViewModelProviders.of(this).get(NewsListViewModel.class);
            viewModel.getNewsCategory().observe(getViewLifecycleOwner(), this::showCategories);
        }
        // A selected category goes in as a one-element array holding its id as text; with none
        // selected the array is null.
        viewModel.init(new ANewsFilter(1, category == null ? null : new String[]{String.valueOf(category.getId())}));
        show(new NewsAdapter(), viewModel.pagedListLiveData, viewModel.networkState);
    }

    private void showCategories(ArrayList<ANewsCategory> categories) {
        LinearLayout chips = root.findViewById(R.id.chips);
        // Each update rebuilds the whole row and binds every chip unchecked.
        chips.removeAllViews();
        for (ANewsCategory item : categories) {
            CategoryChipView<ANewsCategory> chipView = new CategoryChipView<>(getActivity());
            chipView.bind(item, false);
            chipView.getChip().setOnClickListener(v -> onCategoryClick(chips, chipView));
            chips.addView(chipView);
        }
        // The scroll row is hidden when there are no categories.
        root.findViewById(R.id.chips_scroll).setVisibility(categories.isEmpty() ? View.GONE : View.VISIBLE);
    }

    private void onCategoryClick(LinearLayout chips, CategoryChipView<ANewsCategory> clicked) {
        // The chip has already toggled itself when the click arrives, so its checked state tells
        // whether the user picked the category or cleared it.
        category = clicked.getChip().isChecked() ? clicked.getCategory() : null;
        for (int i = 0; i < chips.getChildCount(); i++) {
            CategoryChipView<?> chipView = (CategoryChipView<?>) chips.getChildAt(i);
            // Keeps at most one chip checked: only the clicked one, and only when it was just
            // checked.
            chipView.getChip().setChecked(chipView == clicked && category != null);
        }
        // Reloads the list with the new filter.
        load();
    }
}
