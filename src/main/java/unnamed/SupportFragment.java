/*
 * Shows the server page named "support" through StaticPageFragment. onCreateView builds the
 * general layout, titles and wires the app bar, picks the page name and view model, then starts
 * observing the page.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ralnolia.apps.droid.SanaActivity;
import com.ralnolia.apps.droid.models.viewmodels.AStaticPageViewModel;
import com.arbaeenapp.apps.android.R;

/**
 * The support page (how to reach the team): the server's "support" page, shown like the about and contact pages.
 */
public class SupportFragment extends StaticPageFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentGeneralBinding.inflate(inflater, container, false);
        activity = (SanaActivity) getActivity();
        // The page name and the view model must both be set before observePage runs.
        pageName = "support";
        binding.appBar.titleText.setText(getString(R.string.support));
        // The action button is hidden on this page, and back leaves it.
        binding.appBar.actionButton.setVisibility(View.GONE);
        binding.appBar.backButton.setOnClickListener(view -> goBack());
        viewModel = ViewModelProviders.of(this).get(AStaticPageViewModel.class);
        observePage();
        return binding.getRootView();
    }
}
