package unnamed;

import androidx.fragment.app.Fragment;

/**
 * Makes the screen of an event, a news article, from its id. Id 0 names none: that screen goes
 * back at once.
 */
public final class EventFactory {

    public static Fragment create(int id) {
        return NewsDetailsFragment.newInstanceWithId(id);
    }
}
