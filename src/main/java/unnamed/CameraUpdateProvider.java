/*
 * The three factory methods reject null positions or bounds with a NullPointerException carrying a
 * message, then forward to CameraUpdateFactory, and they never read the static delegate field.
 * getDelegate returns that field only after initialize has stored one, and throws a
 * NullPointerException saying the factory is not initialized before then.
 */
package unnamed;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

/**
 * Creates camera updates through Play services' CameraUpdateFactory, whose delegate the maps library
 * sets when a map is created; {@link #initialize} keeps a delegate of its own.
 */
public final class CameraUpdateProvider {
   /**
    * Public, static and mutable, so it can also be assigned directly without the null check in
    * initialize.
    */
   public static ICameraUpdateFactoryDelegate delegate;

  
  public static CameraUpdate newLatLng(LatLng latLng) {
    Preconditions.checkNotNull(latLng, "latLng must not be null");
    return CameraUpdateFactory.newLatLng(latLng);
  }
  
  public static CameraUpdate newLatLngBounds(LatLngBounds bounds, int padding) {
    Preconditions.checkNotNull(bounds, "bounds must not be null");
    return CameraUpdateFactory.newLatLngBounds(bounds, padding);
  }
  
  public static CameraUpdate newLatLngZoom(LatLng latLng, float zoom) {
    Preconditions.checkNotNull(latLng, "latLng must not be null");
    return CameraUpdateFactory.newLatLngZoom(latLng, zoom);
  }

  
  public static void initialize(ICameraUpdateFactoryDelegate instance) {
    // A null argument throws before assignment, leaving any earlier delegate in place.
    delegate = Preconditions.checkNotNull(instance);
  }

  public static ICameraUpdateFactoryDelegate getDelegate() {
    return Preconditions.checkNotNull(
        delegate, "CameraUpdateFactory is not initialized");
  }
}
