/*
 * Inflates news_details and resolves the top bar through AppBarBinding.bind plus the image, title,
 * date, category, web view and progress bar, so a details screen can fill in the article without
 * looking views up.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.arbaeenapp.apps.android.R;

/** Binding of layout/news_details: the top bar, the article's fields and its HTML body. */
public final class NewsDetailsBinding {
    private final ConstraintLayout rootView;
    public final AppBarBinding toolbar;
    public final ImageView newsImage;
    public final TextView newsTitle;
    public final TextView newsDate;
    public final TextView newsCategory;
    public final WebView webView;
    public final ProgressBar progressBar;

    private NewsDetailsBinding(ConstraintLayout rootView) {
        this.rootView = rootView;
        // The app bar has its own binding, built from the included view with id app_bar.
        toolbar = AppBarBinding.bind(rootView.findViewById(R.id.app_bar));
        newsImage = rootView.findViewById(R.id.news_image);
        newsTitle = rootView.findViewById(R.id.news_title);
        newsDate = rootView.findViewById(R.id.news_date);
        newsCategory = rootView.findViewById(R.id.news_category);
        webView = rootView.findViewById(R.id.web_view);
        progressBar = rootView.findViewById(R.id.progress_bar);
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static NewsDetailsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.news_details, parent, false);
        // parent must be non-null when attachToParent is true.
        if (attachToParent) parent.addView(root);
        // The cast needs news_details' top view to be a ConstraintLayout.
        return new NewsDetailsBinding((ConstraintLayout) root);
    }
}
