/*
 * Passes a user property's name, value and timestamp through a Parcel. writeToParcel writes them
 * in that order, and CREATOR reads them back in the same order into a new instance.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A user property: its name, value and the time it was set.
 */
public class UserProperty implements Parcelable {
    public final String name;
    public final String value;
    public final long timestamp;

    public UserProperty(String name, String value, long timestamp) {
        this.name = name;
        this.value = value;
        this.timestamp = timestamp;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(name);
        out.writeString(value);
        out.writeLong(timestamp);
    }

    public static final Creator<UserProperty> CREATOR = new Creator<UserProperty>() {
        @Override
        public UserProperty createFromParcel(Parcel in) {
            // Arguments are evaluated left to right, so the first readString yields name and the
            // second value; swapping the writes would swap the fields.
            return new UserProperty(in.readString(), in.readString(), in.readLong());
        }

        @Override
        public UserProperty[] newArray(int size) {
            return new UserProperty[size];
        }
    };
}
