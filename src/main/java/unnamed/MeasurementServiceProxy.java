/*
 * Client-side stub that sends measurement-service calls across a Binder. Each method writes its
 * arguments into a parcel from obtainData in a fixed order and sends it with its own transaction
 * code. Calls without a result use transact. Calls that return data use transactWithReply, read
 * the result from the reply, and then recycle it. The interface name passed to the superclass
 * identifies the remote interface.
 */
package unnamed;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;

import java.util.ArrayList;
import java.util.List;

public final class MeasurementServiceProxy extends BaseProxy implements MeasurementService {

  @Override
  public final String getAppInstanceId(Callback callback) {
    Parcel data = obtainData();
    ParcelUtils.writeParcelable(data, callback);
    // The string is read out before recycle, because a recycled parcel must not be read again.
    Parcel reply = transactWithReply(11, data);
    String readString = reply.readString();
    reply.recycle();
    return readString;
  }

  @Override
  public final void uploadEvent(Event event, Callback callback) {
    Parcel data = obtainData();
    ParcelUtils.writeParcelable(data, event);
    ParcelUtils.writeParcelable(data, callback);
    transact(1, data);
  }

  @Override
  public final void resetAnalyticsData(Callback callback) {
    Parcel data = obtainData();
    ParcelUtils.writeParcelable(data, callback);
    transact(20, data);
  }

  @Override
  public final List getUserProperties(String str, String str2, String str3, boolean z) {
    Parcel data = obtainData();
    data.writeString(null);
    data.writeString(str2);
    data.writeString(str3);
    ClassLoader classLoader = ParcelUtils.classLoader;
    // A boolean is sent as an int, 1 for true and 0 for false, in the position the service side
    // reads for code 15.
    data.writeInt(z ? 1 : 0);
    Parcel reply = transactWithReply(15, data);
    // Rebuilds the list from the reply with UserProperty.CREATOR; an empty list comes back empty,
    // and createTypedArrayList returns null if the service wrote a null list marker.
    ArrayList createTypedArrayList = reply.createTypedArrayList(UserProperty.CREATOR);
    reply.recycle();
    return createTypedArrayList;
  }

  @Override
  public final List getUserPropertiesFiltered(String str, String str2, boolean z, Callback callback) {
    Parcel data = obtainData();
    data.writeString(str);
    data.writeString(str2);
    ClassLoader classLoader = ParcelUtils.classLoader;
    data.writeInt(z ? 1 : 0);
    ParcelUtils.writeParcelable(data, callback);
    // Like getUserProperties, this reads a typed list, but under code 14 and with a callback
    // written after the flag.
    Parcel reply = transactWithReply(14, data);
    ArrayList createTypedArrayList = reply.createTypedArrayList(UserProperty.CREATOR);
    reply.recycle();
    return createTypedArrayList;
  }

  @Override
  public final void setUserProperty(UserProperty userProperty, Callback callback) {
    Parcel data = obtainData();
    ParcelUtils.writeParcelable(data, userProperty);
    ParcelUtils.writeParcelable(data, callback);
    transact(2, data);
  }

  @Override
  public final void setConsentParameters(Bundle bundle, Callback callback) {
    Parcel data = obtainData();
    ParcelUtils.writeParcelable(data, bundle);
    ParcelUtils.writeParcelable(data, callback);
    transact(19, data);
  }

  @Override
  public final void endSession(Callback callback) {
    Parcel data = obtainData();
    ParcelUtils.writeParcelable(data, callback);
    transact(18, data);
  }

  @Override
  public final List getConditionalUserProperties(String str, String str2, String str3) {
    Parcel data = obtainData();
    data.writeString(null);
    data.writeString(str2);
    data.writeString(str3);
    Parcel reply = transactWithReply(17, data);
    // Conditional properties are read with their own CREATOR, so the element type must match what
    // code 17 sends back.
    ArrayList createTypedArrayList = reply.createTypedArrayList(ConditionalUserProperty.CREATOR);
    reply.recycle();
    return createTypedArrayList;
  }

  @Override
  public final void beginSession(Callback callback) {
    Parcel data = obtainData();
    ParcelUtils.writeParcelable(data, callback);
    transact(6, data);
  }

  @Override
  public final byte[] retrieveBytes(Event event, String str) {
    Parcel data = obtainData();
    ParcelUtils.writeParcelable(data, event);
    data.writeString(str);
    Parcel reply = transactWithReply(9, data);
    // createByteArray returns null if the service wrote a null array, so callers can receive null
    // as well as an empty array.
    byte[] createByteArray = reply.createByteArray();
    reply.recycle();
    return createByteArray;
  }

  @Override
  public final void disconnect(Callback callback) {
    Parcel data = obtainData();
    ParcelUtils.writeParcelable(data, callback);
    transact(4, data);
  }

  @Override
  public final List listConditionalUserProperties(String str, String str2, Callback callback) {
    Parcel data = obtainData();
    data.writeString(str);
    data.writeString(str2);
    ParcelUtils.writeParcelable(data, callback);
    Parcel reply = transactWithReply(16, data);
    ArrayList createTypedArrayList = reply.createTypedArrayList(ConditionalUserProperty.CREATOR);
    reply.recycle();
    return createTypedArrayList;
  }

  @Override
  public final void clearConditionalUserProperty(ConditionalUserProperty conditionalUserProperty, Callback callback) {
    Parcel data = obtainData();
    ParcelUtils.writeParcelable(data, conditionalUserProperty);
    ParcelUtils.writeParcelable(data, callback);
    transact(12, data);
  }

  @Override
  public final void recordTimedEvent(long j, String str, String str2, String str3) {
    Parcel data = obtainData();
    // The write order defines the layout for code 10: the long first, then three strings.
    // Reordering these writes would make the service read the wrong fields.
    data.writeLong(j);
    data.writeString(str);
    data.writeString(str2);
    data.writeString(str3);
    transact(10, data);
  }

  /**
   * Binds the proxy to the remote Binder; the descriptor string must equal the service's interface
   * token for calls to be accepted.
   */
  public MeasurementServiceProxy(IBinder iBinder) {
    super(iBinder, "com.google.android.gms.measurement.internal.IMeasurementService");
  }
}
