/*
 * Each getter fetches again and stores the returned LiveData in its field, so the UI should
 * observe what the call returns.
 */
package com.ralnolia.apps.droid.models.viewmodels;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.ralnolia.apps.droid.models.APlace;
import com.ralnolia.apps.droid.models.Loca;
import com.ralnolia.apps.droid.models.enums.NetworkState;
import com.ralnolia.apps.droid.models.repository.RalnoliaRepository;
import com.ralnolia.apps.droid.models.repository.SanaRepository;

import java.util.ArrayList;

/**
 * Combines places from RalnoliaRepository with locations from SanaRepository, each with its own
 * network state.
 */
public class EvaluationViewModel extends ViewModel {


    private MutableLiveData<ArrayList<APlace>> placeLiveData;
    private MutableLiveData networkStatePlace;
    private MutableLiveData<ArrayList<Loca>> sanaLocationsLiveData;
    private MutableLiveData networkStateSana;

    /**
     * Does nothing; the getters fetch on demand.
     */
    public void init() {

    }


    /**
     * Returns the Ralnolia place state stream, which goes with getPlaces.
     */
    public LiveData<NetworkState> getNetworkState() {
        networkStatePlace = RalnoliaRepository.getInstance().getNetworkStatePlace();
        return networkStatePlace;
    }


    /**
     * Returns SanaRepository's own state stream, which goes with getSanaLocations, kept apart from
     * the place state.
     */
    public LiveData<NetworkState> getNetworkStateSana() {
        networkStateSana = SanaRepository.getInstance().getNetworkState();
        return networkStateSana;
    }


    public LiveData<ArrayList<APlace>> getPlaces() {
        placeLiveData = RalnoliaRepository.getInstance().getPlaces();
        return placeLiveData;
    }

    /**
     * Sana locations come from SanaRepository, not RalnoliaRepository.
     */
    public LiveData<ArrayList<Loca>> getSanaLocations() {
        sanaLocationsLiveData = SanaRepository.getInstance().getSanaLocations();
        return sanaLocationsLiveData;

    }
}
