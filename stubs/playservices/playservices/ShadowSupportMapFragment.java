package playservices;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for Google Play services' side of SupportMapFragment (a Robolectric shadow, made global
 * in robolectric.properties): its view is a StandInMap, and getMapAsync hands that map's GoogleMap
 * to the callback on the main thread, at once if the view exists, else once it is made. The
 * fragment's other methods stay the served SDK's.
 */
@Implements(value = SupportMapFragment.class, isInAndroidSdk = false)
public class ShadowSupportMapFragment {
    private final List<OnMapReadyCallback> waiting = new ArrayList<>();
    private StandInMap map;

    @Implementation
    protected View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        map = new StandInMap(inflater.getContext());
        for (OnMapReadyCallback callback : waiting)
            ready(callback);
        waiting.clear();
        return map;
    }

    @Implementation
    protected void getMapAsync(OnMapReadyCallback callback) {
        if (map != null)
            ready(callback);
        else
            waiting.add(callback);
    }

    private void ready(OnMapReadyCallback callback) {
        StandInMap readyMap = map;
        new Handler(Looper.getMainLooper()).post(() -> callback.onMapReady(readyMap.googleMap));
    }
}
