package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Reads a parcelable written after a presence flag: 0 for null, 1 for a value.
 */
public final class ParcelUtils {
    public static <T extends Parcelable> T readParcelable(Parcel parcel, Parcelable.Creator<T> creator) {
        return parcel.readInt() == 0 ? null : creator.createFromParcel(parcel);
    }
}
