/*
 * Abstract pair of a title and a list of usernames; create() always builds the PhoneUsernamesImpl
 * subclass from both values.
 */
package unnamed;

import java.util.List;

public abstract class PhoneUsernames {

    public static PhoneUsernames create(String title, List<String> usernames) {
        return new PhoneUsernamesImpl(title, usernames);
    }

    public abstract String getTitle();

    public abstract List<String> getUsernames();

}
