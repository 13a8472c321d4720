package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Writes a parcelable after a presence flag: 0 for null, 1 for a value.
 */
public final class ParcelUtils2 {
    public static final ClassLoader classLoader = ParcelUtils2.class.getClassLoader();

    public static void writeParcelable(Parcel parcel, Parcelable value) {
        if (value == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            value.writeToParcel(parcel, 0);
        }
    }
}
