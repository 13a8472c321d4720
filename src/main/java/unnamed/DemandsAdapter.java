package unnamed;

import com.ralnolia.apps.droid.models.APlaceNeed;

import java.util.ArrayList;

/**
 * The needs shown on a place's details: the rows of PlaceNeedsAdapter, with its report button.
 */
public class DemandsAdapter extends PlaceNeedsAdapter {
    public DemandsAdapter(ArrayList<APlaceNeed> needs) {
        super(needs != null ? needs : new ArrayList<>());
    }
}
