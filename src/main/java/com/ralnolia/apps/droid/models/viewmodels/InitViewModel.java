/*
 * Requests the app's init data once from the RalnoliaRepository singleton and returns the same
 * LiveData on later calls.
 */
package com.ralnolia.apps.droid.models.viewmodels;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.ralnolia.apps.droid.models.repository.RalnoliaRepository;
import com.ralnolia.apps.droid.models.responces.InitResponse;

public class InitViewModel extends ViewModel {


    private MutableLiveData<InitResponse> initMutableLiveData;


    public void init(){
        // A second init keeps the first LiveData, so the repository is asked once per ViewModel
        // instance.
        if (initMutableLiveData != null){
            //already created and data already recieved
            return;
        }
        // Passes false to getInitData; what the flag changes lies in the repository.
        initMutableLiveData = RalnoliaRepository.getInstance().getInitData(false);
    }

    /**
     * Returns null until init has been called.
     */
    @SuppressWarnings("unchecked")
    public LiveData<InitResponse> getInitRepository(){
        return initMutableLiveData;
    }
}
