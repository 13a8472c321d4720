/*
 * Builds a paged list of donate subject cars for a given filter using the Paging library. The
 * factory publishes each data source it creates through myDataSource, and the two network state
 * fields follow whichever source is current. The public fields stay null until init runs.
 */
package com.ralnolia.apps.droid.models.viewmodels;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;
import androidx.paging.LivePagedListBuilder;
import androidx.paging.PagedList;

import com.ralnolia.apps.droid.models.ADonateSubjectCar;
import com.ralnolia.apps.droid.models.ADonateSubjectCarFilter;
import com.ralnolia.apps.droid.models.datasources.DonateCarListDataSource;
import com.ralnolia.apps.droid.models.datasources.DonateCarListDataSourceFactory;
import com.ralnolia.apps.droid.models.enums.NetworkState;

public class DonateCarListViewModel extends ViewModel {


    public LiveData<PagedList<ADonateSubjectCar>> pagedListLiveData;
    public LiveData<NetworkState> networkState;
    public LiveData<NetworkState> initialState;
    public LiveData<DonateCarListDataSource> myDataSource;
    public ADonateSubjectCarFilter filter;

    /**
     * Must be called before any public field is read. Calling it again builds a new factory and
     * replaces every LiveData, so observers of the old ones stop getting updates.
     */
    public void init(ADonateSubjectCarFilter filter) {
        this.filter = filter;

        DonateCarListDataSourceFactory factory = new DonateCarListDataSourceFactory(filter);
        myDataSource = factory.getMutableLiveData();
        // switchMap moves to the new source's state whenever the factory emits a new data source,
        // such as after the list is invalidated, instead of staying on a stale one.
        networkState = Transformations.switchMap(myDataSource, DonateCarListDataSource::getNetworkState);
        initialState = Transformations.switchMap(myDataSource, DonateCarListDataSource::getInitialLoading);
        // Pages of 20 with placeholders, so the list reports its full size and shows nulls for
        // rows not yet loaded.
        PagedList.Config config = (new PagedList.Config.Builder()).setEnablePlaceholders(true).
                setPageSize(20).build();
        // The paged list only starts loading once this LiveData has an active observer.
        pagedListLiveData = (new LivePagedListBuilder<>(factory, config)).build();
    }

}
