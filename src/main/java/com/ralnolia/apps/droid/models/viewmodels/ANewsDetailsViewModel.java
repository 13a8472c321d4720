/*
 * Exposes one news item and its network state to the UI, each as LiveData fetched from the
 * RalnoliaRepository singleton on every getter call and kept in a field.
 */
package com.ralnolia.apps.droid.models.viewmodels;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.ralnolia.apps.droid.models.ANews;
import com.ralnolia.apps.droid.models.enums.NetworkState;
import com.ralnolia.apps.droid.models.repository.RalnoliaRepository;

public class ANewsDetailsViewModel extends ViewModel {


    private MutableLiveData<ANews> newsLiveData;
    private MutableLiveData networkState;

    public void init(){
        // newsLiveData is only assigned in getNews, so after a news request this returns without
        // doing anything.
        if (newsLiveData != null){
            //already created and data already recieved
            return;
        }
        RalnoliaRepository repository = RalnoliaRepository.getInstance();

    }


    /**
     * Returns the repository's news state stream and keeps it in networkState.
     */
    public LiveData<NetworkState> getNetworkState(){
        networkState = RalnoliaRepository.getInstance().getNetworkStatNews();
        return networkState;
    }


    /**
     * Takes an int id, then stores and returns the repository's LiveData for that news item,
     * replacing any earlier one.
     */
    public LiveData<ANews> getNews(int id){
        newsLiveData = RalnoliaRepository.getInstance().getNews(id);
        return newsLiveData;
    }

}
