/*
 * Provides the registration screen with registration info, cities and countries, each obtained
 * from the SanaRepository singleton. There is no init. Every getter asks the repository afresh and
 * records the result in its field, so each field only mirrors the latest call.
 */
package com.ralnolia.apps.droid.models.viewmodels;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import com.ralnolia.apps.droid.models.repository.SanaRepository;
import com.ralnolia.apps.droid.models.responces.CityResponse;
import com.ralnolia.apps.droid.models.responces.CountryResponse;
import com.ralnolia.apps.droid.models.responces.SanaRegisterInfoResponse;

import unnamed.MutableLiveData;

public class SanaRegisterViewModel extends ViewModel {
    private MutableLiveData<SanaRegisterInfoResponse> regInfoLiveData;
    private MutableLiveData<CityResponse> citiesLiveData;
    private MutableLiveData<CountryResponse> countriesLiveData;

    public SanaRegisterViewModel() {
    }

    public LiveData<SanaRegisterInfoResponse> getSanaRepository() {
        // Returns the result of getSanaRegisterInfo, and calling it again fetches the LiveData
        // again rather than reusing regInfoLiveData.
        this.regInfoLiveData = SanaRepository.getInstance().getSanaRegisterInfo();
        return this.regInfoLiveData;
    }

    public LiveData<CityResponse> getCities() {
        this.citiesLiveData = SanaRepository.getInstance().getCities();
        return this.citiesLiveData;
    }

    public LiveData<CountryResponse> getCountries() {
        this.countriesLiveData = SanaRepository.getInstance().getCountries();
        return this.countriesLiveData;
    }


}
