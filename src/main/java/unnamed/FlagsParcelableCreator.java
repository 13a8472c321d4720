/*
 * Rebuilds a FlagsParcelable from a SafeParcel-encoded Parcel: boolean fields 1 to 6 are read in
 * any order into an array, then passed to the constructor in field order.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/**
 * Reads a FlagsParcelable back from the fields numbered 1 to 6 that writeToParcel writes.
 */
public final class FlagsParcelableCreator implements Parcelable.Creator<FlagsParcelable> {
    @Override
    public FlagsParcelable createFromParcel(Parcel in) {
        int end = SafeParcelReader.validateObjectHeader(in);
        // Seven slots so a field id indexes directly; slot 0 stays unused, and a field that never
        // arrives stays false.
        boolean[] flags = new boolean[7];
        while (in.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(in);
            int field = SafeParcelReader.getFieldId(header);
            if (field >= 1 && field <= 6) {
                // A repeated field id overwrites the earlier value, so the last one wins.
                flags[field] = SafeParcelReader.readBoolean(in, header);
            } else {
                SafeParcelReader.skipUnknownField(in, header);
            }
        }
        SafeParcelReader.ensureAtEnd(in, end);
        return new FlagsParcelable(flags[1], flags[2], flags[3], flags[4], flags[5], flags[6]);
    }

    @Override
    public FlagsParcelable[] newArray(int size) {
        return new FlagsParcelable[size];
    }
}
