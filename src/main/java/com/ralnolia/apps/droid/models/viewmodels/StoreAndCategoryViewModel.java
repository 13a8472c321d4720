/*
 * Exposes StoreRepository's initial store-filter data and its store network state to a screen;
 * init does nothing and need not be called.
 */
package com.ralnolia.apps.droid.models.viewmodels;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import com.ralnolia.apps.droid.models.enums.NetworkState;
import com.ralnolia.apps.droid.models.repository.StoreRepository;
import com.ralnolia.apps.droid.models.responces.StoreAndCategoryResponse;

import unnamed.MutableLiveData;

public class StoreAndCategoryViewModel extends ViewModel {
    private MutableLiveData networkState;
    private MutableLiveData<StoreAndCategoryResponse> sLiveData;

    public StoreAndCategoryViewModel() {
    }

    public void init() {

    }

    public LiveData<StoreAndCategoryResponse> getInitStoreFilter() {
        // The LiveData is returned straight from the repository on each call, and sLiveData is not
        // set.
        return StoreRepository.getInstance().getInitStoreFilter();


    }

    public LiveData<NetworkState> getNetworkState() {
        // StoreViewModel reads its state from this same repository getter.
        this.networkState = StoreRepository.getInstance().getNetworkStateStore();
        return this.networkState;
    }
}
