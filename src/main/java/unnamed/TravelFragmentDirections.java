package unnamed;

import androidx.fragment.app.Fragment;

import com.ralnolia.apps.droid.models.APlaceNeed;

/** Where the place-needs list leads. */
public final class TravelFragmentDirections {

    /** The demand report of the need. */
    public static Fragment navToReport(APlaceNeed item) {
        return DemandReportFragment.newInstance(item);
    }
}
