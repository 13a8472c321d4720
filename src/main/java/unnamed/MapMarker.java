package unnamed;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;

/**
 * A marker on a MapHolder's map with the object it stands for (a place, a form or a location).
 * The object rides in the marker's tag, and two MapMarkers of the same marker are equal, so the
 * one a listener receives finds the entry stored under the one addMarker gave.
 */
public class MapMarker {
    public final Marker marker;

    public MapMarker(Marker marker) {
        this.marker = marker;
    }

    public LatLng getPosition() {
        return marker.getPosition();
    }

    public void setPosition(LatLng position) {
        marker.setPosition(position);
    }

    public Object getData() {
        return marker.getTag();
    }

    public void setData(Object data) {
        marker.setTag(data);
    }

    public void remove() {
        marker.remove();
    }

    public void showInfoWindow() {
        marker.showInfoWindow();
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof MapMarker && ((MapMarker) o).marker.equals(marker);
    }

    @Override
    public int hashCode() {
        return marker.hashCode();
    }
}
