/*
 * Builds a new NotificationDataSource each time the paging library asks for one, passing it the
 * filter given at construction. Each new instance is published through mutableLiveData so
 * observers can reach the current source, and getServerResponse reads from whichever instance
 * create made last.
 */
package com.ralnolia.apps.droid.models.datasources;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;
import androidx.paging.DataSource;

import com.ralnolia.apps.droid.models.ANotificationFilter;
import com.ralnolia.apps.droid.models.viewmodels.ANotificationList;

public class NotificationListDataSourceFactory extends DataSource.Factory
{
    public MutableLiveData<NotificationDataSource> mutableLiveData;
    private NotificationDataSource dataSource;
    private ANotificationFilter filter;

    public NotificationListDataSourceFactory(ANotificationFilter filter) {
        this.filter = filter;
        this.mutableLiveData = new MutableLiveData<>();
    }

    @NonNull
    @Override
    public DataSource create() {
        // Each call replaces the held instance, so later getServerResponse calls go to this newest
        // source.
        dataSource = new NotificationDataSource(filter);
        mutableLiveData.setValue(dataSource);
        return dataSource;
    }

    public MutableLiveData<NotificationDataSource> getMutableLiveData() {
        return mutableLiveData;
    }

    public ANotificationList getServerResponse(){
        return dataSource.getServerResponse();
    }
}
