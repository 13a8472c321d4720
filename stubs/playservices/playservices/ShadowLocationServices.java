/*
 * Location clients are answered from Robolectric's LocationManager instead of Play services: the
 * GPS provider alone stands for the fused provider, and any call not handled here throws
 * UnsupportedOperationException.
 */
package playservices;

import android.app.Activity;
import android.content.Context;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Looper;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.location.LocationSettingsResult;
import com.google.android.gms.location.LocationSettingsStatusCodes;
import com.google.android.gms.location.SettingsClient;
import com.google.android.gms.tasks.Tasks;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for Google Play services' fused location and location settings (a Robolectric shadow of
 * LocationServices, made global in robolectric.properties): its clients answer from the device's
 * LocationManager (Robolectric's, whose fix the start command's location setting and step set).
 * The last location is the GPS provider's last known fix; updates are the GPS provider's fixes,
 * handed to the LocationCallback on the given looper; the settings check passes while location is
 * on, else fails with SETTINGS_CHANGE_UNAVAILABLE.
 */
@Implements(value = LocationServices.class, isInAndroidSdk = false)
public class ShadowLocationServices {
    private static final Map<LocationCallback, LocationListener> updates = new HashMap<>();

    /** The app's LocationManager now (the clients may outlive a test's application). */
    private static LocationManager device() {
        return (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
    }

    @Implementation
    protected static FusedLocationProviderClient getFusedLocationProviderClient(Activity activity) {
        return fused();
    }

    @Implementation
    protected static FusedLocationProviderClient getFusedLocationProviderClient(Context context) {
        return fused();
    }

    @Implementation
    protected static SettingsClient getSettingsClient(Activity activity) {
        return settings();
    }

    @Implementation
    protected static SettingsClient getSettingsClient(Context context) {
        return settings();
    }

    private static FusedLocationProviderClient fused() {
        return StandInMap.proxy(FusedLocationProviderClient.class, (p, m, a) -> {
            switch (m.getName() + (a == null ? 0 : a.length)) {
                case "getLastLocation0":
                    return Tasks.forResult(device().getLastKnownLocation(LocationManager.GPS_PROVIDER));
                case "requestLocationUpdates3":
                    if (a[1] instanceof LocationCallback && a[2] instanceof Looper) {
                        LocationCallback callback = (LocationCallback) a[1];
                        LocationListener listener = fix -> callback.onLocationResult(LocationResult.create(Collections.singletonList(fix)));
                        LocationListener earlier = updates.put(callback, listener);
                        if (earlier != null)
                            device().removeUpdates(earlier);
                        // The LocationRequest in a[0] is ignored, so every GPS fix is passed on at
                        // once, with no interval or priority applied as Play services would.
                        device().requestLocationUpdates(LocationManager.GPS_PROVIDER, 0, 0, listener, (Looper) a[2]);
                        return Tasks.forResult(null);
                    }
                    break;
                case "removeLocationUpdates1":
                    if (a[0] instanceof LocationCallback) {
                        LocationListener listener = updates.remove(a[0]);
                        if (listener != null)
                            device().removeUpdates(listener);
                        return Tasks.forResult(null);
                    }
                    break;
            }
            throw new UnsupportedOperationException("FusedLocationProviderClient." + m.getName());
        });
    }

    private static SettingsClient settings() {
        return StandInMap.proxy(SettingsClient.class, (p, m, a) -> {
            if (!m.getName().equals("checkLocationSettings"))
                throw new UnsupportedOperationException("SettingsClient." + m.getName());
            if (!device().isLocationEnabled())
                return Tasks.forException(new ApiException(new Status(LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE)));
            return Tasks.forResult(new LocationSettingsResponse(new LocationSettingsResult(Status.RESULT_SUCCESS, null)));
        });
    }
}
