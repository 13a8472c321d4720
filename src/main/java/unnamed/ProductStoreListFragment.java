/*
 * Shows a two-tab list screen, products on tab 0 and stores on tab 1, in a single RecyclerView
 * whose paged adapter is replaced whenever a tab or filter changes. Each load takes the view model
 * held for this fragment, initialises it with the current filter, builds a new adapter and
 * observes the paged list, network state and initial state for the lifetime of the view.
 * updateLoadingState turns those states into the swipe-refresh spinner, the progress bar and the
 * error layout, and a non-empty state message becomes a snackbar with a retry action. When a tab
 * is selected, the current tab's filter is reset and reloaded, but only while a network connection
 * is reported; the filter button opens a product dialog or a store bottom sheet, depending on the
 * current tab.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.lifecycle.ViewModelProviders;

import com.ralnolia.apps.droid.models.AProductFilter;
import com.ralnolia.apps.droid.models.AStoreFilter;
import com.ralnolia.apps.droid.models.enums.NetworkState;
import com.ralnolia.apps.droid.models.viewmodels.ProductListViewModel;
import com.ralnolia.apps.droid.models.viewmodels.StoreListViewModel;
import com.ralnolia.apps.droid.utils.NetworkHelper;
import com.arbaeenapp.apps.android.R;
import com.google.android.material.snackbar.Snackbar;
import com.flyco.tablayout.listener.OnTabSelectListener;

public class ProductStoreListFragment extends Fragment {
    public ListLayoutBinding binding;
    /**
     * Filled from string resources in onCreateView before setTabData; index 0 is products and
     * index 1 is stores.
     */
    public String[] tabTitles = {"", ""};
    public ProductListViewModel productViewModel;
    public StoreListAdapter storeAdapter;
    public ProductListAdapter productAdapter;
    /**
     * Page 1 with every other criterion null; resetFilters rebuilds this same default when the
     * products tab is reset.
     */
    public AProductFilter productFilter = new AProductFilter(1, null, null, null, null, null);
    /**
     * Null until setupStores, the refresh listener or the store filter sheet creates one;
     * reloadCurrentTab is registered only by setupStores, which assigns it first.
     */
    public AStoreFilter storeFilter;
    /**
     * Set to true once either filter dialog returns a filter, and passed to both dialogs; nothing
     * in this class sets it back to false.
     */
    public boolean filterApplied;
    /**
     * The retry action re-initialises the view model with the filter captured when loadProducts
     * registered this observer, which may differ from the current productFilter field.
     */
    private void onProductStateChanged(AProductFilter productFilter, NetworkState networkState) {
        productAdapter.setNetworkState(networkState);
        updateLoadingState(networkState, false);
        if (networkState.getMsg(getActivity()).length() > 0) {
            Snackbar.make(binding.recyclerView, networkState.getMsg(getActivity()), Snackbar.LENGTH_INDEFINITE).setAction(R.string.retry, v -> retryProductLoad(productFilter, v)).show();
        }
    }

    private void retryProductLoad(AProductFilter productFilter, View v) {
        productViewModel.init(productFilter);
    }

    private void onProductInitialState(NetworkState networkState) {
        updateLoadingState(networkState, true);
    }

    /**
     * Unlike products, the store view model is not kept in a field, so the retry action uses the
     * instance that loadStores captured.
     */
    private void onStoreStateChanged(StoreListViewModel storeViewModel, AStoreFilter storeFilter, NetworkState networkState) {
        storeAdapter.setNetworkState(networkState);
        updateLoadingState(networkState, false);
        if (networkState.getMsg(getActivity()).length() > 0) {
            Snackbar.make(binding.recyclerView, networkState.getMsg(getActivity()), Snackbar.LENGTH_INDEFINITE).setAction(R.string.retry, v -> retryStoreLoad(storeViewModel, storeFilter, v)).show();
        }
    }

    private void onStoreInitialState(NetworkState networkState) {
        updateLoadingState(networkState, true);
    }

    /**
     * Changes the page of the existing filter object in place instead of building a new one, then
     * reloads from page 1.
     */
    private void reloadCurrentTab() {
        if (binding.tabLayout.getCurrentTab() == 0) {
            productFilter.setPage(1);
            loadProducts(productFilter);
        } else {
            storeFilter.setPage(1);
            loadStores(storeFilter);
        }
    }

    public static void retryStoreLoad(StoreListViewModel storeViewModel, AStoreFilter storeFilter, View v) {
        storeViewModel.init(storeFilter);
    }

    /**
     * A null state is treated as LOADING. isInitial only controls the swipe spinner, while the
     * progress bar and the swipe-enabled flag follow every state. The error layout shows only when
     * the current tab's adapter is empty and the state is neither null nor LOADING. Example: tab
     * 1, an empty store adapter and a failed state show the error layout; with tab 1 current and
     * no store adapter yet, the product adapter's count decides, so productAdapter must already
     * exist.
     */
    public final void updateLoadingState(NetworkState networkState, boolean isInitial) {
        if (isInitial) {
            binding.swipeRefresh.setRefreshing(networkState == null || networkState == NetworkState.LOADING);
        }
        binding.progressBar.setVisibility(networkState == null || networkState == NetworkState.LOADING ? View.VISIBLE : View.GONE);
        if (networkState == null || networkState == NetworkState.LOADING) {
            binding.swipeRefresh.setEnabled(false);
        } else {
            binding.swipeRefresh.setEnabled(true);
        }
        // Swipe-to-refresh is disabled while loading, so a pull cannot start a second load on top
        // of the running one.
        if (binding.tabLayout.getCurrentTab() == 1 && storeAdapter != null) {
            if (storeAdapter.getItemCount() > 0) {
                //load more errors to snackbar
                binding.errorLayout.setVisibility(View.GONE);
            } else {
                if (networkState == null || networkState == NetworkState.LOADING) {
                    //progressbar shown, hide everything else
                    binding.errorLayout.setVisibility(View.GONE);
                } else {
                    //error and no data, show retry
                    binding.errorLayout.setVisibility(View.VISIBLE);
                }
            }
        } else {
            if (productAdapter.getItemCount() > 0) {
                //load more errors to snackbar
                binding.errorLayout.setVisibility(View.GONE);
            } else {
                if (networkState == null || networkState == NetworkState.LOADING) {
                    //progressbar shown, hide everything else
                    binding.errorLayout.setVisibility(View.GONE);
                } else {
                    //error and no data, show retry
                    binding.errorLayout.setVisibility(View.VISIBLE);
                }
            }
        }
    }


    /**
     * ViewModelProviders returns the same view model for this fragment on later calls, so init
     * moves that instance to the new filter. A new adapter is built and set on each call, which
     * replaces whatever list was shown before.
     */
    public final void loadProducts(AProductFilter productFilter) {
        productViewModel = ViewModelProviders.of(this).get(ProductListViewModel.class);
        productViewModel.init(productFilter);
        productAdapter = new ProductListAdapter();
        productViewModel.pagedListLiveData.observe(getViewLifecycleOwner(), productAdapter::submitList);
        productViewModel.networkState.observe(getViewLifecycleOwner(), networkState -> onProductStateChanged(productFilter, networkState));
        productViewModel.initialState.observe(getViewLifecycleOwner(), networkState -> onProductInitialState(networkState));
        binding.recyclerView.setAdapter(productAdapter);
    }

    /**
     * The store view model stays local; only the observer lambdas and the retry action keep a
     * reference to it.
     */
    public final void loadStores(AStoreFilter storeFilter) {
        StoreListViewModel storeViewModel = ViewModelProviders.of(this).get(StoreListViewModel.class);
        storeViewModel.init(storeFilter);
        storeAdapter = new StoreListAdapter();
        // The store observers are bound to the view lifecycle and end with the view.
        storeViewModel.pagedListLiveData.observe(getViewLifecycleOwner(), storeAdapter::submitList);
        storeViewModel.networkState.observe(getViewLifecycleOwner(), networkState -> onStoreStateChanged(storeViewModel, storeFilter, networkState));
        storeViewModel.initialState.observe(getViewLifecycleOwner(), networkState -> onStoreInitialState(networkState));
        binding.recyclerView.setAdapter(storeAdapter);
    }

    /**
     * Any exception thrown while building or showing either dialog is caught and ignored, which
     * leaves the screen unchanged.
     */
    public void showFilterDialog() {
        try {
            if (binding.tabLayout.getCurrentTab() == 0) {
                FilterDialog dialog = FilterDialog.newInstance(filter -> {
                    productFilter = filter;
                    filterApplied = true;
                    loadProducts(productFilter);
                    // Passing null forces the loading look (spinner, progress bar, swipe disabled)
                    // until an observed state replaces it.
                    updateLoadingState(null, true);
                });
                dialog.setFilter(productFilter);
                dialog.setHasFilter(filterApplied);
                dialog.setStore(null);
                dialog.show(getChildFragmentManager(), "");
            } else {
                final StoreFilterBottomSheet sheet = StoreFilterBottomSheet.newInstance(filter -> {
                    storeFilter = filter;
                    filterApplied = true;
                    loadStores(storeFilter);
                    updateLoadingState(null, true);
                });
                // Creates a page-1 default on first use so the sheet always gets a non-null filter
                // to show.
                if (storeFilter == null) storeFilter = new AStoreFilter(1, null, null, null);
                sheet.setFilter(storeFilter);
                sheet.setPrefill(filterApplied);
                sheet.show(getChildFragmentManager(), "");
            }
        } catch (Exception e) {
        }
    }

    /**
     * When no connection is reported, nothing happens, so after a tab switch the list of the
     * previous tab stays on screen.
     */
    public final void resetFilters() {
        if (NetworkHelper.isConnected(getActivity())) {
            if (binding.tabLayout.getCurrentTab() == 0) {
                productFilter = new AProductFilter(1, null, null, null, null, null);
                // Also installs the refresh listener again, replacing the one installed by
                // setupStores.
                setupProducts();
            } else {
                storeFilter = new AStoreFilter(1, null, null, null);
                setupStores();
            }
        }
    }

    /**
     * The hosting activity must implement ToolbarHost; the title view is looked up inside the
     * toolbar by the library's title id.
     */
    public final void setupToolbar(View view) {
        final Toolbar toolbar = view.findViewById(R.id.app_bar);
        ((ToolbarHost) getActivity()).setSupportActionBar(toolbar);
        final TextView title = toolbar.findViewById(com.rey.material.R.id.title);
        title.setText(getString(R.string.store_));
    }

    /**
     * Loads products and installs a refresh listener that reloads whichever tab is current,
     * creating a default store filter if none exists.
     */
    public final void setupProducts() {
        loadProducts(productFilter);
        updateLoadingState(null, true);
        binding.swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (binding.tabLayout.getCurrentTab() == 0) {
                    productFilter.setPage(1);
                    loadProducts(productFilter);
                } else {
                    if (storeFilter == null) storeFilter = new AStoreFilter(1, null, null, null);
                    storeFilter.setPage(1);
                    loadStores(storeFilter);
                }
            }
        });
        // Stays disabled until updateLoadingState sees a state other than null or LOADING.
        binding.swipeRefresh.setEnabled(false);
    }

    /**
     * Always starts from a fresh page-1 store filter, dropping any filter chosen earlier.
     */
    public final void setupStores() {
        storeFilter = new AStoreFilter(1, null, null, null);
        loadStores(storeFilter);
        updateLoadingState(null, true);
        binding.swipeRefresh.setOnRefreshListener(() -> {
            reloadCurrentTab();
        });
        binding.swipeRefresh.setEnabled(false);
    }

    /**
     * The layout manager and tab titles are set up before setupProducts attaches the first
     * adapter, and the listeners are in place before the view is returned.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = ListLayoutBinding.inflate(inflater, container, false);
        View view = binding.getRoot();
        setupToolbar(view);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.recyclerView.setHasFixedSize(true);
        tabTitles[0] = getString(R.string.products);
        tabTitles[1] = getString(R.string.stores);
        binding.tabLayout.setTabData(tabTitles);
        binding.tabLayout.setCurrentTab(0);
        binding.tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Both tabs take the same path; resetFilters picks products or stores from
                // getCurrentTab rather than from position.
                switch (position) {
                    case 0:
                        resetFilters();
                        break;
                    case 1:
                        resetFilters();
                        break;
                }
            }

            @Override
            public void onTabReselect(int position) {
            }
        });
        binding.filterBar.filterButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showFilterDialog();
            }
        });
        setupProducts();
        return view;
    }
}
