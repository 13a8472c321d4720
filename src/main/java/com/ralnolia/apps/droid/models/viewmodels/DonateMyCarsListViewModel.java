/*
 * Builds a paged list of the donate subject cars returned for a filter by
 * DonateMyCarsListDataSource, using the Paging library. myDataSource carries each source the
 * factory creates, and the state fields are switched to it so they follow the current source.
 * Every public field is null until init is called.
 */
package com.ralnolia.apps.droid.models.viewmodels;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;
import androidx.paging.LivePagedListBuilder;
import androidx.paging.PagedList;

import com.ralnolia.apps.droid.models.ADonateSubjectCar;
import com.ralnolia.apps.droid.models.ADonateSubjectCarFilter;
import com.ralnolia.apps.droid.models.datasources.DonateMyCarsListDataSource;
import com.ralnolia.apps.droid.models.datasources.DonateMyCarsListDataSourceFactory;
import com.ralnolia.apps.droid.models.enums.NetworkState;

public class DonateMyCarsListViewModel extends ViewModel {

    public LiveData<PagedList<ADonateSubjectCar>> pagedListLiveData;
    public LiveData<NetworkState> networkState;
    public LiveData<NetworkState> initialState;
    public LiveData<DonateMyCarsListDataSource> myDataSource;
    public ADonateSubjectCarFilter filter;


    /**
     * Call before reading the fields; calling again builds a new factory and replaces all the
     * LiveData, so earlier observers stop getting updates.
     */
    public void init(ADonateSubjectCarFilter filter) {
        this.filter = filter;
        DonateMyCarsListDataSourceFactory factory = new DonateMyCarsListDataSourceFactory(filter);
        myDataSource = factory.getMutableLiveData();
        // switchMap drops the old source's state when the factory emits a new source, for example
        // after invalidation.
        networkState = Transformations.switchMap(myDataSource, DonateMyCarsListDataSource::getNetworkState);
        initialState = Transformations.switchMap(myDataSource, DonateMyCarsListDataSource::getInitialLoading);
        // Fixed page size of 20 with placeholders, matching the other donate list view models.
        PagedList.Config config = (new PagedList.Config.Builder()).setEnablePlaceholders(true).
                setPageSize(20).build();
        pagedListLiveData = (new LivePagedListBuilder<>(factory, config)).build();
    }
}
