/*
 * Client-side Binder proxy that turns event-handler calls into parcels and sends each one to the
 * remote side under its own transaction code.
 */
package unnamed;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;

/**
 * Binder proxy for the remote event handler interface.
 */
public final class EventHandlerProxy extends BaseProxy implements EventHandler {
    public EventHandlerProxy(IBinder binder) {
        super(binder, "com.google.android.gms.measurement.api.internal.IEventHandlerProxy");
    }

    @Override
    public final void logEvent(String origin, String name, Bundle params, long timestamp) {
        // Fields are written in the order origin, name, bundle, timestamp, and the remote side
        // must read them in that same order.
        Parcel parcel = obtainParcel();
        parcel.writeString(origin);
        parcel.writeString(name);
        ParcelUtils.writeParcelable(parcel, params);
        parcel.writeLong(timestamp);
        transact(1, parcel);
    }

    @Override
    public final int getVersion() {
        // Code 2 waits for a reply; the int is read before the reply parcel is recycled.
        Parcel reply = transactWithReply(2, obtainParcel());
        int readInt = reply.readInt();
        reply.recycle();
        return readInt;
    }
}
