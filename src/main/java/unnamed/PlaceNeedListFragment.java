/*
 * Shows a paged list of place needs in a RecyclerView, with pull-to-refresh, a progress bar, a
 * retry snackbar and an add button for users whose place is verified. onCreateView builds the
 * view. loadList then gets the view model, initialises it with a filter and wires its paged list,
 * network state and initial state into a fresh adapter and into updateLoadingState. Refresh and
 * retry both call loadList again, so each reload puts a new adapter on the RecyclerView.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.lifecycle.ViewModelProviders;

import com.ralnolia.apps.droid.models.APlaceNeedListFilter;
import com.ralnolia.apps.droid.models.enums.NetworkState;
import com.ralnolia.apps.droid.models.viewmodels.PLaceNeedListViewModel;
import com.ralnolia.apps.droid.utils.AppSingleton;
import com.arbaeenapp.apps.android.R;
import com.google.android.material.snackbar.Snackbar;

/**
 * نمایش لیست
 */
public class PlaceNeedListFragment extends Fragment {
    
    public PLaceNeedListViewModel placeNeedListViewModel;
    /**
     * Set in onCreateView; every other method reaches its views through it, so none of them may
     * run before the view is created.
     */
    public FragmentPlaceNeedListBinding binding;
    //مدیریت داده های کاربر
    public AppSingleton appSingleton;
    public PlaceNeedAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentPlaceNeedListBinding.inflate(inflater, container, false);
        ConstraintLayout root = binding.getRoot();

        //تنظیم تولبار
        setupToolbar(root);

        appSingleton = AppSingleton.getAppSingleton(getActivity());
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.recyclerView.setHasFixedSize(true);

        // The add button shows only for a logged-in user with a positive place id and a verified
        // place. The checks short-circuit, so getPlace() is dereferenced only after the id and
        // null checks pass.
        if (appSingleton.getUser() != null && appSingleton.getUser().getProfile().getPlaceId() > 0
                && appSingleton.getUser().getProfile().getPlace() != null
                && appSingleton.getUser().getProfile().getPlace().isVerified()) {
            binding.addNeedButton.setVisibility(View.VISIBLE);
        } else {
            binding.addNeedButton.setVisibility(View.GONE);
        }

        APlaceNeedListFilter filter = new APlaceNeedListFilter(1, null);
        loadList(filter);
        // Shows the loading state at once, before the view model reports any state.
        updateLoadingState(null, true);

        // Pull down To refresh
        binding.swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                reloadList(PlaceNeedListFragment.this, new APlaceNeedListFilter(1, null));
            }
        });
        // Pull-to-refresh stays disabled until updateLoadingState receives a state other than null
        // or LOADING.
        binding.swipeRefreshLayout.setEnabled(false);

        binding.addNeedButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openNeedForm();
            }
        });
        return root;
    }

    public static void reloadList(PlaceNeedListFragment fragment, APlaceNeedListFilter filter) {
        fragment.loadList(filter);
    }

    /**
     * نمایش لیست
     */
    public final void loadList(APlaceNeedListFilter filter) {

        // ViewModelProviders.of(this) returns the view model scoped to this fragment, so repeated
        // loads reuse the same instance and re-initialise it with the new filter.
        placeNeedListViewModel = ViewModelProviders.of(this).get(PLaceNeedListViewModel.class);
        placeNeedListViewModel.init(filter);

        //Setup adapter
        adapter = new PlaceNeedAdapter(false, null);
        // These observers are tied to the view lifecycle owner, so they stop delivering once the
        // fragment's view is destroyed.
        placeNeedListViewModel.pagedListLiveData.observe(getViewLifecycleOwner(), adapter::submitList);

        placeNeedListViewModel.networkState.observe(getViewLifecycleOwner(), state -> {
            showNetworkMessage(filter, state);
        });

        placeNeedListViewModel.initialState.observe(getViewLifecycleOwner(), state -> {
            onInitialStateChanged(state);
        });
        binding.recyclerView.setAdapter(adapter);
    }

    /**
     * تنظیم تولبار
     */
    public final void setupToolbar(View v) {
        Toolbar toolbar = v.findViewById(R.id.app_bar);
        TextView toolbarTitle = toolbar.findViewById(com.rey.material.R.id.title);
        toolbarTitle.setText(getString(R.string.mookeb_needs));

        AppCompatButton btnShare = toolbar.findViewById(R.id.button_option_toolbar);
        btnShare.setVisibility(View.GONE);

        View back = toolbar.findViewById(R.id.back);
        back.setOnClickListener(PlaceNeedListFragment::navigateBack);
    }

    private void retryLoad(APlaceNeedListFilter filter, View view) {
        loadList(filter);
    }

    private void onInitialStateChanged(NetworkState state) {
        updateLoadingState(state, true);
    }

    /**
     * Null or LOADING counts as loading: the progress bar shows and pull-to-refresh is disabled.
     * The refresh spinner follows the same test only when indicateFetchingProcess is true. Any
     * other state hides the bar and turns the pull back on.
     */
    public final void updateLoadingState(NetworkState state, boolean indicateFetchingProcess) {
        if (indicateFetchingProcess)
            binding.swipeRefreshLayout.setRefreshing(state == null || state == NetworkState.LOADING);
        binding.progressBar.setVisibility(state == null || state == NetworkState.LOADING ? View.VISIBLE : View.GONE);
        if (state == null || state == NetworkState.LOADING) {
            binding.swipeRefreshLayout.setEnabled(false);
        } else {
            binding.swipeRefreshLayout.setEnabled(true);
        }
    }

    private void showNetworkMessage(APlaceNeedListFilter filter, NetworkState state) {
        adapter.setNetworkState(state);
        // Passing false keeps network-state updates from toggling the refresh spinner; only
        // initial-state changes and the first call in onCreateView drive it.
        updateLoadingState(state, false);

        // The snackbar appears only for a non-empty message and stays until it is dismissed. Its
        // retry action reloads with the same filter that produced the message.
        if (state.getMsg(getActivity()).length() > 0) {
            Snackbar
                    .make(binding.recyclerView, state.getMsg(getActivity()), Snackbar.LENGTH_INDEFINITE)
                    .setAction(R.string.retry, view1 -> retryLoad(filter, view1))
                    .show();
        }
    }

    //navigate to Place demand fragment
    public void openNeedForm() {
        PlaceDemandFragment fragment = PlaceDemandFragment.newInstance();
        AppContainer.getInstance().getNavigator().push(fragment);
    }

    //navigate to back page
    public static void navigateBack(View view) {
        AppContainer.getInstance().getNavigator().back();
    }
}
