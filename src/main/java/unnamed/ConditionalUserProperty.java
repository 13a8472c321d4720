/*
 * A Parcelable record of four strings, written to a parcel and read back in one fixed order.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A user property set once a condition holds: its origin, name, value and the triggering event.
 */
public class ConditionalUserProperty implements Parcelable {
    public final String origin;
    public final String name;
    public final String value;
    public final String triggerEventName;

    public ConditionalUserProperty(String origin, String name, String value, String triggerEventName) {
        this.origin = origin;
        this.name = name;
        this.value = value;
        this.triggerEventName = triggerEventName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // The parcel stores no field names, so the order origin, name, value, triggerEventName
        // must match the reads in createFromParcel.
        out.writeString(origin);
        out.writeString(name);
        out.writeString(value);
        out.writeString(triggerEventName);
    }

    public static final Creator<ConditionalUserProperty> CREATOR = new Creator<ConditionalUserProperty>() {
        @Override
        public ConditionalUserProperty createFromParcel(Parcel in) {
            // Java evaluates arguments from left to right, so the four reads fill origin, name,
            // value and triggerEventName in that order.
            return new ConditionalUserProperty(in.readString(), in.readString(), in.readString(), in.readString());
        }

        @Override
        public ConditionalUserProperty[] newArray(int size) {
            return new ConditionalUserProperty[size];
        }
    };
}
