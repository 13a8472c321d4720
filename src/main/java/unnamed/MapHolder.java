/*
 * Wraps a GoogleMap and passes camera, UI and marker calls straight through, turning each Marker
 * the map hands back into a new MapMarker. The listener setters adapt the project's interfaces to
 * the map's own. Each one sets the map's single listener of that kind, so a later call replaces an
 * earlier one, and each set and setOn pair reaches the same map listener. Because a new MapMarker
 * is made for every call and event, callers must compare markers with equals, not by identity.
 */
package unnamed;

import android.annotation.SuppressLint;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.Projection;
import com.google.android.gms.maps.UiSettings;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

/**
 * A GoogleMap as the screens use it: its markers come back as MapMarkers and its events go to the
 * project's listener interfaces.
 */
public class MapHolder {

    public interface CameraIdleListener {
        void onMapIdle();
    }

    public interface MapClickListener {
        void onMapClick(LatLng latLng);
    }

    public interface MarkerClickListener {
        boolean onMarkerClick(MapMarker marker);
    }

    public interface MarkerDragListener {
        void onMarkerDragStart(MapMarker marker);

        void onMarkerDrag(MapMarker marker);

        void onMarkerDragEnd(MapMarker marker);
    }

    /**
     * The drag events of a map screen's markers.
     */
    public interface MarkerEventListener extends MarkerDragListener {
    }

    public interface MarkerInfoListener {
        void onMarkerInfoEvent(MapMarker marker);
    }

    public final GoogleMap map;

    public MapHolder(GoogleMap map) {
        this.map = map;
    }

    public UiSettings getUiSettings() {
        return map.getUiSettings();
    }

    public Projection getProjection() {
        return map.getProjection();
    }

    /**
     * Reads the zoom from the current camera position on each call; nothing is cached.
     */
    public float getZoom() {
        return map.getCameraPosition().zoom;
    }

    public void moveCamera(CameraUpdate update) {
        map.moveCamera(update);
    }

    public void animateCamera(CameraUpdate update) {
        map.animateCamera(update);
    }

    public MapMarker addMarker(MarkerOptions options) {
        // Each call wraps the new marker in a fresh MapMarker.
        return new MapMarker(map.addMarker(options));
    }

    public void clear() {
        map.clear();
    }

    /**
     * The map needs location permission for this; lint's check is suppressed here, so the caller
     * must have the permission granted first.
     */
    @SuppressLint("MissingPermission")
    public void setMyLocationEnabled(boolean enabled) {
        map.setMyLocationEnabled(enabled);
    }

    /**
     * The map is ready when a MapHolder exists, so the callback runs at once.
     */
    public void setOnMapReady(Runnable callback) {
        callback.run();
    }

    public void setOnMapClickListener(MapClickListener listener) {
        map.setOnMapClickListener(listener::onMapClick);
    }

    public void setMapClickListener(MapClickListener listener) {
        // Same as setOnMapClickListener; both names set the one map click listener.
        setOnMapClickListener(listener);
    }

    public void setOnMarkerClickListener(MarkerClickListener listener) {
        // The listener's return value goes back to the map: true consumes the click, so the map's
        // default camera move and info window do not happen.
        map.setOnMarkerClickListener(marker -> listener.onMarkerClick(new MapMarker(marker)));
    }

    public void setMarkerClickListener(MarkerClickListener listener) {
        setOnMarkerClickListener(listener);
    }

    public void setOnMarkerDragListener(MarkerDragListener listener) {
        // Every drag callback wraps the dragged marker in a new MapMarker.
        map.setOnMarkerDragListener(new GoogleMap.OnMarkerDragListener() {
            @Override
            public void onMarkerDragStart(Marker marker) {
                listener.onMarkerDragStart(new MapMarker(marker));
            }

            @Override
            public void onMarkerDrag(Marker marker) {
                listener.onMarkerDrag(new MapMarker(marker));
            }

            @Override
            public void onMarkerDragEnd(Marker marker) {
                listener.onMarkerDragEnd(new MapMarker(marker));
            }
        });
    }

    public void setMarkerEventListener(MarkerEventListener listener) {
        // A MarkerEventListener is a MarkerDragListener, so this only sets the drag listener.
        setOnMarkerDragListener(listener);
    }

    public void setMarkerInfoListener(MarkerInfoListener listener) {
        // Fires on a tap on the marker's info window, not on the marker itself.
        map.setOnInfoWindowClickListener(marker -> listener.onMarkerInfoEvent(new MapMarker(marker)));
    }

    public void setCameraIdleListener(CameraIdleListener listener) {
        // Fires each time the camera comes to rest after a pan, zoom or animation.
        map.setOnCameraIdleListener(listener::onMapIdle);
    }
}
