/*
 * Builds, on init, the paged notification list and its loading states for a screen. init makes a
 * NotificationListDataSourceFactory from the filter and follows the factory's current data source
 * to get the network and initial-load states. It also wraps the factory in a LivePagedListBuilder
 * that loads pages of 20 with placeholders. Every public field stays null until init runs.
 */
package com.ralnolia.apps.droid.models.viewmodels;

import androidx.lifecycle.LiveData;

import com.ralnolia.apps.droid.models.ANotification;
import com.ralnolia.apps.droid.models.ANotificationFilter;
import com.ralnolia.apps.droid.models.datasources.NotificationDataSource;
import com.ralnolia.apps.droid.models.datasources.NotificationListDataSourceFactory;
import com.ralnolia.apps.droid.models.enums.NetworkState;

import unnamed.LivePagedListBuilder;
import androidx.lifecycle.ViewModel;
import androidx.paging.PagedList;
import unnamed.Transformations;

public class NotificationListViewModel extends ViewModel {

    public LiveData<PagedList<ANotification>> pagedListLiveData;
    public LiveData<NetworkState> networkState;
    public LiveData<NetworkState> initialState;
    public ANotificationFilter filter;
    public LiveData<NotificationDataSource> myDataSource;


    /**
     * Calling init again replaces every field with new LiveData, and observers of the earlier
     * objects keep watching the old source.
     */
    public void init(ANotificationFilter filter1) {
        this.filter = filter1;
        NotificationListDataSourceFactory sourceFactory = new NotificationListDataSourceFactory(filter);
        myDataSource = sourceFactory.getMutableLiveData();
        networkState = Transformations.switchMap(myDataSource, NotificationDataSource::getNetworkState);
        initialState = Transformations.switchMap(myDataSource, NotificationDataSource::getInitialLoading);

        PagedList.Config config = (new PagedList.Config.Builder()).setEnablePlaceholders(true).setPageSize(20).build();

        pagedListLiveData = (new LivePagedListBuilder(sourceFactory, config)).build();
    }
}
