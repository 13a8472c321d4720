/*
 * Produces a new NewsListDataSource bound to a single news filter on each create call and
 * publishes it via mutableLiveData, so observers can follow the current source. getServerResponse
 * asks that current source.
 */
package com.ralnolia.apps.droid.models.datasources;

import com.ralnolia.apps.droid.models.ANewsFilter;
import com.ralnolia.apps.droid.models.ANewsList;

import unnamed.BaseDataSource;
import unnamed.ObservableValue;

public class NewsListDataSourceFactory extends BaseDataSource.Factory {


    public ObservableValue<NewsListDataSource> mutableLiveData;
    private NewsListDataSource dataSource;
    private ANewsFilter filter;

    public NewsListDataSourceFactory(ANewsFilter filter) {
        this.filter = filter;
        this.mutableLiveData = new ObservableValue();
    }

    @Override
    public BaseDataSource create() {
        // Each new source shares the filter, and with it the current page and category.
        dataSource = new NewsListDataSource(filter);
        mutableLiveData.set(dataSource);
        return dataSource;
    }

    public ObservableValue<NewsListDataSource> getMutableLiveData() {
        return mutableLiveData;
    }

    /**
     * Requires create to have run, since dataSource is set only there.
     */
    public ANewsList getServerResponse(){
        return dataSource.getServerResponse();
    }
}
