/*
 * Fetches one product's details by order id through the API service from ApiUtils and returns an
 * observable holder that the request callback fills in later. getInstance builds one instance on
 * first use and hands that same object to every later caller.
 */
package com.ralnolia.apps.droid.models.repository;

import com.ralnolia.apps.droid.models.responces.ProductResponse;
import com.ralnolia.apps.droid.server.ApiService;
import com.ralnolia.apps.droid.server.ApiUtils;

import unnamed.ApiCall;
import unnamed.ApiCallback;
import unnamed.ApiResponse;
import unnamed.MutableLiveData;

public class DonateHistoryRepository {
    private static DonateHistoryRepository repository;
    private ApiService apiService;

    private DonateHistoryRepository() {
        apiService = ApiUtils.getOptService();
    }

    /**
     * Creates the repository on the first call and returns that same object afterward.
     */
    public static DonateHistoryRepository getInstance() {
        if (repository == null) {
            repository = new DonateHistoryRepository();
        }
        return repository;
    }

    /**
     * Each call gets a fresh holder, which the caller gets back right after the request is queued.
     * A successful status sets the response body, while an error status or a failed call sets
     * null, so observers must handle null.
     */
    public MutableLiveData<ProductResponse> getProductDetails(int orderID) {
        final MutableLiveData<ProductResponse> sanaRegInfoData = new MutableLiveData<>();
        ApiCall<ProductResponse> productCall = apiService.getProduct(orderID);
        productCall.enqueue(new ApiCallback<ProductResponse>() {
            @Override
            public void onResponse(ApiCall<ProductResponse> call, ApiResponse<ProductResponse> response) {
                if (response.isSuccessful()) {
                    sanaRegInfoData.setValue(response.body());
                } else {
                    sanaRegInfoData.setValue(null);
                }
            }

            @Override
            public void onFailure(ApiCall<ProductResponse> call, Throwable t) {
                sanaRegInfoData.setValue(null);
            }
        });
        return sanaRegInfoData;
    }
}
