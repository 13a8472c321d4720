/*
 * Keeps one shared location helper that takes a caller from the permission check, through the
 * system location-settings check, to fused location updates, and passes each fix on to observers.
 * startUpdatingLocation is the entry point: without permission it raises the permission-sheet
 * signal, and with permission it checks settings. A satisfied settings check starts updates, whose
 * results go through setLocation to the LiveData, the registered listeners and one pending
 * one-shot listener. The permission callback and the settings dialog result, which the activity
 * forwards to onActivityResult, both lead back into that same path. Denials are recorded in
 * private preferences, so a third refusal opens the app's system settings page.
 */
package com.ralnolia.apps.droid.utils;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.location.Location;
import android.net.Uri;
import android.os.IBinder;
import android.os.Looper;
import android.provider.Settings;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.Keep;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Map;

@Keep
public class SLocationManager {
    /**
     * Name of the private preferences file that holds the two denial flags below.
     */
    private static final String PREF_LOCATION = "PREF_LOCATION";
    private static final String KEY_REQ_PERM = "KEY_REQ_LOC";
    private static final String KEY_REQ_GPS = "KEY_REQ_GPS";

    private static final String KEY_DENIED_ONCE = "KE_USER_DENY";
    private static final String KEY_DENIED_TWICE = "KE_DENY_TWICE";

    /**
     * Timing in milliseconds: updates are requested every 10 s but accepted as often as every 5 s,
     * and only after a move of at least 10 metres.
     */
    private static final long FST_TIME_BW_UPDATES = 1000 * 5;
    private static final long MIN_TIME_BW_UPDATES = 1000 * 10;
    private static final long MIN_DISTANCE_CHANGE_FOR_UPDATES = 10L;
    /**
     * Request code sent with the settings resolution dialog; onActivityResult matches on it.
     */
    private static final int REQUEST_CHECK_SETTINGS = 2001;

    /**
     * The single instance, built by the first getInstance call and kept in this static field from
     * then on.
     */
    private static SLocationManager appLocationService;



    /**
     * Activity used for permission checks, dialogs, the result registry and activity-scoped
     * listeners. getInstance and the destroy observer replace it, and it becomes null once every
     * tracked activity is destroyed.
     */
    private ComponentActivity activity;
    /**
     * Activities passed to getInstance that are not yet destroyed, ordered by their latest call,
     * so the last element is the most recent caller.
     */
    private final ArrayList<ComponentActivity> activities = new ArrayList<>();
    /**
     * Set once the settings resolution dialog has been started, so a failing check does not show
     * it again until a check succeeds.
     */
    private boolean settingsAsked;
    private Location lastLocation;
    private LatLng pinLocation;
    private final MutableLiveData<Location> lastLocationLiveData = new MutableLiveData<>();
    private final MutableLiveData<Boolean> shouldShowPermissionSheetLiveData = new MutableLiveData<>();

    /**
     * Holds at most one one-shot listener; a second getLocationOnce call before a fix arrives
     * replaces the first.
     */
    private SLocationListener oneTimeLocationListeners;
    /**
     * Listeners stay registered until removed; because this is a set, adding the same listener
     * twice registers it once.
     */
    private final HashSet<SLocationListener> locationListeners = new HashSet<>();

    final private LocationRequest locationRequest;
    private final FusedLocationProviderClient fusedLocationClient;

    final private SharedPreferences locationPreference;

    /**
     * The preferences and fused client come from the application context, so they are not tied to
     * one screen; only the activity field follows the current screen.
     */
    private SLocationManager(ComponentActivity activity) {
        this.activity = activity;
        this.locationPreference = activity.getApplicationContext().getSharedPreferences(
                PREF_LOCATION, Context.MODE_PRIVATE);

        locationRequest = LocationRequest.create();

        locationRequest.setInterval(MIN_TIME_BW_UPDATES);
        locationRequest.setFastestInterval(FST_TIME_BW_UPDATES);

        // Sets the minimum displacement between location updates in meters
        locationRequest.setSmallestDisplacement(MIN_DISTANCE_CHANGE_FOR_UPDATES);

// Sets the priority of the request
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);

