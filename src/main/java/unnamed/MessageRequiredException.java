/*
 * Checked exception whose message constructor passes the message to the superclass and then
 * rejects a null or empty message through Preconditions.checkNotEmpty.
 */
package unnamed;

import com.google.android.gms.common.internal.Preconditions;

public class MessageRequiredException extends Exception {

    @Deprecated
    public MessageRequiredException() {
    }

    public MessageRequiredException(String message) {
        super(message);
        Preconditions.checkNotEmpty(message, "Detail message must not be empty");
    }

}
