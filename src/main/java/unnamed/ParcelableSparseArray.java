/*
 * A SparseArray of Parcelables that can travel in a Parcel: writeToParcel writes the entry count,
 * then all keys, then all values, and the parcel constructor reads them back in that order and
 * puts each pair again.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.SparseArray;

public class ParcelableSparseArray extends SparseArray<Parcelable> implements Parcelable
{
    /**
     * The ClassLoaderCreator form passes the supplied loader on for reading the values; the plain
     * form passes null.
     */
    public static final Creator<ParcelableSparseArray> CREATOR = new ClassLoaderCreator<ParcelableSparseArray>()
    {
        public ParcelableSparseArray createFromParcel(Parcel parcel, ClassLoader classLoader) {
            return new ParcelableSparseArray(parcel, classLoader);
        }

        public ParcelableSparseArray createFromParcel(Parcel parcel) {
            return new ParcelableSparseArray(parcel, null);
        }

        public ParcelableSparseArray[] newArray(int size) {return new ParcelableSparseArray[size];}
    };

    public ParcelableSparseArray() {}

    @Override
    public int describeContents() {return 0;}

    @Override
    public void writeToParcel(Parcel parcel, int flags)
    {
        int length = size();
        int[] keys = new int[length];
        Parcelable[] values = new Parcelable[length];
        for (int i = 0; i < length; i++)
        {
            keys[i] = keyAt(i);
            values[i] = valueAt(i);
        }
        parcel.writeInt(length);
        parcel.writeIntArray(keys);
        parcel.writeParcelableArray(values, flags);
    }

    public ParcelableSparseArray(Parcel parcel, ClassLoader classLoader)
    {
        // The count written first sizes the key array that readIntArray fills, so reads must
        // mirror the write order exactly.
        int length = parcel.readInt();
        int[] keys = new int[length];
        parcel.readIntArray(keys);
        Parcelable[] values = parcel.readParcelableArray(classLoader);
        for (int i = 0; i < length; i++) {put(keys[i], values[i]);}
    }

}
