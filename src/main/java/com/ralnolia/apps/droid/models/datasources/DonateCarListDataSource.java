/*
 * Loads donated-vehicle listings page by page from the server for a paged list, forward only.
 * loadInitial starts from the filter given to the constructor, and loadAfter continues from the
 * key the paging library hands back. Both raise that filter's page after a successful response, so
 * the next request asks for the following page. networkState reports every load, initialLoading
 * only the first, and serverResponse keeps the result of the latest successful page.
 */
package com.ralnolia.apps.droid.models.datasources;

import android.text.TextUtils;

import com.ralnolia.apps.droid.models.ADonateSubjectCar;
import com.ralnolia.apps.droid.models.ADonateSubjectCarFilter;
import com.ralnolia.apps.droid.models.enums.NetworkState;
import com.ralnolia.apps.droid.models.enums.Status;
import com.ralnolia.apps.droid.models.responces.DonateCarListResponse;
import com.ralnolia.apps.droid.models.viewmodels.ADonateCarList;
import com.ralnolia.apps.droid.server.ApiUtils;

import java.util.ArrayList;

import unnamed.ApiCall;
import unnamed.ApiCallback;
import unnamed.ApiResponse;
import unnamed.MutableLiveData;
import unnamed.PageDataSource;

public class DonateCarListDataSource extends PageDataSource<ADonateSubjectCarFilter, ADonateSubjectCar> {
    /**
     * This is the same object the factory holds, so page changes made here stay on that filter.
     */
    private ADonateSubjectCarFilter filter;
    private ADonateCarList serverResponse;
    private MutableLiveData networkState;
    private MutableLiveData initialLoading;

    public DonateCarListDataSource(ADonateSubjectCarFilter filter) {
        this.filter = filter;
        networkState = new MutableLiveData();
        initialLoading = new MutableLiveData();
    }

    @Override
    public void loadInitial(LoadInitialParams<ADonateSubjectCarFilter> params, final LoadInitialCallback<ADonateSubjectCarFilter, ADonateSubjectCar> callback) {
        // Both states are set before the request, so observers see LOADING until a callback
        // replaces it.
        initialLoading.setValue(NetworkState.LOADING);
        networkState.setValue(NetworkState.LOADING);
        // The request sends the current page, page size and all route and cargo filter values from
        // the filter.
        ApiUtils.getOptService().getCarDonates(filter.getPage(), filter.getPageSize(), filter.getSubjectId(), filter.getVehicleType(), filter.getCargoType(), filter.getPayActive(), filter.getOriginCity(), filter.getOriginCountry(), filter.getDestCity(), filter.getDestCountry()).enqueue(new ApiCallback<DonateCarListResponse>() {
            @Override
            public void onFailure(ApiCall<DonateCarListResponse> call, Throwable t) {
                // Only a null Throwable becomes an empty message. Otherwise the Throwable's own
                // message is used.
                String error = t == null ? "" : t.getMessage();

                // A transport failure is reported on both states.
                initialLoading.setValue(new NetworkState(Status.FAILED, error));
                networkState.setValue(new NetworkState(Status.FAILED, error));
            }

            @Override
            public void onResponse(ApiCall<DonateCarListResponse> call, final ApiResponse<DonateCarListResponse> response) {
                // There are three outcomes. An HTTP error gives FAILED with the response's error
                // message. A body whose success flag is false gives RELOAD with the server
                // messages. A successful body gives LOADED and delivers the page.
                if (response.isSuccessful()) {
                    if (response.body().isSuccess()) {
                        serverResponse = response.body().getResult();
                        // The page is raised before onResult, so the filter handed over as next
                        // key already points at the following page. After page 1 loads, loadAfter
                        // asks for page 2.
                        filter.setPage(filter.getPage() + 1);
                        // A null previous key tells the paging library there is nothing before the
                        // first page, so it never needs loadBefore, which is left empty.
                        callback.onResult(response.body().getResult().getList(), null, filter);
                        initialLoading.setValue(NetworkState.LOADED);
                        networkState.setValue(NetworkState.LOADED);
                    } else {
                        // initialLoading gets the plain RELOAD constant, and only networkState
                        // carries the server text.
                        initialLoading.setValue(NetworkState.RELOAD);
                        ArrayList<String> messages = response.body().getMessages();
                        // Server messages are joined one per line, so ["a","b"] becomes "a\nb". A
                        // missing list gives an empty message.
                        networkState.setValue(new NetworkState(Status.RELOAD, messages != null ? TextUtils.join("\n", messages) : ""));
                    }
                } else {
                    initialLoading.setValue(new NetworkState(Status.FAILED, response.errorMessage()));
                    networkState.setValue(new NetworkState(Status.FAILED, response.errorMessage()));
                }
            }
        });
    }

    @Override
    public void loadBefore(LoadParams<ADonateSubjectCarFilter> params, LoadCallback<ADonateSubjectCarFilter, ADonateSubjectCar> callback) {

    }

    @Override
    public void loadAfter(final LoadParams<ADonateSubjectCarFilter> params, final LoadCallback<ADonateSubjectCarFilter, ADonateSubjectCar> callback) {
        // Later pages touch only networkState, so initialLoading keeps whatever the first page
        // set.
        networkState.setValue(NetworkState.LOADING);
        ApiUtils.getOptService().getCarDonates(params.key.getPage(), params.key.getPageSize(), params.key.getSubjectId(), params.key.getVehicleType(), params.key.getCargoType(), params.key.getPayActive(), params.key.getOriginCity(), params.key.getOriginCountry(), params.key.getDestCity(), params.key.getDestCountry()).enqueue(new ApiCallback<DonateCarListResponse>() {
            @Override
            public void onFailure(ApiCall<DonateCarListResponse> call, Throwable t) {
                String error = t == null ? "" : t.getMessage();
                networkState.setValue(new NetworkState(Status.FAILED, error));
            }

            @Override
            public void onResponse(ApiCall<DonateCarListResponse> call, final ApiResponse<DonateCarListResponse> response) {
                if (response.isSuccessful()) {
                    if (response.body().isSuccess()) {
                        // This is overwritten on each page, so getServerResponse reflects the
                        // latest page, not the first.
                        serverResponse = response.body().getResult();
                        // params.key is the filter object passed on as next key earlier. Raising
                        // its page in place and passing it back moves the cursor one page further.
                        params.key.setPage(params.key.getPage() + 1);
                        callback.onResult(response.body().getResult().getList(), params.key);
                        networkState.setValue(NetworkState.LOADED);
                    } else {
                        ArrayList<String> messages = response.body().getMessages();
                        networkState.setValue(new NetworkState(Status.RELOAD, messages != null ? TextUtils.join("\n", messages) : ""));
                    }
                } else {
                    // The callback is not called on failure, so no page is appended and only the
                    // state shows FAILED.
                    networkState.setValue(new NetworkState(Status.FAILED, response.errorMessage()));
                }
            }
        });
    }

    /**
     * This LiveData is untyped, and the values set on it are NetworkState instances.
     */
    public MutableLiveData getInitialLoading() {
        return initialLoading;
    }

    public MutableLiveData getNetworkState() {
        return networkState;
    }

    public ADonateCarList getServerResponse() {
        return serverResponse;
    }
}
