/*
 * Fetches store pages by title, country and city for the paging library, appending pages forward
 * only. The first request uses the filter held here; on success its page is incremented and the
 * filter itself becomes the key for loadAfter. loadAfter then repeats the request and the
 * increment on that same object. networkState reports every request, initialLoading only the
 * first, and serverResponse keeps the latest successful result.
 */
package com.ralnolia.apps.droid.models.datasources;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;
import androidx.paging.PageKeyedDataSource;

import com.ralnolia.apps.droid.models.AStore;
import com.ralnolia.apps.droid.models.AStoreFilter;
import com.ralnolia.apps.droid.models.AStoreList;
import com.ralnolia.apps.droid.models.enums.NetworkState;
import com.ralnolia.apps.droid.models.enums.Status;
import com.ralnolia.apps.droid.models.responces.StoreListResponse;
import com.ralnolia.apps.droid.server.ApiUtils;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class StoreListDataSource extends PageKeyedDataSource<AStoreFilter, AStore> {

    /**
     * Moves from LOADING to LOADED on success, to RELOAD when the server flags the reply as
     * unsuccessful, or to FAILED on an HTTP error or call failure.
     */
    private MutableLiveData<NetworkState> networkState;
    private MutableLiveData<NetworkState> initialLoading;
    /**
     * Shared with the factory and reused as the paging key, so its page value changes as pages
     * load.
     */
    private AStoreFilter filter;
    private AStoreList serverResponse;

    public StoreListDataSource(AStoreFilter filter) {
        this.filter = filter;
        this.networkState = new MutableLiveData<>();
        this.initialLoading = new MutableLiveData<>();
    }

    /**
     * Does nothing, so no pages are ever prepended.
     */
    @Override
    public void loadBefore(@NonNull LoadParams<AStoreFilter> params, @NonNull LoadCallback<AStoreFilter, AStore> callback) { }

    @Override
    public void loadAfter(@NonNull final LoadParams<AStoreFilter> params, @NonNull final LoadCallback<AStoreFilter, AStore> callback)
    {
        networkState.setValue(NetworkState.LOADING);
        // Request parameters are read from the key, the same filter object that loadInitial
        // advanced.
        ApiUtils.getOptService().getStoreList(params.key.getPage(),params.key.getPageSize(),params.key.getTitle(),params.key.getCountry(),params.key.getCity()).enqueue(new Callback<StoreListResponse>()
        {
            @Override
            public void onResponse(Call<StoreListResponse> call, Response<StoreListResponse> response)
            {
                if(response.isSuccessful()){
                    if(response.body().isSuccess()){
                        serverResponse = response.body().getResult();
                        // Example: key page 4 was just loaded, so it becomes 5 for the next
                        // loadAfter.
                        params.key.setPage(params.key.getPage()+1);
                        callback.onResult(response.body().getResult().getList(), params.key);
                        networkState.setValue(NetworkState.LOADED);
                    }else{
                        ArrayList<String> messages = response.body().getMessages();
                        // Joins server messages one per line, or uses an empty string when none
                        // are sent.
                        networkState.setValue(new NetworkState(Status.RELOAD, messages != null ? TextUtils.join("\n" , messages):""));
                    }
                }else{
                    // On an HTTP error, report the status message and leave the callback uncalled.
                    networkState.setValue(new NetworkState(Status.FAILED,response.message()));
                }
            }

            @Override
            public void onFailure(Call<StoreListResponse> call, Throwable t) {
                // Falls back to an empty message when no throwable is given.
                String errorMessage = t == null ? "" : t.getMessage();
                networkState.setValue(new NetworkState(Status.FAILED, errorMessage));
            }
        });
    }

    @Override
    public void loadInitial(@NonNull LoadInitialParams<AStoreFilter> params, @NonNull final LoadInitialCallback<AStoreFilter, AStore> callback)
    {
        initialLoading.setValue(NetworkState.LOADING);
        networkState.setValue(NetworkState.LOADING);
        // Starts from whatever page the filter currently holds, not necessarily the first.
        ApiUtils.getOptService().getStoreList(filter.getPage(),filter.getPageSize(),filter.getTitle(),filter.getCountry(),filter.getCity()).enqueue(new Callback<StoreListResponse>()
        {
            @Override
            public void onResponse(Call<StoreListResponse> call, Response<StoreListResponse> response)
            {
                if(response.isSuccessful()){
                    if(response.body().isSuccess()){
                        serverResponse = response.body().getResult();
                        filter.setPage(filter.getPage()+1);
                        // No previous key is given, matching the empty loadBefore.
                        callback.onResult(response.body().getResult().getList(),null,filter);
                        initialLoading.setValue(NetworkState.LOADED);
                        networkState.setValue(NetworkState.LOADED);
                    }else{
                        // initialLoading gets the plain RELOAD constant; only networkState carries
                        // the messages.
                        initialLoading.setValue(NetworkState.RELOAD);
                        ArrayList<String> messages = response.body().getMessages();
                        networkState.setValue(new NetworkState(Status.RELOAD, messages != null ? TextUtils.join("\n" , messages):""));
                    }
                }else{
                    initialLoading.setValue(new NetworkState(Status.FAILED,response.message()));
                    networkState.setValue(new NetworkState(Status.FAILED,response.message()));
                }
            }

            @Override
            public void onFailure(Call<StoreListResponse> call, Throwable t) {
                // Both initialLoading and networkState report the failure.
                String errorMessage = t == null ? "" : t.getMessage();
                initialLoading.setValue(new NetworkState(Status.FAILED, errorMessage));
                networkState.setValue(new NetworkState(Status.FAILED, errorMessage));
            }
        });
    }

    public MutableLiveData getInitialLoading() {
        return initialLoading;
    }

    public MutableLiveData getNetworkState() {
        return networkState;
    }

    /**
     * Null until the first successful load.
     */
    public AStoreList getServerResponse() {
        return serverResponse;
    }
}
