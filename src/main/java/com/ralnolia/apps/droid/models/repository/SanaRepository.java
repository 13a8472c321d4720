/*
 * Loads cities, countries, location lists and registration info from the API service. Each method
 * returns its own new observable holder, which the request callback fills in later. Location
 * loading also reports its outcome through one networkState holder owned by the single shared
 * instance, so every location request writes to the state that observers read. Cities, countries
 * and registration info post no state and signal failure only by setting null.
 */
package com.ralnolia.apps.droid.models.repository;

import com.ralnolia.apps.droid.models.Loca;
import com.ralnolia.apps.droid.models.enums.NetworkState;
import com.ralnolia.apps.droid.models.enums.Status;
import com.ralnolia.apps.droid.models.responces.CityResponse;
import com.ralnolia.apps.droid.models.responces.CountryResponse;
import com.ralnolia.apps.droid.models.responces.SanaLocationResponse;
import com.ralnolia.apps.droid.models.responces.SanaRegisterInfoResponse;
import com.ralnolia.apps.droid.server.ApiService;
import com.ralnolia.apps.droid.server.ApiUtils;

import java.util.ArrayList;

import unnamed.ApiCall;
import unnamed.ApiCallback;
import unnamed.ApiResponse;
import unnamed.MutableLiveData;

public class SanaRepository {

    private static SanaRepository repository;
    private ApiService apiService;
    /**
     * Shared across calls; it is created once in the constructor and replaced only through
     * setNetworkState.
     */
    private MutableLiveData<NetworkState> networkState;

    private SanaRepository() {
        apiService = ApiUtils.getOptService();
        networkState = new MutableLiveData<>();
    }

    /**
     * Creates the single instance on first use; later calls return it unchanged.
     */
    public static SanaRepository getInstance() {
        if (repository == null) {
            repository = new SanaRepository();
        }
        return repository;
    }

    /**
     * The holder receives the city response body on a successful status, or null when the status
     * fails or the call itself fails.
     */
    public MutableLiveData<CityResponse> getCities() {
        final MutableLiveData<CityResponse> data = new MutableLiveData<>();
        ApiCall<CityResponse> call = this.apiService.getCities();
        call.enqueue(new ApiCallback<CityResponse>() {
            @Override
            public void onResponse(ApiCall<CityResponse> call, ApiResponse<CityResponse> response) {
                if (response.isSuccessful()) {
                    CityResponse cityResponse = response.body();
                    data.setValue(cityResponse);
                } else {
                    data.setValue(null);
                }
            }

            @Override
            public void onFailure(ApiCall<CityResponse> call, Throwable t) {
                data.setValue(null);
            }
        });
        return data;
    }

    /**
     * Same flow as getCities, but for countries: the body on success, or null on an error status
     * or a failed call.
     */
    public MutableLiveData<CountryResponse> getCountries() {
        final MutableLiveData<CountryResponse> data = new MutableLiveData<>();
        ApiCall<CountryResponse> call = this.apiService.getCountries();
        call.enqueue(new ApiCallback<CountryResponse>() {
            @Override
            public void onResponse(ApiCall<CountryResponse> call, ApiResponse<CountryResponse> response) {
                if (response.isSuccessful()) {
                    CountryResponse countryResponse = response.body();
                    data.setValue(countryResponse);
                } else {
                    data.setValue(null);
                }
            }

            @Override
            public void onFailure(ApiCall<CountryResponse> call, Throwable t) {
                data.setValue(null);
            }
        });
        return data;
    }

    /**
     * Unlike the other loaders, this one never sets the data holder on failure. The holder stays
     * without a value and the error goes to networkState instead.
     */
    public MutableLiveData<ArrayList<Loca>> getSanaLocations() {
        MutableLiveData<ArrayList<Loca>> data = new MutableLiveData<>();
        ApiCall<SanaLocationResponse> call = apiService.getSanaLocations();
        call.enqueue(new ApiCallback<SanaLocationResponse>() {
            @Override
            public void onResponse(ApiCall<SanaLocationResponse> call, ApiResponse<SanaLocationResponse> response) {
                // Data is set only when the HTTP status succeeded, a body was parsed and the
                // body's own success flag is true. For example, a successful status with success
                // false falls to the else branch and is posted as FAILED with the response's
                // errorMessage text.
                if (response.isSuccessful() && response.body() != null && response.body().isSuccess()) {
                    if (response.isSuccessful()) {
                        ArrayList<Loca> sanaLocations = response.body().getResult();
                        data.setValue(sanaLocations);

                        networkState.postValue(NetworkState.LOADED);
                    } else {
                        networkState.postValue(new NetworkState(Status.FAILED, response.errorMessage()));
                    }
                } else {
                    networkState.postValue(new NetworkState(Status.FAILED, response.errorMessage()));
                }
            }

            @Override
            public void onFailure(ApiCall<SanaLocationResponse> call, Throwable t) {
                // A null throwable gives an empty message instead of calling getMessage on null.
                String errorMessage = (t == null) ? "" : t.getMessage();
                networkState.postValue(new NetworkState(Status.FAILED, errorMessage));
            }
        });
        return data;
    }


    /**
     * Sets the body on success, or null on an error status or a failed call; no network state is
     * posted.
     */
    public MutableLiveData<SanaRegisterInfoResponse> getSanaRegisterInfo() {
        final MutableLiveData<SanaRegisterInfoResponse> sanaRegInfoData = new MutableLiveData<>();
        ApiCall<SanaRegisterInfoResponse> sanaRegCall = apiService.getSanaRegisterInfo();
        sanaRegCall.enqueue(new ApiCallback<SanaRegisterInfoResponse>() {
            @Override
            public void onResponse(ApiCall<SanaRegisterInfoResponse> call, ApiResponse<SanaRegisterInfoResponse> response) {
                if (response.isSuccessful()) {
                    sanaRegInfoData.setValue(response.body());
                } else {
                    sanaRegInfoData.setValue(null);
                }
            }

            @Override
            public void onFailure(ApiCall<SanaRegisterInfoResponse> call, Throwable t) {
                sanaRegInfoData.setValue(null);
            }
        });
        return sanaRegInfoData;
    }

    /**
     * Exposes the shared state holder that getSanaLocations posts to, where observers see LOADED
     * or FAILED.
     */
    public MutableLiveData getNetworkState() {
        return networkState;
    }

    /**
     * Replaces the shared holder; observers still attached to the old holder get no updates from
     * later location requests.
     */
    public void setNetworkState(MutableLiveData networkState) {
        this.networkState = networkState;
    }
}
