/*
 * A Parcelable holder of an app id, whose parcel form is that single string.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The app a measurement call is made for: its id.
 */
public class Callback implements Parcelable {
    public final String id;

    public Callback(String id) {
        this.id = id;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // The parcel holds only the id, and createFromParcel reads it straight back, so the write
        // and the read must change together.
        out.writeString(id);
    }

    public static final Creator<Callback> CREATOR = new Creator<Callback>() {
        @Override
        public Callback createFromParcel(Parcel in) {
            return new Callback(in.readString());
        }

        @Override
        public Callback[] newArray(int size) {
            return new Callback[size];
        }
    };
}
