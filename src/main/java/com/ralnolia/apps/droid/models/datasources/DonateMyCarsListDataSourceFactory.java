/*
 * Builds a new DonateMyCarsListDataSource from one shared filter on each create call and publishes
 * it through mutableLiveData, so observers can reach the current source's states.
 * getServerResponse reads from the latest source.
 */
package com.ralnolia.apps.droid.models.datasources;

import com.ralnolia.apps.droid.models.ADonateSubjectCarFilter;
import com.ralnolia.apps.droid.models.viewmodels.ADonateCarList;

import unnamed.BaseDataSource;
import unnamed.ObservableValue;

public class DonateMyCarsListDataSourceFactory extends BaseDataSource.Factory {


    public ObservableValue<DonateMyCarsListDataSource> mutableLiveData;
    private DonateMyCarsListDataSource dataSource;
    private ADonateSubjectCarFilter filter;

    public DonateMyCarsListDataSourceFactory(ADonateSubjectCarFilter filter) {
        this.filter = filter;
        this.mutableLiveData = new ObservableValue();
    }

    @Override
    public BaseDataSource create() {
        // Every source gets the same filter object, so a new source starts from whatever page
        // earlier sources left in it.
        dataSource = new DonateMyCarsListDataSource(filter);
        mutableLiveData.set(dataSource);
        return dataSource;
    }

    public ObservableValue<DonateMyCarsListDataSource> getMutableLiveData() {
        return mutableLiveData;
    }

    /**
     * Reads dataSource, which is assigned only in create, so create must have run first.
     */
    public ADonateCarList getServerResponse(){
        return dataSource.getServerResponse();
    }
}
