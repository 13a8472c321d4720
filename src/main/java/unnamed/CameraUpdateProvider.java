package unnamed;

import android.os.RemoteException;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

/**
 * Creates camera updates through a delegate, which has to be set with {@link #initialize} first.
 */
public final class CameraUpdateProvider {
   public static CameraUpdateFactoryDelegate delegate;

  
  public static hk newLatLng(LatLng latLng) {
    xo1.k(latLng, "latLng must not be null");
    try {
      return new hk(getDelegate().newLatLng(latLng));
    } catch (RemoteException exception) {
      throw new RemoteRuntimeException(exception);
    }
  }
  
  public static hk newLatLngBounds(LatLngBounds bounds, int padding) {
    xo1.k(bounds, "bounds must not be null");
    try {
      return new hk(getDelegate().newLatLngBounds(bounds, padding));
    } catch (RemoteException exception) {
      throw new RemoteRuntimeException(exception);
    }
  }
  
  public static hk newLatLngZoom(LatLng latLng, float zoom) {
    xo1.k(latLng, "latLng must not be null");
    try {
      return new hk(getDelegate().newLatLngZoom(latLng, zoom));
    } catch (RemoteException exception) {
      throw new RemoteRuntimeException(exception);
    }
  }

  
  public static void initialize(CameraUpdateFactoryDelegate instance) {
    delegate = xo1.j(instance);
  }

  public static CameraUpdateFactoryDelegate getDelegate() {
    return xo1.k(
        delegate, "CameraUpdateFactory is not initialized");
  }
}
