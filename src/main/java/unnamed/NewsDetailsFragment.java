/*
 * Shows one news item, either passed whole as a Parcelable or loaded by id through a ViewModel. It
 * fills the title, date, category, image and HTML body. With neither a news item nor a positive
 * id, the fragment navigates back. Network state from the ViewModel shows an indefinite snackbar
 * whose retry action fetches the news again.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import com.ralnolia.apps.droid.models.ANews;
import com.ralnolia.apps.droid.models.enums.NetworkState;
import com.ralnolia.apps.droid.models.viewmodels.ANewsDetailsViewModel;
import com.arbaeenapp.apps.android.R;
import com.google.android.material.snackbar.Snackbar;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.load.DecodeFormat;

import java.util.Locale;

public class NewsDetailsFragment extends Fragment {

    public NewsDetailsBinding binding;
    public ANews news;
    public ANewsDetailsViewModel viewModel;
    public Snackbar snackbar;
    public int newsId;

    /**
     * Observer target for fetchNews; each emission fills the views again, and a null item sends
     * the user back through fillViews.
     */
    private void setNews(ANews tempNews) {
        this.news = tempNews;
        fillViews();
    }

    private void showNetworkMessage(NetworkState networkState) {
        // An empty message shows no snackbar; an indefinite one stays until it is dismissed or its
        // retry action is used.
        if (networkState.getMsg(getActivity()).length() > 0) {
            snackbar = Snackbar.make(binding.toolbar.getRoot(), networkState.getMsg(getActivity()), Snackbar.LENGTH_INDEFINITE)
                    .setAction(R.string.retry, this::onRetryClick);
            snackbar.show();
        }
    }


    /**
     * onCreateView reads "ID" only when no "NEWS" item is present; a value of 0 or less leads
     * back.
     */
    public static NewsDetailsFragment newInstanceWithId(int newsID) {
        NewsDetailsFragment newsDetailsFragment = new NewsDetailsFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("ID", newsID);
        newsDetailsFragment.setArguments(bundle);
        return newsDetailsFragment;
    }

    public static NewsDetailsFragment newInstance(ANews news) {
        NewsDetailsFragment newsDetailsFragment = new NewsDetailsFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("NEWS", news);
        newsDetailsFragment.setArguments(bundle);
        return newsDetailsFragment;
    }

    public final void fillViews() {
        if (news != null) {
            // A missing or empty title, date or category title is shown as "-".
            String title = (news.getTitle() != null && news.getTitle().length() > 0) ? news.getTitle() : "-";
            binding.newsTitle.setText(title);
            String date = news.getFormattedDate() != null && news.getFormattedDate().length() > 0 ? news.getFormattedDate() : "-";
            binding.newsDate.setText(date);
            String categoryFormat = String.format(Locale.getDefault(), "%s: %s",
                    getResources().getString(R.string.category), (news.getCategory() != null && news.getCategory().getTitle() != null && news.getCategory().getTitle().length() > 0) ? news.getCategory().getTitle() : "-");
            binding.newsCategory.setText(categoryFormat);

            if(news.getImageUrlWithBaseUrl()!=null && news.getImageUrlWithBaseUrl().length()>0){
                RequestOptions options = new RequestOptions().dontTransform().format(DecodeFormat.PREFER_ARGB_8888);
                // Integer.MIN_VALUE is Glide's original-size value, so the image keeps its source
                // dimensions.
                options.override(Integer.MIN_VALUE);
                com.bumptech.glide.Glide.with(getActivity()).load(news.getImageUrlWithBaseUrl())
                        .apply(options)
                        .into(binding.newsImage);
            }
            // The progress bar is hidden only inside loadContent.
            if (news.getContent() != null && news.getContent().length() > 0) {

                loadContent();
            }
        } else {
            navigateBack();
        }
    }

    public final void setupListeners() {

        binding.toolbar.actionButton.setVisibility(View.GONE);

        binding.toolbar.backButton.setOnClickListener(this::onBackClick);
    }

    public final void loadContent() {
        StringBuilder contentBuilder = new StringBuilder();
        // The body is wrapped in a right-to-left div before it goes into the page template.
        contentBuilder.append("<div style=\"direction:rtl;\" >")
                .append(news.getContent()).append("</div>");

        // The four slots are filled in order: a viewport meta tag, the app-asset stylesheet, an
        // empty slot, then the wrapped body.
        String content1 = String.format("<!DOCTYPE html>" +
                        "<html><head>" +
                        "%s" +
                        "%s" +
                        "%s</head>" +
                        "<body class=\"page-container\">" + "%s" +
                        "</body></html>", "" +
                        "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1\">",
                "<link rel=\"stylesheet\" type=\"text/css\" href=\"file:///android_asset/styles/style.css\"> ",
                "", contentBuilder.toString());

        binding.webView.loadDataWithBaseURL("https://app.example", content1, "text/html", "UTF-8", null);
        binding.progressBar.setVisibility(View.GONE);
    }

    public final void loadNews() {
        // The ViewModel is scoped to this fragment and is initialised before its LiveData is
        // observed. The network-state observer is attached before the first fetch so that fetch's
        // errors appear.
        viewModel =  ViewModelProviders.of(this)
                .get(ANewsDetailsViewModel.class);
        viewModel.init();
        viewModel.getNetworkState().observe(getViewLifecycleOwner(), this::showNetworkMessage);
        fetchNews();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = NewsDetailsBinding.inflate(inflater, container, false);
        ConstraintLayout root = binding.getRoot();
        setupListeners();
        // getArguments() is dereferenced directly, so the fragment must be created through one of
        // the factories. A missing "ID" reads as 0.
        news = getArguments().getParcelable("NEWS");
        newsId = getArguments().getInt("ID");

        if (news != null) {
            fillViews();
        } else if (newsId > 0) {
            loadNews();
        } else {
            navigateBack();
        }
        return root;
    }

    private void onBackClick(View view) {
        navigateBack();
    }

    /**
     * Retry fetches by id again; this path exists only after loadNews has created the ViewModel.
     */
    private void onRetryClick(View view) {
        fetchNews();
    }

    public final void navigateBack() {
        AppContainer.getInstance().getNavigator().back();
    }

    /**
     * Depends on viewModel, which only loadNews sets.
     */
    public final void fetchNews() {
        viewModel.getNews(newsId).observe(getViewLifecycleOwner(), this::setNews);
    }
}
