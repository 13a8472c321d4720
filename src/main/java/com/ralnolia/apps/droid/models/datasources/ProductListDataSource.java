/*
 * Supplies product pages to the paging library, loading forward only and filtering by store,
 * category, title and price range. loadInitial asks for the filter's current page, then advances
 * the page on that same filter and returns it as the next key. Every later loadAfter therefore
 * receives and mutates the same object. Progress goes to networkState for all requests and to
 * initialLoading for the first one, and each successful result replaces serverResponse.
 */
package com.ralnolia.apps.droid.models.datasources;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;
import androidx.paging.PageKeyedDataSource;

import com.ralnolia.apps.droid.models.AProduct;
import com.ralnolia.apps.droid.models.AProductFilter;
import com.ralnolia.apps.droid.models.AProductList;
import com.ralnolia.apps.droid.models.enums.NetworkState;
import com.ralnolia.apps.droid.models.enums.Status;
import com.ralnolia.apps.droid.models.responces.ProductListResponse;
import com.ralnolia.apps.droid.server.ApiUtils;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ProductListDataSource extends PageKeyedDataSource<AProductFilter, AProduct> {

    /**
     * Each request sets LOADING first and ends in LOADED, in RELOAD when the body reports no
     * success, or in FAILED on an HTTP error or transport failure.
     */
    private MutableLiveData<NetworkState> networkState;
    /**
     * Written only during loadInitial, so it stays separate from later page loads.
     */
    private MutableLiveData<NetworkState> initialLoading;
    private AProductFilter filter;
    /**
     * Replaced by each successful page, so it holds only the latest page's result, not the
     * accumulated list.
     */
    private AProductList serverResponse;

    public ProductListDataSource(AProductFilter filter) {
        this.filter = filter;
        this.networkState = new MutableLiveData<>();
        this.initialLoading = new MutableLiveData<>();
    }

    /**
     * No-op: pages are only appended after the initial one.
     */
    @Override
    public void loadBefore(@NonNull LoadParams<AProductFilter> params, @NonNull LoadCallback<AProductFilter, AProduct> callback) { }

    @Override
    public void loadAfter(@NonNull final LoadParams<AProductFilter> params, @NonNull final LoadCallback<AProductFilter, AProduct> callback)
    {
        networkState.setValue(NetworkState.LOADING);
        // All seven values come from the key, which is the filter object handed back by the
        // previous load.
        ApiUtils.getOptService().getProducts(params.key.getPage(),params.key.getPageSize(),params.key.getStore(),params.key.getCat(),params.key.getTitle(),params.key.getPriceMin(),params.key.getPriceMax())
                .enqueue(new Callback<ProductListResponse>()
                {
                    @Override
                    public void onResponse(Call<ProductListResponse> call, Response<ProductListResponse> response)
                    {
                        if(response.isSuccessful()){
                            if(response.body().isSuccess()){
                                serverResponse = response.body().getResult();
                                // Advance the key before handing it back, e.g. page 3 was loaded,
                                // so the key now asks for 4.
                                params.key.setPage(params.key.getPage()+1);
                                callback.onResult(response.body().getResult().getList(),params.key);
                                networkState.setValue(NetworkState.LOADED);
                            }else{
                                ArrayList<String> messages = response.body().getMessages();
                                // Server messages are joined with newlines; an absent list gives
                                // an empty message.
                                networkState.setValue(new NetworkState(Status.RELOAD, messages != null ? TextUtils.join("\n" , messages):""));
                            }
                        }else{
                            networkState.setValue(new NetworkState(Status.FAILED,response.message()));
                        }
                    }

                    @Override
                    public void onFailure(Call<ProductListResponse> call, Throwable t) {
                        // A null throwable yields an empty message; no page is delivered to the
                        // callback.
                        String errorMessage = t == null ? "" : t.getMessage();
                        networkState.setValue(new NetworkState(Status.FAILED, errorMessage));
                    }
                });
    }

    @Override
    public void loadInitial(@NonNull LoadInitialParams<AProductFilter> params, @NonNull final LoadInitialCallback<AProductFilter, AProduct> callback)
    {
        initialLoading.setValue(NetworkState.LOADING);
        networkState.setValue(NetworkState.LOADING);
        ApiUtils.getOptService().getProducts(filter.getPage(),filter.getPageSize(),filter.getStore(),filter.getCat(),filter.getTitle(),filter.getPriceMin(),filter.getPriceMax())
        .enqueue(new Callback<ProductListResponse>()
        {
            @Override
            public void onResponse(Call<ProductListResponse> call, Response<ProductListResponse> response)
            {
                if(response.isSuccessful()){
                    if(response.body().isSuccess()){
                        serverResponse = response.body().getResult();
                        // Increment the page on the shared filter so the key passed below points
                        // to the next page, e.g. 1 then 2.
                        filter.setPage(filter.getPage()+1);
                        callback.onResult(response.body().getResult().getList(),null,filter);
                        initialLoading.setValue(NetworkState.LOADED);
                        networkState.setValue(NetworkState.LOADED);
                    }else{
                        // Unlike networkState, initialLoading receives the plain RELOAD constant
                        // without messages.
                        initialLoading.setValue(NetworkState.RELOAD);
                        ArrayList<String> messages = response.body().getMessages();
                        networkState.setValue(new NetworkState(Status.RELOAD, messages != null ? TextUtils.join("\n" , messages):""));
                    }
                }else{
                    // Both streams carry the HTTP status message.
                    initialLoading.setValue(new NetworkState(Status.FAILED,response.message()));
                    networkState.setValue(new NetworkState(Status.FAILED,response.message()));
                }
            }

            @Override
            public void onFailure(Call<ProductListResponse> call, Throwable t) {
                // Both initialLoading and networkState are marked FAILED here.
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

    public AProductList getServerResponse() {
        return serverResponse;
    }
}
