/*
 * Creates a new PlaceNeedListDataSource on every create call, always with the same filter object,
 * and publishes each instance through mutableLiveData so observers can reach its state streams.
 */
package com.ralnolia.apps.droid.models.datasources;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;
import androidx.paging.DataSource;

import com.ralnolia.apps.droid.models.APlaceNeedListFilter;
import com.ralnolia.apps.droid.models.viewmodels.APlaceNeedList;

public class PlaceNeedListDataSourceFactory extends DataSource.Factory {

    public MutableLiveData<PlaceNeedListDataSource> mutableLiveData;
    private PlaceNeedListDataSource dataSource;
    private APlaceNeedListFilter filter;

    public PlaceNeedListDataSourceFactory(APlaceNeedListFilter filter) {
        this.filter = filter;
        this.mutableLiveData = new MutableLiveData<>();
    }

    @NonNull
    @Override
    public DataSource create() {
        // The filter is shared, so a source made after an earlier one advanced its page starts
        // from that advanced page.
        dataSource = new PlaceNeedListDataSource(filter);
        mutableLiveData.setValue(dataSource);
        return dataSource;
    }

    public MutableLiveData<PlaceNeedListDataSource> getMutableLiveData() {
        return mutableLiveData;
    }

    public APlaceNeedList getServerResponse(){
        return dataSource.getServerResponse();
    }
}
