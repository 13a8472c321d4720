/*
 * Shows the server page named "terms" through StaticPageFragment, in the same way as the support
 * page. onCreateView sets the title, hides the action button, wires back, sets the page name and
 * view model, and then observes the page.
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
 * The terms and conditions page: the server's "terms" page, shown like the about and contact pages.
 */
public class TermsFragment extends StaticPageFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentGeneralBinding.inflate(inflater, container, false);
        activity = (SanaActivity) getActivity();
        // The page name and the view model are set before observePage, which reads them.
        pageName = "terms";
        binding.appBar.titleText.setText(getString(R.string.terms));
        binding.appBar.actionButton.setVisibility(View.GONE);
        binding.appBar.backButton.setOnClickListener(view -> goBack());
        viewModel = ViewModelProviders.of(this).get(AStaticPageViewModel.class);
        observePage();
        return binding.getRootView();
    }
}
