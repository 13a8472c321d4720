/*
 * Serves a news screen with two separate sources: a paged news list built with the Paging library
 * for an ANewsFilter, and a plain list of news categories with its own network state from the
 * RalnoliaRepository singleton. The paged list, its data source and its initial state are set only
 * by init; networkState is first set by init and then overwritten by getNetworkState.
 */
package com.ralnolia.apps.droid.models.viewmodels;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;
import androidx.paging.LivePagedListBuilder;
import androidx.paging.PagedList;

import com.ralnolia.apps.droid.models.ANews;
import com.ralnolia.apps.droid.models.ANewsCategory;
import com.ralnolia.apps.droid.models.ANewsFilter;
import com.ralnolia.apps.droid.models.datasources.NewsListDataSource;
import com.ralnolia.apps.droid.models.datasources.NewsListDataSourceFactory;
import com.ralnolia.apps.droid.models.enums.NetworkState;
import com.ralnolia.apps.droid.models.repository.RalnoliaRepository;

import java.util.ArrayList;

public class NewsListViewModel extends ViewModel{




    public LiveData<PagedList<ANews>> pagedListLiveData;
    public LiveData<NetworkState> networkState;
    public LiveData<NetworkState> initialState;
    public LiveData<NewsListDataSource> myDataSource; // this is the data source for the data changes that will be called at the paged list provider to get the paged data
    public ANewsFilter filter;

    /**
     * Must run before the paged fields are read; each call builds a new factory and replaces those
     * LiveData, so earlier observers stop getting updates.
     */
    public void init(ANewsFilter filter){
        this.filter=filter;
        NewsListDataSourceFactory factory = new NewsListDataSourceFactory(filter);
        myDataSource = factory.getMutableLiveData();
        // switchMap keeps networkState on the source the factory last emitted, so it keeps working
        // after the source is invalidated and replaced.
        networkState = Transformations.switchMap(myDataSource, NewsListDataSource::getNetworkState);
        initialState = Transformations.switchMap(myDataSource, NewsListDataSource::getInitialLoading);
        // Pages of 20 with placeholders, so rows not yet loaded show as nulls while the total size
        // is known.
        PagedList.Config config = (new PagedList.Config.Builder()).setEnablePlaceholders(true).
                setPageSize(20).build();
        pagedListLiveData = (new LivePagedListBuilder<>(factory, config)).build();
    }


    /**
     * Overwrites the networkState field that init took from the data source with the repository's
     * category state, so code reading the field afterwards sees category state, not paging state.
     */
    public LiveData<NetworkState> getNetworkState(){
        networkState = RalnoliaRepository.getInstance().getNetworkStateNewsCategory();
        return networkState;
    }

    /**
     * Takes no argument and returns the repository's category LiveData directly without storing
     * it.
     */
    public LiveData<ArrayList<ANewsCategory>> getNewsCategory(){
        return RalnoliaRepository.getInstance().getNewsCategory();
    }

}
