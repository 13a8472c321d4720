package unnamed;

import android.os.RemoteException;

import com.google.android.gms.maps.model.VisibleRegion;

/**
 * The remote map projection that ProjectionDelegateProxy calls.
 */
public interface IProjectionDelegate {
    VisibleRegion getVisibleRegion() throws RemoteException;
}
