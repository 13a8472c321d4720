/*
 * Builds, on init, a paged list of place needs for the given APlaceNeedListFilter, along with its
 * network and initial-load states. The factory made from the filter feeds two things:
 * LivePagedListBuilder, which loads pages of 20 with placeholders, and myDataSource, from which
 * switchMap derives the two state streams. The public fields remain null until init is called.
 */
package com.ralnolia.apps.droid.models.viewmodels;

import androidx.lifecycle.LiveData;

import com.ralnolia.apps.droid.models.APlaceNeed;
import com.ralnolia.apps.droid.models.APlaceNeedListFilter;
import com.ralnolia.apps.droid.models.datasources.PlaceNeedListDataSource;
import com.ralnolia.apps.droid.models.datasources.PlaceNeedListDataSourceFactory;
import com.ralnolia.apps.droid.models.enums.NetworkState;

import unnamed.LivePagedListBuilder;
import androidx.lifecycle.ViewModel;
import androidx.paging.PagedList;
import unnamed.Transformations;

public class PLaceNeedListViewModel extends ViewModel {

    public LiveData<PagedList<APlaceNeed>> pagedListLiveData;
    public LiveData<NetworkState> networkState;
    public LiveData<NetworkState> initialState;
    public APlaceNeedListFilter filter;
    public LiveData<PlaceNeedListDataSource> myDataSource;


    /**
     * A second call builds a new factory and replaces all fields, so observers must subscribe
     * again to the new LiveData objects.
     */
    public void init(APlaceNeedListFilter filter1) {
        this.filter = filter1;
        PlaceNeedListDataSourceFactory sourceFactory = new PlaceNeedListDataSourceFactory(filter);
        myDataSource = sourceFactory.getMutableLiveData();
        networkState = Transformations.switchMap(myDataSource, PlaceNeedListDataSource::getNetworkState);
        initialState = Transformations.switchMap(myDataSource, PlaceNeedListDataSource::getInitialLoading);

        PagedList.Config config = (new PagedList.Config.Builder()).setEnablePlaceholders(true).setPageSize(20).build();

        pagedListLiveData = (new LivePagedListBuilder(sourceFactory, config)).build();
    }
}
