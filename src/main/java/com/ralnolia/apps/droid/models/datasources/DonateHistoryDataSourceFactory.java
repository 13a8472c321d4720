/*
 * Builds a DonateHistoryDataSource whenever the paging library asks for one and publishes it
 * through mutableLiveData, so observers can reach the current source's state LiveData. All sources
 * share the single filter passed to the constructor.
 */
package com.ralnolia.apps.droid.models.datasources;

import com.ralnolia.apps.droid.models.ADonateHistoryFilter;
import com.ralnolia.apps.droid.models.ADonateHistoryList;

import unnamed.MutableLiveData;
import unnamed.SourceFactory;

public class DonateHistoryDataSourceFactory extends SourceFactory.Base {
    private ADonateHistoryFilter filter;
    public MutableLiveData<DonateHistoryDataSource> mutableLiveData;
    private DonateHistoryDataSource dataSource;

    public DonateHistoryDataSourceFactory(ADonateHistoryFilter filter) {
        this.filter = filter;
        this.mutableLiveData = new MutableLiveData();
    }

    public MutableLiveData<DonateHistoryDataSource> getMutableLiveData() {
        return mutableLiveData;
    }

    @Override
    public SourceFactory create() {
        // A new source replaces the previous one, and getServerResponse then reads from it.
        dataSource = new DonateHistoryDataSource(filter);
        mutableLiveData.setValue(dataSource);
        return dataSource;
    }

    public ADonateHistoryList getServerResponse() {
        // This needs create to have run at least once, or dataSource is null and the call throws.
        return dataSource.getServerResponse();
    }
}
