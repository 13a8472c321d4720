/*
 * Gives a store screen product details by category and the store network state, both taken from
 * the StoreRepository singleton on each call.
 */
package com.ralnolia.apps.droid.models.viewmodels;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import com.ralnolia.apps.droid.models.enums.NetworkState;
import com.ralnolia.apps.droid.models.repository.StoreRepository;
import com.ralnolia.apps.droid.models.responces.ProductResponse;

import unnamed.MutableLiveData;

public class StoreViewModel extends ViewModel {
    private MutableLiveData<ProductResponse> productLiveData;
    private MutableLiveData networkState;

    public StoreViewModel() {
    }

    public void init() {

    }

    public LiveData<NetworkState> getNetworkState() {
        this.networkState = StoreRepository.getInstance().getNetworkStateStore();
        return this.networkState;
    }

    public LiveData<ProductResponse> getStoreRepository(int searchedCatID) {
        // A new repository request is made on each call with the given category id, and the result
        // is returned without being kept in productLiveData.
        return StoreRepository.getInstance().getProductDetails(searchedCatID);
    }
}
