/*
 * Builds a paged list of donation history entries for a filter with the Paging library. The
 * factory hands out each data source through myDataSource, and networkState and initialState are
 * switched to the current source so they keep working after the source is replaced. All public
 * fields are null until init runs.
 */
package com.ralnolia.apps.droid.models.viewmodels;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;
import androidx.paging.LivePagedListBuilder;
import androidx.paging.PagedList;

import com.ralnolia.apps.droid.models.ADonateHistory;
import com.ralnolia.apps.droid.models.ADonateHistoryFilter;
import com.ralnolia.apps.droid.models.datasources.DonateHistoryDataSource;
import com.ralnolia.apps.droid.models.datasources.DonateHistoryDataSourceFactory;
import com.ralnolia.apps.droid.models.enums.NetworkState;

public class DonateHistoryListViewModel extends ViewModel {

    public LiveData<PagedList<ADonateHistory>> pagedListLiveData;
    public LiveData<NetworkState> networkState;
    public LiveData<NetworkState> initialState;
    public LiveData<DonateHistoryDataSource> myDataSource; // this is the data source for the data changes that will be called at the paged list provider to get the paged data
    public ADonateHistoryFilter filter;

    /**
     * Must run before the fields are read; a second call replaces every LiveData, leaving
     * observers of the earlier ones without further updates.
     */
    public void init(ADonateHistoryFilter filter) {
        this.filter = filter;
        DonateHistoryDataSourceFactory factory = new DonateHistoryDataSourceFactory(filter);
        myDataSource = factory.getMutableLiveData();
        // initialState follows the first load, networkState follows the loads after it, both taken
        // from whichever source the factory last published.
        networkState = Transformations.switchMap(myDataSource, DonateHistoryDataSource::getNetworkState);
        initialState = Transformations.switchMap(myDataSource, DonateHistoryDataSource::getInitialLoading);
        // Page size 20 with placeholders, so unloaded rows appear as nulls while the total size is
        // already known.
        PagedList.Config config = (new PagedList.Config.Builder()).setEnablePlaceholders(true).
                setPageSize(20).build();
        pagedListLiveData = (new LivePagedListBuilder<>(factory, config)).build();
    }


}
