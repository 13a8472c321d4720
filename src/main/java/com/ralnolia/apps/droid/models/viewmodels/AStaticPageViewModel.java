/*
 * Loads a static page by its string key from the RalnoliaRepository singleton and exposes it with
 * its network state as LiveData.
 */
package com.ralnolia.apps.droid.models.viewmodels;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.ralnolia.apps.droid.models.AStaticPage;
import com.ralnolia.apps.droid.models.enums.NetworkState;
import com.ralnolia.apps.droid.models.repository.RalnoliaRepository;

public class AStaticPageViewModel extends ViewModel {


    private MutableLiveData<AStaticPage> liveData;
    private MutableLiveData networkState;

    /**
     * Does nothing; getPage and getNetworkState fetch on demand.
     */
    public void init(){
    }


    /**
     * Stores and returns the repository's LiveData for the page key, replacing any page requested
     * before.
     */
    @SuppressWarnings("unchecked")
    public LiveData<AStaticPage> getPage(String page){
        liveData = RalnoliaRepository.getInstance().getStaticPage(page);
        return liveData;
    }


    /**
     * Returns the repository's static page state stream and keeps it in networkState.
     */
    public LiveData<NetworkState> getNetworkState(){
        networkState = RalnoliaRepository.getInstance().getNetworkStateStaticPage();
        return networkState;
    }

}
