/*
 * Serves a place screen with three independent loads from the RalnoliaRepository singleton: a
 * place, an account place and a poll, each with a matching network state getter. Every getter asks
 * the repository again and stores the returned LiveData in a field, so the UI should observe what
 * the call returns. Only the place request affects init, which checks placeLiveData.
 */
package com.ralnolia.apps.droid.models.viewmodels;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.ralnolia.apps.droid.models.APlace;
import com.ralnolia.apps.droid.models.APoll;
import com.ralnolia.apps.droid.models.enums.NetworkState;
import com.ralnolia.apps.droid.models.repository.RalnoliaRepository;

public class APlaceDetailsViewModel extends ViewModel {

    /**
     * The place request goes into placeLiveData and the account place request into
     * accountPlaceLiveData, so the two are held apart and can both be observed.
     */
    private MutableLiveData<APlace> placeLiveData;
    private MutableLiveData<APlace> accountPlaceLiveData;
    private MutableLiveData<APoll> pollLiveData;
    private MutableLiveData networkState;
    private MutableLiveData networkStatePoll;
    private MutableLiveData networkStateAccountPlace;

    public void init(){
        // Returns early once getPlace has stored a LiveData; the account place and poll fields
        // play no part in this check.
        if (placeLiveData != null){
            //already created and data already recieved
            return;
        }
        RalnoliaRepository repository = RalnoliaRepository.getInstance();

    }


    /**
     * Requests the account place with the given id; its state comes from
     * getNetworkStateAccountPlace, not getNetworkState.
     */
    public LiveData<APlace> getAccountPlace(long id){
        accountPlaceLiveData = RalnoliaRepository.getInstance().getAccountPlace(id);
        return accountPlaceLiveData;
    }

    /**
     * Reads the repository's place state stream, which this class pairs with getPlace.
     */
    public LiveData<NetworkState> getNetworkState(){
        networkState = RalnoliaRepository.getInstance().getNetworkStatePlace();
        return networkState;
    }

    public LiveData<NetworkState> getNetworkStateAccountPlace(){
        networkStateAccountPlace = RalnoliaRepository.getInstance().getNetworkStateAccountPlace();
        return networkStateAccountPlace;
    }


    public LiveData<NetworkState> getNetworkStatePoll(){
        networkState = RalnoliaRepository.getInstance().getNetworkStatePoll();
        return networkState;
    }


    /**
     * Only this method sets placeLiveData, which is what makes later init calls return early.
     */
    public LiveData<APlace> getPlace(long id){
        placeLiveData = RalnoliaRepository.getInstance().getPlace(id);
        return placeLiveData;
    }


    /**
     * Takes an int id, unlike the long ids used for places, and stores the repository's poll
     * LiveData.
     */
    public LiveData<APoll> getPoll(int id){
        pollLiveData = RalnoliaRepository.getInstance().getPoll(id);
        return pollLiveData;
    }
}
