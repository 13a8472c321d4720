/*
 * Callback that receives two strings, a Bundle of data and a millisecond timestamp for each event.
 */
package unnamed;

import android.os.Bundle;

public interface AnalyticsEventCallback {
    public void onEvent(String str, String str2, Bundle data, long timestampInMillis);
}