        fusedLocationClient = LocationServices.getFusedLocationProviderClient(activity.getApplicationContext());
    }

    /**
     * Returns the singleton, points it at the given activity on every call, and registers that
     * activity for destroy tracking. The method is synchronized so that two first calls cannot
     * build two instances.
     */
    public static synchronized SLocationManager getInstance(ComponentActivity activity) {
        if (appLocationService == null)
            appLocationService = new SLocationManager(activity);
        else
            appLocationService.activity = activity;

        releaseOnDestroy(activity);
        return appLocationService;
    }

    /**
     * When the stored activity is destroyed, the latest caller still open takes its place, so a
     * screen that resumes under it keeps working and the destroyed one is not held.
     */
    private static void releaseOnDestroy(final ComponentActivity activity) {
        final ArrayList<ComponentActivity> open = appLocationService.activities;
        // An activity seen before is moved to the end of the list so it counts as the latest
        // caller, and the method returns without adding a second lifecycle observer.
        if (open.remove(activity)) {
            open.add(activity);
            return;
        }
        open.add(activity);
        activity.getLifecycle().addObserver(new LifecycleEventObserver() {
            @Override
            public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
                if (event == Lifecycle.Event.ON_DESTROY) {
                    // Locks on the class, the same lock getInstance holds, so list changes from
                    // getInstance and from destroy events do not interleave.
                    synchronized (SLocationManager.class) {
                        open.remove(activity);
                        // Only the held activity is replaced. For example, with A and then B open,
                        // destroying B makes A current; when none are left, the field becomes
                        // null.
                        if (appLocationService.activity == activity)
                            appLocationService.activity = open.isEmpty() ? null : open.get(open.size() - 1);
                    }
                }
            }
        });
    }


    @SuppressLint("MissingPermission")
    private void getLatestLocation() {
        // Asks for the cached last fix, and a null result (no cached fix) is ignored. The listener
        // is scoped to the activity, so it is dropped when that activity stops.
        fusedLocationClient.getLastLocation()
                .addOnSuccessListener(activity, new OnSuccessListener<Location>() {
                    @Override
                    public void onSuccess(Location location) {
                        if (location != null) {
                            setLocation(location);
                        }
                    }
                });
    }

    /**
     * Requests location updates from the fused location provider.
     */
    @SuppressLint("MissingPermission")
    private void requestLocationUpdates() {
        // The cached fix is delivered first, so observers can get a value before the first
        // periodic update.
        getLatestLocation();
        // Results arrive on the main looper, which setLocation relies on because LiveData.setValue
        // must run on the main thread.
        fusedLocationClient.requestLocationUpdates(locationRequest, locationCallback,
                Looper.getMainLooper());
    }

    /**
     * Checks whether device settings satisfy the high-accuracy request. Success starts updates; a
     * resolvable failure shows the system dialog, whose result comes back through
     * onActivityResult.
     */
    private void checkLocationSettings() {
        LocationSettingsRequest.Builder locationSettingsBuilder = new LocationSettingsRequest.Builder()
                .addLocationRequest(locationRequest);

        LocationServices.getSettingsClient(activity).checkLocationSettings(locationSettingsBuilder.build())
                .addOnSuccessListener(new OnSuccessListener<LocationSettingsResponse>() {

                    @Override
                    public void onSuccess(LocationSettingsResponse locationSettingsResponse) {
                        //Settings of device are satisfied and we can start location updates
                        settingsAsked = false;
                        requestLocationUpdates();
                    }
                })
                .addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(Exception e) {
                        // A declined dialog is not shown again on the next resume.
                        if (e instanceof ResolvableApiException && !settingsAsked) {
                            try {
                                // The flag is set before the dialog starts, so even if starting it
                                // throws, no retry happens until a check succeeds.
                                settingsAsked = true;
                                ((ResolvableApiException) e).startResolutionForResult(activity, REQUEST_CHECK_SETTINGS);
                            } catch (IntentSender.SendIntentException ignored) {
                            }
                        }
                    }
                });
    }

    /**
     * apply writes in the background. The denial flags are only ever set to true here, so once set
     * they stay set.
     */
    private void saveUserDeniedOnce() {
        SharedPreferences.Editor editor = locationPreference.edit();
        editor.putBoolean(KEY_DENIED_ONCE, true);
        editor.apply();
    }

    private void saveUserDeniedTwice() {
        SharedPreferences.Editor editor = locationPreference.edit();
        editor.putBoolean(KEY_DENIED_TWICE, true);
        editor.apply();
    }

    /**
     * Updates the cached fix and the LiveData, calls every registered listener, then calls the
     * one-shot listener and clears it after that single call.
     */
    private void setLocation(Location location) {
        lastLocation = location;
        lastLocationLiveData.setValue(location);

        // The set is iterated directly, so a listener that adds or removes listeners inside
        // onNewLocation changes the set mid-loop, and the iterator throws
        // ConcurrentModificationException.
        for (SLocationListener listener : locationListeners) {
            listener.onNewLocation(location);
        }

        if (oneTimeLocationListeners != null) {
            oneTimeLocationListeners.onNewLocation(location);
            oneTimeLocationListeners = null;
        }
    }

    /**
     * The one-shot listener gets the next fix, from either the cached location or an update.
     * Updates keep running afterwards until stopUpdatingLocation is called.
     */
    public void getLocationOnce(SLocationListener locationListener) {
        this.oneTimeLocationListeners = locationListener;
        startUpdatingLocation();
    }

    /*
    Returns true if fine or coarse location permission is granted
     */
    public boolean isPermissionGranted() {
        return ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION)
                == PackageManager.PERMISSION_GRANTED ||
                ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_COARSE_LOCATION)
                        == PackageManager.PERMISSION_GRANTED;
    }

    public void requestLocationPermission() {
        // The sheet flag is cleared before the system dialog launches; the callback sets it again
        // on a denial.
        shouldShowPermissionSheetLiveData.setValue(false);

        String[] permissions = new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
        // Registers under a fixed key with no lifecycle owner and launches at once; the answer
        // arrives in locationResultCallback.
        activity.getActivityResultRegistry().register(KEY_REQ_PERM,
                new ActivityResultContracts.RequestMultiplePermissions(),
                locationResultCallback)
                .launch(permissions);
    }

    /**
     * This method never asks for permission itself. When permission is missing, it only notifies
     * the settings listener and posts true to the sheet LiveData.
     */
    public void startUpdatingLocation() {
        if (isPermissionGranted()) {
            checkLocationSettings();
        } else {
            if (locationSettingsListener != null) {
                locationSettingsListener.shouldShowPermissionSheet();
            }

            // setValue, so this method must be called on the main thread.
            shouldShowPermissionSheetLiveData.setValue(true);
        }
    }

    private boolean userDeniedOnce() {
        return locationPreference.getBoolean(KEY_DENIED_ONCE, false);
    }

    private boolean userDeniedTwice() {
        return locationPreference.getBoolean(KEY_DENIED_TWICE, false);
    }

    /**
     * Either permission counts as a grant and continues to the settings check. Otherwise the
     * recorded denials step up: the first denial sets the once flag and the second sets the twice
     * flag. Once the twice flag is set, the app details screen opens instead of the sheet.
     */
    private ActivityResultCallback<Map<String, Boolean>> locationResultCallback = new ActivityResultCallback<Map<String, Boolean>>() {
        @Override
        public void onActivityResult(Map<String, Boolean> result) {
            // A permission absent from the result map counts as denied.
            boolean fineLocation = result.containsKey(Manifest.permission.ACCESS_FINE_LOCATION)
                    && result.get(Manifest.permission.ACCESS_FINE_LOCATION);

            boolean coarseLocation = result.containsKey(Manifest.permission.ACCESS_COARSE_LOCATION)
                    && result.get(Manifest.permission.ACCESS_COARSE_LOCATION);

            if (fineLocation || coarseLocation) {
                checkLocationSettings();
            } else {
                if (userDeniedTwice()) {
                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    intent.addCategory(Intent.CATEGORY_DEFAULT);
                    // The package: URI points the details screen at this app.
                    intent.setData(Uri.parse("package:" + activity.getApplicationContext().getPackageName()));
                    activity.startActivity(intent);
                } else if (!ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.ACCESS_FINE_LOCATION)
                        && !ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.ACCESS_COARSE_LOCATION)) {
                    if (!userDeniedOnce()) {
                        saveUserDeniedOnce();
                    } else {
                        saveUserDeniedTwice();
                    }

                    shouldShowPermissionSheetLiveData.setValue(true);
                } else {
                    if (!userDeniedOnce()) {
                        saveUserDeniedOnce();
                    } else {
                        saveUserDeniedTwice();
                    }

                    shouldShowPermissionSheetLiveData.setValue(true);
                }
            }
        }
    };

    public void removeLocationListener(SLocationListener listener) {
        locationListeners.remove(listener);
    }

    /**
     * Stops updates only; listeners and the cached location stay, and a later
     * startUpdatingLocation starts the flow again.
     */
    public void stopUpdatingLocation() {
        fusedLocationClient.removeLocationUpdates(locationCallback);
    }

    public void addLocationChangeListener(SLocationListener listener) {
        locationListeners.add(listener);
    }

    public Location getLastLocation() {
        return lastLocation;
    }

    public LatLng getPinLocation() {
        return pinLocation;
    }

    public void setPinLocation(LatLng pinLocation) {
        this.pinLocation = pinLocation;
    }

    /**
     * A fix whose latitude or longitude is exactly 0.0 counts as no user location, so a point on
     * the equator or the prime meridian reads as false.
     */
    public boolean hasUserLocation() {
        return lastLocation != null && lastLocation.getLatitude() != 0.0 && lastLocation.getLongitude() != 0.0;
    }

    public MutableLiveData<Location> getLastLocationLiveData() {
        return lastLocationLiveData;
    }

    public MutableLiveData<Boolean> getShouldShowPermissionSheetLiveData() {
        return shouldShowPermissionSheetLiveData;
    }

    /**
     * The activity must forward its results here. If the user accepted the settings dialog,
     * the whole check restarts from the permission step.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request codes other than the settings one are ignored.
        switch (requestCode) {
            case REQUEST_CHECK_SETTINGS: {
                if (resultCode == Activity.RESULT_OK)
                    startUpdatingLocation();
                break;
            }
        }
    }

    /*****
     * LOCATION SETTINGS LISTENER
     */
    private SLocationSettingsListener locationSettingsListener;

    /**
     * Notified from startUpdatingLocation when neither permission is granted, alongside the
     * LiveData flag.
     */
    public interface SLocationSettingsListener {
        void shouldShowPermissionSheet();
    }

    public void setLocationSettingsListener(SLocationSettingsListener locationSettingsListener) {
        this.locationSettingsListener = locationSettingsListener;
    }

    public void removeLocationSettingsListener() {
        this.locationSettingsListener = null;
    }

    /*****
     * LISTENER FOR NEW LOCATION
     */
    public interface SLocationListener {
        void onNewLocation(Location location);
    }

    /**
     * Periodic update callback: a null result is skipped, and otherwise the result's latest
     * location goes through setLocation.
     */
    private final LocationCallback locationCallback = new LocationCallback() {
        @Override
        public void onLocationResult(LocationResult result) {
            if (result == null) return;
            setLocation(result.getLastLocation());
        }
    };

    /**
     * Service whose onBind returns null, so it hands no binder to clients.
     */
    public static class APTLocationService extends android.app.Service {
        @Override
        public IBinder onBind(Intent intent) {
            return null;
        }
    }
}
