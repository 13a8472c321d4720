/*
 * Shows one store's products in a paged list, with a header of store details, pull-to-refresh and
 * a filter dialog. onCreateView reads the store that newInstance put in the arguments, builds a
 * first-page filter on its id, fills the header, then setupRefresh starts observing.
 * observeProducts wires the view model's paged list, network state and initial state to a fresh
 * adapter, and the state callbacks feed updateLoadingState, which drives the progress bar, swipe
 * refresh and empty view. A dialog result, a pull to refresh or a snackbar retry each
 * re-initialise the view model with a filter; with no arguments or no store the fragment navigates
 * back instead.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.ralnolia.apps.droid.models.AProductFilter;
import com.ralnolia.apps.droid.models.AStore;
import com.ralnolia.apps.droid.models.enums.NetworkState;
import com.ralnolia.apps.droid.models.viewmodels.ProductListViewModel;
import com.arbaeenapp.apps.android.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.load.DecodeFormat;
import com.google.android.material.snackbar.Snackbar;

public class ProductListFragment extends Fragment {

    /**
     * Set in onCreateView, so every method that touches views may only run after inflation.
     */
    public ProductListBinding binding;

    public ProductListViewModel viewModel;
    public ProductListAdapter adapter;
    /**
     * Starts as page 1 with the store id as its only criterion; applyFilter replaces it and reload
     * changes its page in place.
     */
    public AProductFilter filter;
    /**
     * Becomes true after the first dialog result and is passed back to the dialog when it reopens.
     */
    public boolean hasFilter;
    public AStore store;

    private void onNetworkStateChanged(AProductFilter selectedFilter, NetworkState networkState) {
        adapter.setNetworkState(networkState);
        updateLoadingState(networkState, false);
        // An empty message shows no snackbar. Retry re-initialises with the filter captured when
        // this observer was registered.
        if (networkState.getMsg(getActivity()).length() > 0) {
            Snackbar.make(binding.recyclerView, networkState.getMsg(getActivity()), Snackbar.LENGTH_INDEFINITE)
                    .setAction(R.string.retry, (View v) -> {
                        retryLoad(selectedFilter, v);
                    })
                    .show();
        }
    }

    private void applyFilter(AProductFilter newFilter) {
        this.filter = newFilter;
        this.hasFilter = true;
        observeProducts(newFilter);
        // Forcing with a null state turns the swipe spinner on while the new filter's first
        // results load.
        updateLoadingState(null, true);
    }

    private void reload() {
        // Refresh restarts from the first page. This mutates the same filter object that
        // showFilterDialog hands to the dialog.
        this.filter.setPage(1);
        observeProducts(this.filter);
    }

    public static ProductListFragment newInstance(AStore store) {
        ProductListFragment fragment = new ProductListFragment();
        Bundle args = new Bundle();
        // The key must match the one read back in onCreateView.
        args.putParcelable("STORE", store);
        fragment.setArguments(args);
        return fragment;
    }

    public void showStoreInfo() {
        StoreInfoDialog dialog = new StoreInfoDialog();
        dialog.setStore(this.store);
        dialog.show(this.getChildFragmentManager(), "");
    }

    /**
     * A null or LOADING state means the load is still running. force only decides whether
     * binding.swipeRefresh's refreshing flag is touched. The other views follow the state on every call.
     */
    public final void updateLoadingState(NetworkState networkState, boolean force) {
        if(force) {
            binding.swipeRefresh.setRefreshing(networkState == null || networkState == NetworkState.LOADING);
        }
        binding.progressBar.setVisibility(networkState != null && networkState != NetworkState.LOADING ? View.GONE : View.VISIBLE);

        if(networkState != null && networkState != NetworkState.LOADING) {
            binding.swipeRefresh.setEnabled(true);
        } else {
            binding.swipeRefresh.setEnabled(false);
        }

        // When the list has items, the empty view stays hidden. When it has none, the empty view
        // appears only once the state is neither null nor LOADING.
        if (adapter.getItemCount() > 0) {
            binding.emptyView.setVisibility(View.GONE);
        } else {
            if(networkState != null && networkState != NetworkState.LOADING) {
                binding.emptyView.setVisibility(View.VISIBLE);
            } else {
                binding.emptyView.setVisibility(View.GONE);
            }
        }
    }

    public final void observeProducts(AProductFilter selectedFilter) {
        // ViewModelProviders.of(this) returns the same view model for this fragment on each call,
        // so a new filter re-initialises it rather than creating another. A new adapter is built
        // and attached each time.
        viewModel = ViewModelProviders.of(this).get(ProductListViewModel.class);
        viewModel.init(selectedFilter);
        adapter = new ProductListAdapter();
        // Observers are tied to the view lifecycle, so updates stop once the view is destroyed.
        viewModel.pagedListLiveData.observe(getViewLifecycleOwner(), adapter::submitList);
        viewModel.networkState.observe(getViewLifecycleOwner(),
                networkState -> onNetworkStateChanged(selectedFilter, networkState));
        viewModel.initialState.observe(getViewLifecycleOwner(), this::onInitialStateChanged);
        binding.recyclerView.setAdapter(adapter);
    }

    public void showFilterDialog() {
        FilterDialog filterDialog = FilterDialog.newInstance(newFilter -> applyFilter(newFilter));
        filterDialog.setFilter(this.filter);
        filterDialog.setHasFilter(this.hasFilter);
        filterDialog.setStore(this.store);
        filterDialog.show(this.getChildFragmentManager(), "");
    }

    public final void setupFilterButton() {
        binding.filterButton.setVisibility(View.VISIBLE);
        binding.filterButton.setText(getString(R.string.filter));
    }

    public final void setupRefresh() {
        observeProducts(filter);
        updateLoadingState(null, true);
        binding.swipeRefresh.setOnRefreshListener(() -> {
            reload();
        });

        // Stays disabled until updateLoadingState receives a state other than null or LOADING.
        binding.swipeRefresh.setEnabled(false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        binding = ProductListBinding.inflate(inflater, container, false);
        ConstraintLayout rootView = binding.getRoot();

        setupFilterButton();
        if(getArguments() != null) {
            this.store = getArguments().getParcelable("STORE");
            if(this.store != null) {
                // The store id is turned into a string inside a one-element array, and the other
                // criteria are left null.
                this.filter = new AProductFilter(1, null, null, null, new String[]{this.store.getId() + ""}, null);

                binding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
                binding.recyclerView.setHasFixedSize(true);

                binding.storeTitle.setText(this.store.getTitle());
                binding.storeManager.setText(this.store.getManager().getFullname());
                binding.storePlace.setText(this.store.getCountry().getTitle() + " - " + this.store.getCity().getTitle());

                Glide.with(getActivity()).load(this.store.getLogoUrlWithBaseUrl())
                        .apply(new RequestOptions()
                                .dontTransform()
                                .format(DecodeFormat.PREFER_ARGB_8888)
                                .override(Integer.MIN_VALUE)).into(binding.storeLogo);

                initViews();
            } else {
                // Without a store there is nothing to list, so the fragment goes back. The same
                // happens in the else branch below when no arguments were given.
                AppNavigator.getInstance().back();
            }
        } else {
            AppNavigator.getInstance().back();
        }

        binding.back.setOnClickListener(ProductListFragment::onLinkClick);
        binding.storeInfoButton.setOnClickListener(this::onStoreInfoClick);
        binding.filterButton.setOnClickListener(this::onFilterClick);

        return rootView;
    }

    private void retryLoad(AProductFilter selectedFilter, View v) {
        viewModel.init(selectedFilter);
    }

    /**
     * Only the initial-state callback forces the swipe refresh flag. Network-state updates pass
     * false and leave it alone.
     */
    private void onInitialStateChanged(NetworkState networkState) {
        updateLoadingState(networkState, true);
    }

    public static void onLinkClick(View v) {
        AppNavigator.getInstance().back();
    }

    private void onStoreInfoClick(View v) {
        showStoreInfo();
    }

    private void onFilterClick(View v) {
        showFilterDialog();
    }

    /**
     * Kept separate from onCreateView, which calls it only after the store header and the filter
     * are ready.
     */
    public void initViews() {
        setupRefresh();
    }
}
