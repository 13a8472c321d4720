/*
 * Single-method interface that turns a Google Play services Status into an Exception.
 */
package unnamed;

import com.google.android.gms.common.api.Status;

public interface StatusConverter {
    public abstract Exception toException(Status status);
}
