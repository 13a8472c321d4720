/*
 * Builds a paged list of Loca entries for an ALocationFilter with the Paging library, taking its
 * page size from the filter. The factory publishes each data source through myDataSource, and the
 * network state fields switch to whichever source is current. Public fields stay null until init
 * runs.
 */
package com.ralnolia.apps.droid.models.viewmodels;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;
import androidx.paging.LivePagedListBuilder;
import androidx.paging.PagedList;

import com.ralnolia.apps.droid.models.ALocationFilter;
import com.ralnolia.apps.droid.models.Loca;
import com.ralnolia.apps.droid.models.datasources.LocationListDataSource;
import com.ralnolia.apps.droid.models.datasources.LocationsDataSourceFactory;
import com.ralnolia.apps.droid.models.enums.NetworkState;

public class EvaluationLocationsViewModel extends ViewModel {


    public LiveData<PagedList<Loca>> pagedListLiveData;
    public LiveData<NetworkState> networkState;
    public LiveData<NetworkState> initialState;
    public LiveData<LocationListDataSource> myDataSource;
    public ALocationFilter filter;

    /**
     * filter must be non-null because its page size is read below; calling init again replaces
     * every LiveData.
     */
    public void init(ALocationFilter filter) {
        this.filter = filter;
        LocationsDataSourceFactory factory = new LocationsDataSourceFactory(filter);

        myDataSource = factory.getMutableLiveData();
        // switchMap follows the current data source, so state keeps updating after the factory
        // creates a replacement source.
        networkState = Transformations.switchMap(myDataSource, LocationListDataSource::getNetworkState);
        initialState = Transformations.switchMap(myDataSource, LocationListDataSource::getInitialLoading);
        // Page size comes from the filter; the initial load defaults to three times it, so a page
        // size of 10 asks for 30 items first.
        PagedList.Config config = (new PagedList.Config.Builder()).setEnablePlaceholders(true).
                setPageSize(filter.getPageSize()).build();
        pagedListLiveData = (new LivePagedListBuilder<>(factory, config)).build();
    }

}
