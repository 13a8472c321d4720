/*
 * Fetches the place-type list from RalnoliaRepository once, in init, and hands out that same
 * LiveData afterwards.
 */
package com.ralnolia.apps.droid.models.viewmodels;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import com.ralnolia.apps.droid.models.repository.RalnoliaRepository;
import com.ralnolia.apps.droid.models.responces.PlaceTypeResponse;

import unnamed.MutableLiveData;

public class PlaceTypeViewModel extends ViewModel {
    private MutableLiveData<PlaceTypeResponse> placeTypeLiveData;

    public PlaceTypeViewModel() {
    }

    public void init() {
        // This guard makes init idempotent: later calls keep the first LiveData instead of asking
        // the repository again.
        if (this.placeTypeLiveData != null) {
            return;
        }
        this.placeTypeLiveData = RalnoliaRepository.getInstance().getPlaceTypeInitData();
    }

    public LiveData<PlaceTypeResponse> getPlaceTypeRepository() {
        // Returns null if init has not run yet.
        return this.placeTypeLiveData;
    }
}
