/*
 * Returns the title and username list it was built with; the list is stored as passed, not copied.
 */
package unnamed;

import java.util.List;

/**
 * The PhoneUsernames that create returns.
 */
public final class PhoneUsernamesImpl extends PhoneUsernames {
    public final String title;
    public final List<String> usernames;

    public PhoneUsernamesImpl(String title, List<String> usernames) {
        this.title = title;
        this.usernames = usernames;
    }

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public List<String> getUsernames() {
        return usernames;
    }
}
