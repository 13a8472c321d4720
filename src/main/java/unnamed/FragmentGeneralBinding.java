package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.arbaeenapp.apps.android.R;

/**
 * Holds the views of the fragment_general layout.
 */
public final class FragmentGeneralBinding {
    /**
     * Root layout
     */
    public final ConstraintLayout rootView;
    /**
     * Header component
     */
    public final AppBarBinding appBar;
    /**
     * Loading progress
     */
    public final ProgressBar progressBar;
    /**
     * Web view
     */
    public final WebView webView;


    /**
     * @param rootView Indicates root layout object
     * @param appBar Indicates header view
     * @param progressBar Indicates loading progress
     * @param webView Indicates web browser panel
     */
    public FragmentGeneralBinding(ConstraintLayout rootView, AppBarBinding appBar,
                                 ProgressBar progressBar, WebView webView) {
        this.rootView = rootView;
        this.appBar = appBar;
        this.progressBar = progressBar;
        this.webView = webView;
    }

    /**
     * Returns the root layout object.
     */
    public ConstraintLayout getRootView() {
        return rootView;
    }

    /**
     * Inflates the layout and binds its views.
     * @return instance of the class
     */
    public static FragmentGeneralBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                               boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_general, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Binds referenced views from the provided view into class objects.
     * @return instance of the class
     */
    public static FragmentGeneralBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.app_bar;
            View appBar = ViewBindings.findChildViewById(rootView, id);
            if (appBar != null) {
                AppBarBinding binding_appBar = AppBarBinding.bind(appBar);
                id = R.id.progress;
                ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
                if (progressBar == null) {
                    break missingId;
                }

                id = R.id.web_view;
                WebView webView = (WebView) ViewBindings.findChildViewById(rootView, id);
                if (webView == null) {
                    break missingId;
                }

                return new FragmentGeneralBinding((ConstraintLayout) rootView, binding_appBar, progressBar,
                        webView);
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
