/*
 * Loads the donate subject car init data once from the RalnoliaRepository singleton and hands out
 * the same LiveData afterwards.
 */
package com.ralnolia.apps.droid.models.viewmodels;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.ralnolia.apps.droid.models.repository.RalnoliaRepository;
import com.ralnolia.apps.droid.models.responces.DonateSubjectCarInitResponse;

public class DonateSubjetCarInitViewModel extends ViewModel {

    private MutableLiveData<DonateSubjectCarInitResponse> initMutableLiveData;

    public void init() {
        // A second init call keeps the first LiveData, so the repository is asked only once per
        // ViewModel instance.
        if (initMutableLiveData != null) {
            //already created and data already recieved
            return;
        }
        initMutableLiveData = RalnoliaRepository.getInstance().getDonateSubjectCarInitData();
    }

    /**
     * Returns null if init has not been called yet.
     */
    @SuppressWarnings("unchecked")
    public LiveData<DonateSubjectCarInitResponse> getInitRepository() {
        return initMutableLiveData;
    }

}
