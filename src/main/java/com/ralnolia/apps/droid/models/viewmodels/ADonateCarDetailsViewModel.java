/*
 * Gives the UI one donate subject car and its loading state, both taken as LiveData from the
 * RalnoliaRepository singleton. The car LiveData is cached in a field that init checks, while each
 * getter call asks the repository again.
 */
package com.ralnolia.apps.droid.models.viewmodels;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.ralnolia.apps.droid.models.ADonateSubjectCar;
import com.ralnolia.apps.droid.models.enums.NetworkState;
import com.ralnolia.apps.droid.models.repository.RalnoliaRepository;

public class ADonateCarDetailsViewModel extends ViewModel {


    private MutableLiveData<ADonateSubjectCar> dLiveData;
    private MutableLiveData networkState;

    public void init(){
        // dLiveData is only set by getDonateSubjectCar, so this returns early after a car has been
        // requested.
        if (dLiveData != null){
            //already created and data already recieved
            return;
        }
        RalnoliaRepository repository = RalnoliaRepository.getInstance();

    }


    /**
     * Requests the car with the given id and keeps the returned LiveData, replacing any car
     * requested earlier on this instance.
     */
    @SuppressWarnings("unchecked")
    public LiveData<ADonateSubjectCar> getDonateSubjectCar(long id){
        dLiveData = RalnoliaRepository.getInstance().getDonateSubjectCar(id);
        return dLiveData;
    }


    /**
     * Returns the repository's donate subject car state stream and stores it in networkState.
     */
    public LiveData<NetworkState> getNetworkState(){
        networkState = RalnoliaRepository.getInstance().getNetworkStateDonateSubjectCar();
        return networkState;
    }
}
