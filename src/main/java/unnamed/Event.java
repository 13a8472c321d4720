/*
 * Carries one analytics event in immutable fields and turns it into a Parcel and back through
 * writeToParcel and CREATOR.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * An analytics event: its origin, name, parameters and time.
 */
public class Event implements Parcelable {
    public final String origin;
    public final String name;
    public final Bundle params;
    public final long timestamp;

    public Event(String origin, String name, Bundle params, long timestamp) {
        this.origin = origin;
        this.name = name;
        this.params = params;
        this.timestamp = timestamp;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // The write order is the parcel format: createFromParcel reads origin, name, bundle and
        // timestamp in this same order, so the two must change together.
        out.writeString(origin);
        out.writeString(name);
        out.writeBundle(params);
        out.writeLong(timestamp);
    }

    public static final Creator<Event> CREATOR = new Creator<Event>() {
        @Override
        public Event createFromParcel(Parcel in) {
            // The class loader lets the bundle unpack its values; Java evaluates arguments left to
            // right, which keeps the reads in the write order.
            return new Event(in.readString(), in.readString(), in.readBundle(Event.class.getClassLoader()), in.readLong());
        }

        @Override
        public Event[] newArray(int size) {
            return new Event[size];
        }
    };
}
