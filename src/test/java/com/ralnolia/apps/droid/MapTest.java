/*
 * mapWithPlaces starts SanaActivity through PlacesTest.main, takes the current fragment as the map
 * tab, waits until its place markers exist and returns the map fragment's view as a StandInMap,
 * which the tests tap. The activity and tab fields are set there and are read by the assertions
 * after the taps. A tap on the map adds a new point whose marker opens FormActivity, and the
 * search box's popup rows move the camera.
 */
package com.ralnolia.apps.droid;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.ListPopupWindow;
import android.widget.ListView;

import com.google.android.gms.maps.model.LatLng;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;

import playservices.StandInMap;
import unnamed.AppNavigator;
import unnamed.PlaceDetailsFragment;
import unnamed.SanaMapFragment;

/** The map tab's jobs that wait for the map: its place markers, a new point, the search box. */
@RunWith(RobolectricTestRunner.class)
public class MapTest extends AccountTestSupport {

    private SanaActivity activity;
    private SanaMapFragment tab;

    /** The map tab once the map is ready and the stand-in's places are on it. */
    private StandInMap mapWithPlaces() throws Exception {
        activity = PlacesTest.main(new Intent(RuntimeEnvironment.getApplication(), SanaActivity.class));
        tab = PlacesTest.current();
        // The markers come from a place list loaded after the map is ready, so the test waits for
        // a non-empty placeMarkers.
        await(() -> tab.placeMarkers != null && !tab.placeMarkers.isEmpty());
        return (StandInMap) tab.mapFragment.getView();
    }

    @Test
    public void aPlacesInfoWindowOpensItsDetailsWithTheirTexts() throws Exception {
        StandInMap map = mapWithPlaces();
        map.tapMarker("Mawkib Al-Hussain");
        map.tapInfoWindow("Mawkib Al-Hussain");
        // The details load after the fragment is pushed, so the wait also needs the title text to
        // be non-empty.
        await(() -> AppNavigator.getInstance().currentFragment() instanceof PlaceDetailsFragment
                && ((PlaceDetailsFragment) AppNavigator.getInstance().currentFragment()).binding.textViewTitle.length() > 0);

        PlaceDetailsFragment details = PlacesTest.current();
        assertEquals("Mawkib Al-Hussain", details.binding.textViewTitle.getText().toString());
        assertEquals("Column 1040, Najaf-Karbala road", details.binding.textViewMap.getText().toString());
    }

    @Test
    public void aTapOnTheMapThenOnTheNewPointStartsAnEvaluationThere() throws Exception {
        StandInMap map = mapWithPlaces();
        map.tapMap(new LatLng(32.5, 44.5));
        // The new point's marker is tapped by a title equal to the number of place markers, here
        // the count read after the tap on the map.
        map.tapMarker(String.valueOf(tab.placeMarkers.size()));

        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(FormActivity.class.getName(), started.getComponent().getClassName());
        // The new point's coordinates reach FormActivity as the LAT and LNG extras, compared to
        // within 1e-9.
        assertEquals(32.5, started.getDoubleExtra("LAT", 0), 1e-9);
        assertEquals(44.5, started.getDoubleExtra("LNG", 0), 1e-9);
    }

    @Test
    public void theSearchBoxFindsAPlaceAndMovesTheCameraToIt() throws Exception {
        StandInMap map = mapWithPlaces();
        map.tapMap(new LatLng(30, 40));
        // Tapping the new point moves the camera away from the place, so the final camera check
        // shows the search result's effect.
        map.tapMarker(String.valueOf(tab.placeMarkers.size())); // the camera leaves the place
        tab.binding.newEvaluationButton.performClick();
        tab.binding.searchView.requestFocus();
        tab.binding.searchView.setText("Al-Huss");
        // Typing "Al-Huss" must narrow the results to exactly one place.
        await(() -> tab.searchResults.size() == 1);
        tab.binding.searchView.showDropDown();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        // The popup is the private field "mPopup", read by reflection to get its list rows; the
        // 100 ms of looper time lets the rows be laid out first.
        ListView rows = ((ListPopupWindow) ReflectionHelpers.getField(tab.binding.searchView, "mPopup")).getListView();
        rows.performItemClick(rows.getChildAt(0), 0, 0);

        // The camera target is the found place's position, 32.616 by 44.0249.
        assertEquals(32.616, tab.map.map.getCameraPosition().target.latitude, 1e-9);
        assertEquals(44.0249, tab.map.map.getCameraPosition().target.longitude, 1e-9);
    }
}
