/*
 * Declares the calls a proxy forwards to the measurement service. Most take a Callback for their
 * answer. getUserProperties, getConditionalUserProperties, retrieveBytes and recordTimedEvent take
 * none and return directly or return nothing.
 */
package unnamed;

import android.os.Bundle;

import java.util.List;

/**
 * The remote measurement service that MeasurementServiceProxy calls.
 */
public interface MeasurementService {
    String getAppInstanceId(Callback callback);

    void uploadEvent(Event event, Callback callback);

    void resetAnalyticsData(Callback callback);

    List getUserProperties(String str, String str2, String str3, boolean z);

    List getUserPropertiesFiltered(String str, String str2, boolean z, Callback callback);

    void setUserProperty(UserProperty userProperty, Callback callback);

    void setConsentParameters(Bundle bundle, Callback callback);

    void endSession(Callback callback);

    List getConditionalUserProperties(String str, String str2, String str3);

    void beginSession(Callback callback);

    byte[] retrieveBytes(Event event, String str);

    void disconnect(Callback callback);

    List listConditionalUserProperties(String str, String str2, Callback callback);

    void clearConditionalUserProperty(ConditionalUserProperty conditionalUserProperty, Callback callback);

    void recordTimedEvent(long j, String str, String str2, String str3);
}
