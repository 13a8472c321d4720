/*
 * Loads place-need pages from the server for the paging library, appending forward only, and
 * reports progress through two LiveData streams. loadInitial fetches the first page using the
 * filter's page and page size, then advances that same filter's page and hands it back as the key
 * for the next page. loadAfter repeats this with the key it receives, which is that same filter
 * object. initialLoading tracks only the first request, while networkState tracks every request,
 * and serverResponse keeps the result of the latest successful page.
 */
package com.ralnolia.apps.droid.models.datasources;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;
import androidx.paging.PageKeyedDataSource;

import com.ralnolia.apps.droid.models.APlaceNeed;
import com.ralnolia.apps.droid.models.APlaceNeedListFilter;
import com.ralnolia.apps.droid.models.enums.NetworkState;
import com.ralnolia.apps.droid.models.enums.Status;
import com.ralnolia.apps.droid.models.responces.APlaceListWithPageResponse;
import com.ralnolia.apps.droid.models.viewmodels.APlaceNeedList;
import com.ralnolia.apps.droid.server.ApiUtils;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PlaceNeedListDataSource extends PageKeyedDataSource<APlaceNeedListFilter, APlaceNeed> {

    /**
     * Set to LOADING before each request, then to LOADED, to RELOAD when the server answered but
     * reported failure, or to FAILED on an HTTP error or when no response arrives.
     */
    private MutableLiveData<NetworkState> networkState;
    /**
     * Updated only by loadInitial, so it reflects just the first page.
     */
    private MutableLiveData<NetworkState> initialLoading;
    /**
     * Doubles as the page key: its page counter is incremented in place after each successful
     * load.
     */
    private APlaceNeedListFilter filter;
    private APlaceNeedList serverResponse;

    public PlaceNeedListDataSource(APlaceNeedListFilter filter) {
        this.filter = filter;
        this.networkState = new MutableLiveData<>();
        this.initialLoading = new MutableLiveData<>();
    }

    /**
     * Left empty, so the list never loads pages before the first one.
     */
    @Override
    public void loadBefore(@NonNull LoadParams<APlaceNeedListFilter> params, @NonNull LoadCallback<APlaceNeedListFilter, APlaceNeed> callback) { }

    @Override
    public void loadAfter(@NonNull final LoadParams<APlaceNeedListFilter> params, @NonNull final LoadCallback<APlaceNeedListFilter, APlaceNeed> callback)
    {
        networkState.setValue(NetworkState.LOADING);
        // Only page and page size are sent; no other filter fields are used here.
        ApiUtils.getOptService().getPlaces(params.key.getPage(),params.key.getPageSize())
                .enqueue(new Callback<APlaceListWithPageResponse>()
                {
                    @Override
                    public void onResponse(Call<APlaceListWithPageResponse> call, Response<APlaceListWithPageResponse> response)
                    {
                        if(response.isSuccessful()){
                            if(response.body().isSuccess()){
                                serverResponse = response.body().getResult();
                                // Mutates the key object itself, e.g. page 2 becomes 3, and then
                                // passes it on as the next key.
                                params.key.setPage(params.key.getPage()+1);
                                callback.onResult(response.body().getResult().getList(), params.key);
                                networkState.setValue(NetworkState.LOADED);
                            }else{
                                ArrayList<String> messages = response.body().getMessages();
                                // Messages are joined one per line; with no message list the state
                                // carries an empty string.
                                networkState.setValue(new NetworkState(Status.RELOAD, messages != null ? TextUtils.join("\n" , messages):""));
                            }
                        }else{
                            // On an HTTP error status the callback is not called, so no page is
                            // added for this request.
                            networkState.setValue(new NetworkState(Status.FAILED,response.message()));
                        }
                    }

                    @Override
                    public void onFailure(Call<APlaceListWithPageResponse> call, Throwable t) {
                        String errorMessage = t == null ? "" : t.getMessage();
                        networkState.setValue(new NetworkState(Status.FAILED, errorMessage));
                    }
                });
    }

    @Override
    public void loadInitial(@NonNull LoadInitialParams<APlaceNeedListFilter> params, @NonNull final LoadInitialCallback<APlaceNeedListFilter, APlaceNeed> callback)
    {
        initialLoading.setValue(NetworkState.LOADING);
        networkState.setValue(NetworkState.LOADING);
        ApiUtils.getOptService().getPlaces(filter.getPage(),filter.getPageSize())
        .enqueue(new Callback<APlaceListWithPageResponse>()
        {
            @Override
            public void onResponse(Call<APlaceListWithPageResponse> call, Response<APlaceListWithPageResponse> response)
            {
                if(response.isSuccessful()){
                    if(response.body().isSuccess()){
                        serverResponse = response.body().getResult();
                        // Example: filter page 1 is requested, then set to 2 before being returned
                        // as the key, so the first loadAfter requests page 2.
                        PlaceNeedListDataSource.this.filter.setPage(PlaceNeedListDataSource.this.filter.getPage()+1);
                        // The previous key is null because loadBefore does nothing.
                        callback.onResult(response.body().getResult().getList(),null,PlaceNeedListDataSource.this.filter);
                        initialLoading.setValue(NetworkState.LOADED);
                        networkState.setValue(NetworkState.LOADED);
                    }else{
                        // initialLoading gets the bare RELOAD state, while networkState also
                        // carries the server messages.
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
            public void onFailure(Call<APlaceListWithPageResponse> call, Throwable t) {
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

    public APlaceNeedList getServerResponse() {
        return serverResponse;
    }
}
