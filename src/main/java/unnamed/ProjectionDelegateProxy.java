/*
 * Binder proxy that asks a remote projection delegate for the map's visible region. It writes the
 * interface token, runs transaction code 3 and reads a VisibleRegion parcelable from the reply.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.maps.model.VisibleRegion;

public final class ProjectionDelegateProxy
        extends RemoteProxy
        implements IProjectionDelegate {
    public ProjectionDelegateProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.maps.internal.IProjectionDelegate");
    }

    @Override
    public final VisibleRegion getVisibleRegion() throws RemoteException {
        Parcel parcel = this.transactAndReadException(3, this.obtainAndWriteInterfaceToken());
        VisibleRegion visibleRegion = ParcelUtils.readParcelable(parcel, VisibleRegion.CREATOR);
        // The reply is recycled only after the region has been read from it.
        parcel.recycle();
        return visibleRegion;
    }
}
