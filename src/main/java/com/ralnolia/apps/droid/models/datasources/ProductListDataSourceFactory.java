/*
 * Produces a new ProductListDataSource per create call from one shared filter and posts each
 * instance to mutableLiveData, so observers see the newest source. getServerResponse forwards to
 * that newest instance.
 */
package com.ralnolia.apps.droid.models.datasources;

import androidx.lifecycle.MutableLiveData;
import androidx.paging.DataSource;

import com.ralnolia.apps.droid.models.AProductFilter;
import com.ralnolia.apps.droid.models.AProductList;

public class ProductListDataSourceFactory extends DataSource.Factory {

    public MutableLiveData<ProductListDataSource> mutableLiveData;
    private ProductListDataSource dataSource;
    private AProductFilter filter;

    public ProductListDataSourceFactory(AProductFilter filter) {
        this.filter = filter;
        this.mutableLiveData = new MutableLiveData<>();
    }

    @Override
    public DataSource create() {
        // Because the filter is reused, its page counter carries over from any previous source.
        dataSource = new ProductListDataSource(filter);
        mutableLiveData.setValue(dataSource);
        return dataSource;
    }

    public MutableLiveData<ProductListDataSource> getMutableLiveData() {
        return mutableLiveData;
    }

    public AProductList getServerResponse(){
        return dataSource.getServerResponse();
    }
}
