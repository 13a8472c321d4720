/*
 * Creates a LocationListDataSource over one shared location filter on each create call and posts
 * it to mutableLiveData, so observers follow the newest source's state streams. getServerResponse
 * forwards to that newest source.
 */
package com.ralnolia.apps.droid.models.datasources;

import com.ralnolia.apps.droid.models.ALocationFilter;
import com.ralnolia.apps.droid.models.viewmodels.ALocationList;

import unnamed.BaseDataSource;
import unnamed.ObservableValue;

public class LocationsDataSourceFactory extends BaseDataSource.Factory {


    public ObservableValue<LocationListDataSource> mutableLiveData;
    private LocationListDataSource dataSource;
    private ALocationFilter filter;

    public LocationsDataSourceFactory(ALocationFilter filter) {
        this.filter = filter;
        this.mutableLiveData = new ObservableValue();
    }

    @Override
    public BaseDataSource create() {
        // A new source reuses the filter, including whatever page number earlier loads left in it.
        dataSource = new LocationListDataSource(filter);
        mutableLiveData.set(dataSource);
        return dataSource;
    }

    public ObservableValue<LocationListDataSource> getMutableLiveData() {
        return mutableLiveData;
    }

    /**
     * Depends on create having run, because dataSource is assigned only there.
     */
    public ALocationList getServerResponse(){
        return dataSource.getServerResponse();
    }
}
