/*
 * Exposes a demand report and its network state to the UI by asking the RalnoliaRepository
 * singleton for LiveData objects. Each getter overwrites its field with the LiveData the
 * repository returns, so observers should subscribe to the returned object.
 */
package com.ralnolia.apps.droid.models.viewmodels;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.ralnolia.apps.droid.models.ADemandReport;
import com.ralnolia.apps.droid.models.enums.NetworkState;
import com.ralnolia.apps.droid.models.repository.RalnoliaRepository;

public class ADemandReportViewModel extends ViewModel {

    private MutableLiveData<ADemandReport> placeLiveData;
    private MutableLiveData networkState;

    public void init() {
        // Returns early once getDemandReport has stored a LiveData, since placeLiveData is only
        // assigned there.
        if (placeLiveData != null) {
            //already created and data already recieved
            return;
        }
        RalnoliaRepository repository = RalnoliaRepository.getInstance();

    }


    /**
     * Each call stores the repository's LiveData for this id in placeLiveData, replacing any
     * earlier one.
     */
    public LiveData<ADemandReport> getDemandReport(long id) {
        placeLiveData = RalnoliaRepository.getInstance().getDemandReport(id);

        return placeLiveData;
    }


    /**
     * Reads the repository's demand report state stream; the field keeps the last one returned.
     */
    public LiveData<NetworkState> getNetworkState() {
        networkState = RalnoliaRepository.getInstance().getNetworkStateDemandReport();
        return networkState;
    }
}
