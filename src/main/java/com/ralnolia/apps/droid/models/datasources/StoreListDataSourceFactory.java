/*
 * Wraps StoreListDataSource creation for the paging library: every create call builds a new source
 * from the one filter given at construction. It records that source for getServerResponse and
 * publishes it through mutableLiveData.
 */
package com.ralnolia.apps.droid.models.datasources;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;
import androidx.paging.DataSource;

import com.ralnolia.apps.droid.models.AStoreFilter;
import com.ralnolia.apps.droid.models.AStoreList;

public class StoreListDataSourceFactory extends DataSource.Factory {

    public MutableLiveData<StoreListDataSource> mutableLiveData;
    private StoreListDataSource dataSource;
    private AStoreFilter filter;

    public StoreListDataSourceFactory(AStoreFilter filter) {
        this.filter = filter;
        this.mutableLiveData = new MutableLiveData<>();
    }

    @NonNull
    @Override
    public DataSource create() {
        dataSource = new StoreListDataSource(filter);
        mutableLiveData.setValue(dataSource);
        return dataSource;
    }

    public MutableLiveData<StoreListDataSource> getMutableLiveData() {
        return mutableLiveData;
    }

    public AStoreList getServerResponse(){
        // Returns the latest successful result of the most recently created source.
        return dataSource.getServerResponse();
    }
}
