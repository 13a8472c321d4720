/*
 * Loads the store filter data and single product details from the API service, returning a new
 * observable holder for each call that the request callback fills in later. Both methods post to
 * one networkStateStore holder kept by the single instance, so it shows whichever request finished
 * last. A request ends in one of three ways. LOADED comes with data, and RELOAD means the server
 * answered but flagged failure. FAILED means the HTTP status failed, no body came back, or the
 * call itself failed.
 */
package com.ralnolia.apps.droid.models.repository;

import android.text.TextUtils;

import com.ralnolia.apps.droid.models.enums.NetworkState;
import com.ralnolia.apps.droid.models.enums.Status;
import com.ralnolia.apps.droid.models.responces.ProductResponse;
import com.ralnolia.apps.droid.models.responces.StoreAndCategoryResponse;
import com.ralnolia.apps.droid.server.ApiService;
import com.ralnolia.apps.droid.server.ApiUtils;

import java.util.ArrayList;

import unnamed.ApiCall;
import unnamed.ApiCallback;
import unnamed.ApiResponse;
import unnamed.MutableLiveData;

public class StoreRepository {

    private static StoreRepository repository;
    private ApiService apiService;
    /**
     * Created once in the constructor and written by the callbacks of both fetch methods.
     */
    private MutableLiveData<NetworkState> networkStateStore;


    private StoreRepository() {
        apiService = ApiUtils.getOptService();
        networkStateStore = new MutableLiveData<>();
    }

    /**
     * Builds the single instance on the first call and returns it on every later call.
     */
    public static StoreRepository getInstance() {
        if (repository == null) {
            repository = new StoreRepository();
        }
        return repository;
    }

    /**
     * The holder gets a value only on full success. On any failure it stays unset and the reason
     * goes to networkStateStore.
     */
    public MutableLiveData<StoreAndCategoryResponse> getInitStoreFilter() {
        MutableLiveData<StoreAndCategoryResponse> data = new MutableLiveData<>();
        ApiCall<StoreAndCategoryResponse> call = apiService.getInitStoreFilter();
        call.enqueue(new ApiCallback<StoreAndCategoryResponse>() {
            @Override
            public void onResponse(ApiCall<StoreAndCategoryResponse> call, ApiResponse<StoreAndCategoryResponse> response) {
                if (response.isSuccessful() && response.body() != null) {
                    if (response.body().isSuccess()) {
                        networkStateStore.postValue(NetworkState.LOADED);
                        data.setValue(response.body());
                    } else {
                        // The server's messages are joined one per line for the RELOAD state. For
                        // example, ["Out of stock", "Try later"] becomes "Out of stock\nTry
                        // later", and a null list gives an empty string.
                        ArrayList<String> messages = response.body().getMessages();
                        networkStateStore.postValue(new NetworkState(Status.RELOAD, (messages != null) ? TextUtils.join("\n", messages) : ""));
                    }
                } else {
                    // Reached when the HTTP status failed or no body was parsed; the text comes
                    // from the response's errorMessage.
                    networkStateStore.postValue(new NetworkState(Status.FAILED, response.errorMessage()));
                }
            }

            @Override
            public void onFailure(ApiCall<StoreAndCategoryResponse> call, Throwable t) {
                // A null throwable gives an empty message.
                String errorMessage = (t == null) ? "" : t.getMessage();
                networkStateStore.postValue(new NetworkState(Status.FAILED, errorMessage));
            }
        });
        return data;
    }

    /**
     * Handles a single product, fetched by order id, with the same three outcomes as
     * getInitStoreFilter. Unlike DonateHistoryRepository, a failure leaves the holder unset rather
     * than setting it to null.
     */
    public MutableLiveData<ProductResponse> getProductDetails(int orderID) {
        final MutableLiveData<ProductResponse> sanaRegInfoData = new MutableLiveData<>();
        ApiCall<ProductResponse> productCall = apiService.getProduct(orderID);
        productCall.enqueue(new ApiCallback<ProductResponse>() {
            @Override
            public void onResponse(ApiCall<ProductResponse> call, ApiResponse<ProductResponse> response) {
                if (response.isSuccessful() && response.body() != null) {
                    if (response.body().isSuccess()) {
                        networkStateStore.postValue(NetworkState.LOADED);
                        sanaRegInfoData.setValue(response.body());
                    } else {
                        ArrayList<String> messages = response.body().getMessages();
                        networkStateStore.postValue(new NetworkState(Status.RELOAD, (messages != null) ? TextUtils.join("\n", messages) : ""));
                    }
                } else {
                    networkStateStore.postValue(new NetworkState(Status.FAILED, response.errorMessage()));
                }
            }

            @Override
            public void onFailure(ApiCall<ProductResponse> call, Throwable t) {
                String errorMessage = (t == null) ? "" : t.getMessage();
                networkStateStore.postValue(new NetworkState(Status.FAILED, errorMessage));
            }
        });
        return sanaRegInfoData;
    }

    /**
     * Exposes the shared state holder that both fetch methods post to.
     */
    public MutableLiveData getNetworkStateStore() {
        return networkStateStore;
    }

}
