/*
 * Shows one static page, such as contact or about, whose HTML description comes from
 * AStaticPageViewModel, inside a WebView. newInstance stores the page name in the arguments.
 * onCreateView reads that name, titles the app bar, observes network state to show error
 * snackbars, and then observes the page; each page emission is wrapped in an HTML template and
 * loaded. Retry observes the page again, while the back button or missing arguments navigate back
 * through AppNavigator.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.ralnolia.apps.droid.SanaActivity;
import com.ralnolia.apps.droid.models.AStaticPage;
import com.ralnolia.apps.droid.models.enums.NetworkState;
import com.ralnolia.apps.droid.models.enums.StaticPageType;
import com.ralnolia.apps.droid.models.viewmodels.AStaticPageViewModel;
import com.ralnolia.apps.droid.utils.GeneralHelper;
import com.ralnolia.apps.droid.utils.LanguageHelper;
import com.arbaeenapp.apps.android.R;
import com.google.android.material.snackbar.Snackbar;

import java.util.Locale;

public class StaticPageFragment extends BaseFragment {

    public AStaticPageViewModel viewModel;

    public String pageName;
    public AStaticPage page;

    public FragmentGeneralBinding binding;
    public SanaActivity activity;

    /**
     * getLocales is only available from Android N, so earlier versions read the single locale
     * field; the first list entry is the primary locale.
     */
    private Locale currentLocale(Context context) {
        // Find current locale.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return context.getResources().getConfiguration().getLocales().get(0);
        } else {
            return context.getResources().getConfiguration().locale;
        }
    }

    /**
     * Each page emission replaces the stored page and reloads the WebView immediately.
     */
    private void setPage(AStaticPage page) {
        this.page = page;
        loadHtmlContent();
    }

    private void onNetworkState(NetworkState networkState) {
        // An empty message means there is nothing to report, so no snackbar appears; the progress
        // bar is hidden for every state.
        if (networkState.getMsg(activity).length() > 0) {
            final StaticPageFragment fragment = this;
            // Indefinite length keeps the snackbar on screen until it is dismissed or replaced;
            // its action calls onRetry, which observes the page again.
            Snackbar.make(binding.appBar.actionButton, networkState.getMsg(activity), Snackbar.LENGTH_INDEFINITE)
                    .setAction(R.string.retry, view -> {
                        fragment.onRetry(view);
                    })
                    .show();
        }
        binding.progressBar.setVisibility(View.GONE);
    }

    /**
     * The name must be a StaticPageType constant, because setupViews resolves it with valueOf.
     */
    public static StaticPageFragment newInstance(String pageName) {
        StaticPageFragment fragment = new StaticPageFragment();

        Bundle bundle = new Bundle();
        bundle.putString("STATIC_PAGE_NAME", pageName);
        fragment.setArguments(bundle);

        return fragment;
    }

    public final void observePage() {
        // The progress bar is shown here and hidden again in loadHtmlContent once the page
        // arrives.
        binding.progressBar.setVisibility(View.VISIBLE);
        final StaticPageFragment fragment = this;
        // Observation is tied to the view lifecycle, so updates stop when the fragment's view is
        // destroyed.
        viewModel.getPage(pageName).observe(getViewLifecycleOwner(), page -> {
            fragment.setPage(page);
        });
    }

    public final void setupViews() {
        // valueOf throws if pageName is null or is not an exact constant name such as contact or
        // about, so an invalid argument fails here.
        final StaticPageType type = StaticPageType.valueOf(pageName);
        binding.appBar.actionButton.setVisibility(View.GONE);
        final StaticPageFragment fragment = this;
        binding.appBar.backButton.setOnClickListener(view -> {
            fragment.onBackClicked(view);
        });

        // Any other type leaves the title text as the layout provides it.
        switch (type){

            case contact: {
                binding.appBar.titleText.setText(getString(R.string.contact_us));
                break;
            }
            case about: {
                binding.appBar.titleText.setText(getString(R.string.about_us));
                break;
            }
        }
    }

    public final void loadHtmlContent() {
        // The three head slots take the viewport tag, the stylesheet and the script text, which is
        // empty; the body slot takes the content.
        String pageTemplate = "<!DOCTYPE html><html><head>%s%s%s</head><body class=\"page-container\">%s</body></html>";
        String revisedScripts = "";
        String viewPortScaleTag =  "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1\">";
        String stylesheetTag = "<link rel=\"stylesheet\" type=\"text/css\" href=\"file:///android_asset/styles/style.css\"> ";

        // The description is inserted as raw HTML into a right-to-left div, so any markup inside
        // it is rendered, not escaped.
        String html = String.format(pageTemplate,
                viewPortScaleTag,
                stylesheetTag,
                revisedScripts,
                "<div style=\"direction:rtl;\" >" + page.getDescription() +"</div>");

        // The asset base URL lets relative paths in the page resolve against bundled assets.
        binding.webView.loadDataWithBaseURL("file:///android_asset/", html, "text/html", "UTF-8", null);
        binding.progressBar.setVisibility(View.GONE);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding must exist first, because setupViews, the observers and loadHtmlContent all
        // use it.
        binding = FragmentGeneralBinding.inflate(inflater, container, false);
        ConstraintLayout root = binding.getRootView();
        activity = (SanaActivity) getActivity();
        // If the active locale's language differs from the saved app language, the activity locale
        // is switched before any text is set.
        if (!currentLocale(getActivity()).getLanguage().equals(LanguageHelper.getLanguage(getActivity()))) {
            GeneralHelper.setLocale(getActivity(), LanguageHelper.getLanguage(getActivity()));
        }

        binding.progressBar.setVisibility(View.VISIBLE);

        // The arguments come from newInstance; without them there is no page to show, so the
        // fragment navigates back.
        if (getArguments() != null) {
            pageName = getArguments().getString("STATIC_PAGE_NAME");
            setupViews();

            // Network state is observed before the page, so load errors can show a retry snackbar.
            viewModel = ViewModelProviders.of(this).get(AStaticPageViewModel.class);
            if (viewModel != null) {
                final StaticPageFragment fragment = this;
                viewModel.getNetworkState().observe(getViewLifecycleOwner(), state -> {
                    fragment.onNetworkState(state);
                });
            } else {
                // If no view model is obtained, the user is sent back and shown an error toast.
                AppNavigator.getInstance().back();
                Toast.makeText(getActivity(), getResources().getString(R.string.error_load_page), Toast.LENGTH_LONG).show();
            }

            // JavaScript is enabled before observePage triggers the first content load.
            binding.webView.getSettings().setJavaScriptEnabled(true);
            this.observePage();

        } else {
            this.goBack();
        }


        return root;
    }

    private void onBackClicked(View view) {
        this.onBack();
    }

    private void onRetry(View view) {
        this.observePage();
    }

    public void onBack() {
        this.goBack();
    }

    public final void goBack() {
        AppNavigator.getInstance().back();
    }


}
