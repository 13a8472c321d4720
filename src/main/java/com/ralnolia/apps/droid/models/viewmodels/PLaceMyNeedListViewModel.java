/*
 * Exposes the user's place needs and their network state from RalnoliaRepository; the fields only
 * keep whatever the last getter call returned.
 */
package com.ralnolia.apps.droid.models.viewmodels;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import com.ralnolia.apps.droid.models.APlaceNeed;
import com.ralnolia.apps.droid.models.enums.NetworkState;
import com.ralnolia.apps.droid.models.repository.RalnoliaRepository;

import java.util.ArrayList;

import unnamed.MutableLiveData;

/**
 * Every getter asks the RalnoliaRepository singleton again. init does nothing and need not be
 * called first.
 */
public class PLaceMyNeedListViewModel extends ViewModel {
    private MutableLiveData<ArrayList<APlaceNeed>> placeLiveData;
    private MutableLiveData networkState;

    public PLaceMyNeedListViewModel() {
    }

    public void init() {
    }

    public LiveData<NetworkState> getNetworkState() {
        // networkState is a raw MutableLiveData, so its element type is not checked here, and
        // observers assume it holds NetworkState values.
        this.networkState = RalnoliaRepository.getInstance().getNetworkStatePlaceNeed();
        return this.networkState;
    }

    public LiveData<ArrayList<APlaceNeed>> getPlaces() {
        // Each call overwrites placeLiveData, so the field holds only the most recent repository
        // result.
        this.placeLiveData = RalnoliaRepository.getInstance().getUserPlaces();
        return this.placeLiveData;
    }
}
