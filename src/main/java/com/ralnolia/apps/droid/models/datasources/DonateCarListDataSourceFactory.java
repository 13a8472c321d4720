/*
 * Builds a DonateCarListDataSource for the paging library and publishes each new instance through
 * mutableLiveData. Observers can then follow the current source's states. Every source it makes
 * shares the one filter object.
 */
package com.ralnolia.apps.droid.models.datasources;

import com.ralnolia.apps.droid.models.ADonateSubjectCarFilter;
import com.ralnolia.apps.droid.models.viewmodels.ADonateCarList;

import unnamed.MutableLiveData;
import unnamed.SourceFactory;

public class DonateCarListDataSourceFactory extends SourceFactory.Base {
    private ADonateSubjectCarFilter filter;
    public MutableLiveData<DonateCarListDataSource> mutableLiveData;
    private DonateCarListDataSource dataSource;

    public DonateCarListDataSourceFactory(ADonateSubjectCarFilter filter) {
        this.filter = filter;
        this.mutableLiveData = new MutableLiveData();
    }

    public MutableLiveData<DonateCarListDataSource> getMutableLiveData() {
        return mutableLiveData;
    }

    @Override
    public SourceFactory create() {
        // Each call makes a fresh source and replaces the one getServerResponse reads.
        dataSource = new DonateCarListDataSource(filter);
        mutableLiveData.setValue(dataSource);
        return dataSource;
    }

    public ADonateCarList getServerResponse() {
        // Reads from the most recently created source. Calling this before create has run throws,
        // because dataSource is still null.
        return dataSource.getServerResponse();
    }
}
