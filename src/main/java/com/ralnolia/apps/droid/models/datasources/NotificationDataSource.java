/*
 * Loads notifications from the server page by page and publishes each request's outcome through
 * observable state objects. loadInitial takes the page and page size from the filter supplied at
 * construction, and each later loadAfter takes them from the key it receives. On a successful
 * reply, the page number on that same object rises by one, and the object is handed back to the
 * callback as the next key, so pages advance in order. networkState follows every request and
 * initialLoading only the first; the latest result is kept for getServerResponse.
 */
package com.ralnolia.apps.droid.models.datasources;

import android.text.TextUtils;

import com.ralnolia.apps.droid.models.ANotification;
import com.ralnolia.apps.droid.models.ANotificationFilter;
import com.ralnolia.apps.droid.models.enums.NetworkState;
import com.ralnolia.apps.droid.models.enums.Status;
import com.ralnolia.apps.droid.models.responces.NotificationListResponse;
import com.ralnolia.apps.droid.models.viewmodels.ANotificationList;
import com.ralnolia.apps.droid.server.ApiUtils;

import java.util.ArrayList;

import unnamed.ApiCall;
import unnamed.ApiCallback;
import unnamed.ApiResponse;
import unnamed.ObservableValue;
import unnamed.PageDataSource;

public class NotificationDataSource extends PageDataSource<ANotificationFilter, ANotification> {

    /**
     * Observed status of the most recent request, whether initial or next-page.
     */
    private ObservableValue networkState;
    /**
     * Untouched by loadAfter, so it keeps describing the first load.
     */
    private ObservableValue initialLoading;
    /**
     * Stays null until a page succeeds; each later success replaces it.
     */
    private ANotificationList serverResponse;
    /**
     * Starting page and size for loadInitial. The same object is mutated and returned as the next
     * key.
     */
    private ANotificationFilter filter;

    public NotificationDataSource(ANotificationFilter filter) {
        this.filter = filter;
        this.networkState = new ObservableValue();
        this.initialLoading = new ObservableValue();
    }

    /**
     * Empty: nothing is fetched before the first page, whose previous key is null.
     */
    @Override
    public void loadBefore(LoadParams<ANotificationFilter> params, LoadCallback<ANotificationFilter, ANotification> callback) {
    }

    @Override
    public void loadAfter(LoadParams<ANotificationFilter> params, LoadCallback<ANotificationFilter, ANotification> callback) {

        // Marks loading before the request is queued.
        networkState.set(NetworkState.LOADING);
        ApiUtils.getOptService().getNotifications(params.key.getPage(), params.key.getPageSize()).enqueue(new ApiCallback<NotificationListResponse>() {
            @Override
            public void onFailure(ApiCall<NotificationListResponse> call, Throwable throwable) {
                // Empty string when no throwable is supplied.
                String msg = throwable == null ? "" : throwable.getMessage();
                networkState.set(new NetworkState(Status.FAILED, msg));
            }

            @Override
            public void onResponse(ApiCall<NotificationListResponse> call, ApiResponse<NotificationListResponse> response) {
                if (response.isSuccessful()) {
                    // A reply can be HTTP-successful yet carry a failure flag in its body; only a
                    // true flag yields items.
                    if (response.body().isSuccess()) {
                        serverResponse = response.body().getResult();
                        // The key moves to the next page before it is returned: page 2 is
                        // requested, then the key is set to 3.
                        params.key.setPage(params.key.getPage() + 1);

                        callback.onResult(response.body().getResult().getList(), params.key);
                        networkState.set(NetworkState.LOADED);
                    } else {
                        ArrayList<String> msgs = response.body().getMessages();
                        // Server messages are joined with newlines into the RELOAD state; the text
                        // is empty when none are sent.
                        networkState.set(new NetworkState(Status.RELOAD, msgs != null ? TextUtils.join("\n", msgs) : ""));
                    }
                } else {
                    // For a non-success HTTP status, its error message becomes a FAILED state.
                    String msg = response.errorMessage();
                    networkState.set(new NetworkState(Status.FAILED, msg));
                }
            }
        });

    }

    @Override
    public void loadInitial(LoadInitialParams<ANotificationFilter> params, LoadInitialCallback<ANotificationFilter, ANotification> callback) {
        // Both observables go to LOADING together.
        initialLoading.set(NetworkState.LOADING);
        networkState.set(NetworkState.LOADING);
        ApiUtils.getOptService().getNotifications(this.filter.getPage(), this.filter.getPageSize()).enqueue(new ApiCallback<NotificationListResponse>() {
            @Override
            public void onFailure(ApiCall<NotificationListResponse> call, Throwable throwable) {
                String msg = throwable == null ? "" : throwable.getMessage();
                initialLoading.set(new NetworkState(Status.FAILED, msg));
                networkState.set(new NetworkState(Status.FAILED, msg));
            }

            @Override
            public void onResponse(ApiCall<NotificationListResponse> call, ApiResponse<NotificationListResponse> response) {
                if (response.isSuccessful()) {
                    if (response.body().isSuccess()) {
                        serverResponse = response.body().getResult();

                        // Raised on the constructor's filter itself. Starting at page 1, page 1 is
                        // fetched and the filter then reads 2 for the next load.
                        filter.setPage(filter.getPage() + 1);

                        // null is the previous key and the filter is the next key; after this the
                        // states become LOADED.
                        callback.onResult(response.body().getResult().getList(), null, filter);
                        initialLoading.set(NetworkState.LOADED);
                        networkState.set(NetworkState.LOADED);
                    } else {
                        // initialLoading gets RELOAD without a message; the messages go only to
                        // networkState.
                        initialLoading.set(NetworkState.RELOAD);
                        ArrayList<String> msgs = response.body().getMessages();
                        networkState.set(new NetworkState(Status.RELOAD, msgs != null ? TextUtils.join("\n", msgs) : ""));
                    }
                } else {
                    // On an HTTP error, both observables record FAILED with the same text.
                    String error = response.errorMessage();
                    initialLoading.set(new NetworkState(Status.FAILED, error));
                    networkState.set(new NetworkState(Status.FAILED, error));
                }
            }
        });
    }

    public ObservableValue getInitialLoading() {
        return initialLoading;
    }

    public ObservableValue getNetworkState() {
        return networkState;
    }

    public ANotificationList getServerResponse() {
        return serverResponse;
    }
}
