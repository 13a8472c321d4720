/*
 * Builds, on init, a paged product list for an AProductFilter plus its network and initial-load
 * states. One ProductListDataSourceFactory feeds two things: the LivePagedListBuilder, configured
 * for pages of 20 with placeholders, and myDataSource, which switchMap follows to expose the
 * current data source's states. Until init runs, all public fields are null.
 */
package com.ralnolia.apps.droid.models.viewmodels;

import androidx.lifecycle.LiveData;

import com.ralnolia.apps.droid.models.AProduct;
import com.ralnolia.apps.droid.models.AProductFilter;
import com.ralnolia.apps.droid.models.datasources.ProductListDataSource;
import com.ralnolia.apps.droid.models.datasources.ProductListDataSourceFactory;
import com.ralnolia.apps.droid.models.enums.NetworkState;

import unnamed.LivePagedListBuilder;
import androidx.lifecycle.ViewModel;
import androidx.paging.PagedList;
import unnamed.Transformations;

public class ProductListViewModel extends ViewModel {

    public LiveData<PagedList<AProduct>> pagedListLiveData;
    public LiveData<NetworkState> networkState;
    public LiveData<NetworkState> initialState;
    public AProductFilter filter;
    public LiveData<ProductListDataSource> myDataSource;


    /**
     * Each call builds a fresh factory and replaces the fields, and observers attached to earlier
     * LiveData stay on the old source.
     */
    public void init(AProductFilter filter1) {
        this.filter = filter1;
        ProductListDataSourceFactory sourceFactory = new ProductListDataSourceFactory(filter);
        myDataSource = sourceFactory.getMutableLiveData();
        networkState = Transformations.switchMap(myDataSource, ProductListDataSource::getNetworkState);
        initialState = Transformations.switchMap(myDataSource, ProductListDataSource::getInitialLoading);

        PagedList.Config config = (new PagedList.Config.Builder()).setEnablePlaceholders(true).setPageSize(20).build();

        pagedListLiveData = (new LivePagedListBuilder(sourceFactory, config)).build();
    }
}
