/*
 * Pages through the user's donation history from the server, forward only. loadInitial uses the
 * page and page size in the constructor filter, and loadAfter uses those in the key the paging
 * library hands back. Each successful response raises that filter's page before handing it on as
 * the next key. networkState reports every load, initialLoading only the first, and serverResponse
 * holds the latest successful page's result.
 */
package com.ralnolia.apps.droid.models.datasources;

import android.text.TextUtils;

import com.ralnolia.apps.droid.models.ADonateHistory;
import com.ralnolia.apps.droid.models.ADonateHistoryFilter;
import com.ralnolia.apps.droid.models.ADonateHistoryList;
import com.ralnolia.apps.droid.models.enums.NetworkState;
import com.ralnolia.apps.droid.models.enums.Status;
import com.ralnolia.apps.droid.models.responces.DonateHistoryResponse;
import com.ralnolia.apps.droid.server.ApiUtils;

import java.util.ArrayList;

import unnamed.ApiCall;
import unnamed.ApiCallback;
import unnamed.ApiResponse;
import unnamed.MutableLiveData;
import unnamed.PageDataSource;

public class DonateHistoryDataSource extends PageDataSource<ADonateHistoryFilter, ADonateHistory> {
    /**
     * The factory passes the same object to every source it creates, so page changes made here
     * stay on it.
     */
    private ADonateHistoryFilter filter;
    private ADonateHistoryList serverResponse;
    private MutableLiveData networkState;
    private MutableLiveData initialLoading;

    public DonateHistoryDataSource(ADonateHistoryFilter filter) {
        this.filter = filter;
        networkState = new MutableLiveData();
        initialLoading = new MutableLiveData();
    }

    @Override
    public void loadInitial(final LoadInitialParams<ADonateHistoryFilter> params, final LoadInitialCallback<ADonateHistoryFilter, ADonateHistory> callback) {
        // Both states show LOADING until one of the callbacks below replaces them.
        initialLoading.setValue(NetworkState.LOADING);
        networkState.setValue(NetworkState.LOADING);
        // Only the page and page size are sent, and this request takes no other filter values.
        ApiUtils.getOptService().getDonateHistory(filter.getPage(), filter.getPageSize()).enqueue(new ApiCallback<DonateHistoryResponse>() {
            @Override
            public void onFailure(ApiCall<DonateHistoryResponse> call, Throwable t) {
                // If the Throwable exists but has no message, the message passed on is null.
                String error = t == null ? "" : t.getMessage();
                // A transport failure is reported to both initialLoading and networkState.
                initialLoading.setValue(new NetworkState(Status.FAILED, error));
                networkState.setValue(new NetworkState(Status.FAILED, error));
            }

            @Override
            public void onResponse(ApiCall<DonateHistoryResponse> call, final ApiResponse<DonateHistoryResponse> response) {
                // An HTTP error gives FAILED, a body with a false success flag gives RELOAD with
                // the server messages, and a successful body gives LOADED.
                if (response.isSuccessful()) {
                    if (response.body().isSuccess()) {
                        serverResponse = response.body().getResult();
                        // The page goes up before onResult, so the next key already names the
                        // following page. Loading page 1 leaves the filter at 2.
                        filter.setPage(filter.getPage() + 1);
                        // A null previous key means the list has no earlier pages, so loadBefore
                        // is never needed.
                        callback.onResult(response.body().getResult().getList(), null, filter);
                        initialLoading.setValue(NetworkState.LOADED);
                        networkState.setValue(NetworkState.LOADED);
                    } else {
                        // Only networkState gets the joined message text, and initialLoading gets
                        // the plain RELOAD constant.
                        initialLoading.setValue(NetworkState.RELOAD);
                        ArrayList<String> messages = response.body().getMessages();
                        // Messages are joined with newlines, and a null list becomes an empty
                        // message.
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
    public void loadBefore(LoadParams<ADonateHistoryFilter> params, LoadCallback<ADonateHistoryFilter, ADonateHistory> callback) {

    }

    @Override
    public void loadAfter(final LoadParams<ADonateHistoryFilter> params, final LoadCallback<ADonateHistoryFilter, ADonateHistory> callback) {
        // Only networkState changes here, so initialLoading keeps its first-page state.
        networkState.setValue(NetworkState.LOADING);
        ApiUtils.getOptService().getDonateHistory(params.key.getPage(), params.key.getPageSize()).enqueue(new ApiCallback<DonateHistoryResponse>() {
            @Override
            public void onFailure(ApiCall<DonateHistoryResponse> call, Throwable t) {
                String error = t == null ? "" : t.getMessage();
                networkState.setValue(new NetworkState(Status.FAILED, error));
            }

            @Override
            public void onResponse(ApiCall<DonateHistoryResponse> call, final ApiResponse<DonateHistoryResponse> response) {
                if (response.isSuccessful()) {
                    if (response.body().isSuccess()) {
                        // The previous page's result is replaced, so getServerResponse always
                        // returns the last page fetched.
                        serverResponse = response.body().getResult();
                        // The key is changed in place and passed back, so each success moves the
                        // same filter object on by one page.
                        params.key.setPage(params.key.getPage() + 1);
                        callback.onResult(response.body().getResult().getList(), params.key);
                        networkState.setValue(NetworkState.LOADED);
                    } else {
                        ArrayList<String> messages = response.body().getMessages();
                        networkState.setValue(new NetworkState(Status.RELOAD, messages != null ? TextUtils.join("\n", messages) : ""));
                    }
                } else {
                    // The callback is not called, so no page is added and only the state reports
                    // FAILED.
                    networkState.setValue(new NetworkState(Status.FAILED, response.errorMessage()));
                }
            }
        });
    }

    public MutableLiveData getInitialLoading() {
        return initialLoading;
    }

    /**
     * Observers should read NetworkState values from this untyped LiveData.
     */
    public MutableLiveData getNetworkState() {
        return networkState;
    }

    public ADonateHistoryList getServerResponse() {
        return serverResponse;
    }
}
