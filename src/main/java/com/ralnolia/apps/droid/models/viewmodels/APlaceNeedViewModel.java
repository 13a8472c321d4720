/*
 * Runs a place search for the UI through the RalnoliaRepository singleton and exposes the matching
 * places and the search's network state as LiveData.
 */
package com.ralnolia.apps.droid.models.viewmodels;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.ralnolia.apps.droid.models.APlaceFind;
import com.ralnolia.apps.droid.models.enums.NetworkState;
import com.ralnolia.apps.droid.models.repository.RalnoliaRepository;

import java.util.ArrayList;

public class APlaceNeedViewModel extends ViewModel {


    private MutableLiveData<ArrayList<APlaceFind>> dLiveData;
    private MutableLiveData networkState;

    public void init(){
        // dLiveData is only set by findPlace, so after a search this returns early.
        if (dLiveData != null){
            //already created and data already recieved
            return;
        }
        RalnoliaRepository repository = RalnoliaRepository.getInstance();

    }


    /**
     * Each query replaces dLiveData with the repository's LiveData for that query, so observers of
     * an earlier search must switch to the returned object.
     */
    @SuppressWarnings("unchecked")
    public LiveData<ArrayList<APlaceFind>> findPlace(String query){
        dLiveData = RalnoliaRepository.getInstance().findPlace(query);
        return dLiveData;
    }


    /**
     * Reads the repository's place state stream, the same one DonateViewModel and
     * APlaceDetailsViewModel.getNetworkState expose.
     */
    public LiveData<NetworkState> getNetworkState(){
        networkState = RalnoliaRepository.getInstance().getNetworkStatePlace();
        return networkState;
    }
}
