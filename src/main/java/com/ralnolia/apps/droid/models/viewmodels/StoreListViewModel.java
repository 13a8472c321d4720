/*
 * Builds, on init, a paged store list for an AStoreFilter together with network and initial-load
 * states. A single StoreListDataSourceFactory is shared: LivePagedListBuilder pulls pages of 20
 * with placeholders from it, and switchMap over its data-source LiveData yields the two state
 * streams. The fields stay null before init.
 */
package com.ralnolia.apps.droid.models.viewmodels;

import androidx.lifecycle.LiveData;

import com.ralnolia.apps.droid.models.AStore;
import com.ralnolia.apps.droid.models.AStoreFilter;
import com.ralnolia.apps.droid.models.datasources.StoreListDataSource;
import com.ralnolia.apps.droid.models.datasources.StoreListDataSourceFactory;
import com.ralnolia.apps.droid.models.enums.NetworkState;

import unnamed.LivePagedListBuilder;
import androidx.lifecycle.ViewModel;
import androidx.paging.PagedList;
import unnamed.Transformations;

public class StoreListViewModel extends ViewModel {

    public LiveData<PagedList<AStore>> pagedListLiveData;
    public LiveData<NetworkState> networkState;
    public LiveData<NetworkState> initialState;
    public AStoreFilter filter;
    public LiveData<StoreListDataSource> myDataSource;


    /**
     * Calling init again swaps in new LiveData for every field, and observers that held the
     * earlier objects stay on them.
     */
    public void init(AStoreFilter filter1) {
        this.filter = filter1;
        StoreListDataSourceFactory sourceFactory = new StoreListDataSourceFactory(filter);
        myDataSource = sourceFactory.getMutableLiveData();
        networkState = Transformations.switchMap(myDataSource, StoreListDataSource::getNetworkState);
        initialState = Transformations.switchMap(myDataSource, StoreListDataSource::getInitialLoading);

        PagedList.Config config = (new PagedList.Config.Builder()).setEnablePlaceholders(true).setPageSize(20).build();

        pagedListLiveData = (new LivePagedListBuilder(sourceFactory, config)).build();
    }
}
