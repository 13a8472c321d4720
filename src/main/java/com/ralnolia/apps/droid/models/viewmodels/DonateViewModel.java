/*
 * Exposes the list of places and the place network state to the UI, each fetched as LiveData from
 * the RalnoliaRepository singleton on every getter call.
 */
package com.ralnolia.apps.droid.models.viewmodels;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.ralnolia.apps.droid.models.APlace;
import com.ralnolia.apps.droid.models.enums.NetworkState;
import com.ralnolia.apps.droid.models.repository.RalnoliaRepository;

import java.util.ArrayList;

public class DonateViewModel extends ViewModel {


    private MutableLiveData<ArrayList<APlace>> placeLiveData;
    private MutableLiveData networkState;

    public void init(){
        // placeLiveData is only set in getPlaces, so once places have been requested this returns
        // early.
        if (placeLiveData != null){
            //already created and data already recieved
            return;
        }
        RalnoliaRepository repository = RalnoliaRepository.getInstance();

    }


    /**
     * Reads the repository's place state stream, the same one APlaceNeedViewModel returns.
     */
    public LiveData<NetworkState> getNetworkState(){
        networkState = RalnoliaRepository.getInstance().getNetworkStatePlace();
        return networkState;
    }


    /**
     * Takes no argument; each call stores and returns the repository's place list LiveData,
     * replacing the earlier one.
     */
    public LiveData<ArrayList<APlace>> getPlaces(){
        placeLiveData = RalnoliaRepository.getInstance().getPlaces();
        return placeLiveData;
    }
}
