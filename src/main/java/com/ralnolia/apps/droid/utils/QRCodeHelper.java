/*
 * Turns a scanned QR result into a place and opens its details screen. getQrCodeData gets the
 * APlaceNeedViewModel scoped to the given fragment and initialises it, then getPlaceId observes
 * the lookup with the fragment as lifecycle owner and pushes the first match or shows a toast. The
 * view model lives in a static field, so getPlaceId needs getQrCodeData to set it first, and every
 * scan replaces it.
 */
package com.ralnolia.apps.droid.utils;

import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;

import com.ralnolia.apps.droid.models.APlaceFind;
import com.ralnolia.apps.droid.models.enums.NetworkState;
import com.ralnolia.apps.droid.models.viewmodels.APlaceNeedViewModel;
import com.arbaeenapp.apps.android.R;

import java.util.ArrayList;

import unnamed.AppContainer;
import unnamed.PlaceDetailsFragment;

public class QRCodeHelper {
    private static final String QR_CODE = "QR_CODE";

    private static APlaceNeedViewModel viewModel;

    private static ArrayList<APlaceFind> placeFind;

    public static void getQrCodeData(Fragment args, String result, View v) {
        // The provider returns the same instance for the same fragment while it lives, so repeat
        // scans call init again on it.
        viewModel = ViewModelProviders.of(args).get(APlaceNeedViewModel.class);
        viewModel.init();
        viewModel.getNetworkState().observe(args, networkState -> {
            if (networkState == NetworkState.LOADED) {

            }
        });
        getPlaceId(result, args, v);
    }

    private static void getPlaceId(String result, Fragment args, View v) {
        // Each scan adds a new observer to the LiveData that findPlace returns. It runs on the
        // main thread while the fragment is at least started.
        viewModel.findPlace(result).observe(args, aPlaceFinds -> {

            try {
                if (aPlaceFinds != null) {
                    // An id above zero means a place was found; an empty list means none was.
                    if (aPlaceFinds.size() > 0 && aPlaceFinds.get(0).getId() > 0) {
                        goToActivity(v, aPlaceFinds.get(0).getId());
                    } else {
                        Toast.makeText(args.getActivity(), args.getString(R.string.qr_code_not_exist), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(args.getActivity(), args.getString(R.string.error_response), Toast.LENGTH_SHORT).show();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }

    private static void goToActivity(View v, long idPlace) {
        // The long id is cast to int, so 2147483648 would become -2147483648.
        AppContainer.getInstance().getNavigator().push(PlaceDetailsFragment.newInstanceById((int) idPlace));
    }
}
