/*
 * Supplies the place-submission screen with place features, place types and a network state for
 * each request, all read from the RalnoliaRepository singleton. Every getter asks the repository
 * again and stores the result in its field, overwriting the previous one. init does nothing, so
 * the getters can be called in any order.
 */
package com.ralnolia.apps.droid.models.viewmodels;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import com.ralnolia.apps.droid.models.enums.NetworkState;
import com.ralnolia.apps.droid.models.repository.RalnoliaRepository;
import com.ralnolia.apps.droid.models.responces.PlaceFeatureResponce;
import com.ralnolia.apps.droid.models.responces.PlaceTypeResponse;

import unnamed.MutableLiveData;

public class PlaceSubmitViewModel extends ViewModel {
    private MutableLiveData<PlaceFeatureResponce> placeFeatureLiveData;
    private MutableLiveData<PlaceTypeResponse> placeTypeLiveData;

    private MutableLiveData networkStateFeature;
    private MutableLiveData networkStatePlaceType;

    public PlaceSubmitViewModel() {
    }

    public void init() {
    }

    /**
     * The raw MutableLiveData fields carry no element type, so the NetworkState type of the
     * returned LiveData is not checked here and comes from whatever the repository posts.
     */
    public LiveData<NetworkState> getNetworkStateFeature() {
        this.networkStateFeature = RalnoliaRepository.getInstance().getNetworkStateFeature();
        return this.networkStateFeature;
    }

    public LiveData<NetworkState> getNetworkStatePlaceType() {
        this.networkStatePlaceType = RalnoliaRepository.getInstance().getNetworkStatePlaceType();
        return this.networkStatePlaceType;
    }

    public LiveData<PlaceFeatureResponce> getPlaceFeatures() {
        placeFeatureLiveData = RalnoliaRepository.getInstance().getPlaceFeatureInitData();
        return this.placeFeatureLiveData;
    }

    public LiveData<PlaceTypeResponse> getPlaceTypes() {
        placeTypeLiveData = RalnoliaRepository.getInstance().getPlaceTypeInitData();
        return this.placeTypeLiveData;
    }
}
