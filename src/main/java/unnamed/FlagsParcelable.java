/*
 * Carries six boolean flags across a Parcel using the SafeParcelWriter format, in which each value
 * is tagged with a numeric field id. The instance is immutable once constructed, and CREATOR is
 * the object Android uses to rebuild one from a parcel.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class FlagsParcelable extends AbstractSafeParcelable {
    public final boolean flag1;
    public final boolean flag2;
    public final boolean flag3;
    public final boolean flag4;
    public final boolean flag5;
    public final boolean flag6;

    public FlagsParcelable(boolean isFlag1, boolean isFlag2, boolean isFlag3, boolean isFlag4, boolean isFlag5, boolean isFlag6) {
        this.flag1 = isFlag1;
        this.flag2 = isFlag2;
        this.flag3 = isFlag3;
        this.flag4 = isFlag4;
        this.flag5 = isFlag5;
        this.flag6 = isFlag6;
    }

    public boolean isFlag6() {
        return this.flag6;
    }

    public boolean isFlag3() {
        return this.flag3;
    }

    public boolean isFlag4() {
        return this.flag4;
    }

    public boolean isFlag1() {
        return this.flag1;
    }

    public boolean isFlag5() {
        return this.flag5;
    }

    public boolean isFlag2() {
        return this.flag2;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // The returned start position lets finishObjectHeader write the object's total length once
        // all fields are written.
        int start = SafeParcelWriter.beginObjectHeader(out);
        // Field ids 1 to 6 map to flag1 through flag6; any reader of this parcel must use the same
        // id for each flag.
        SafeParcelWriter.writeBoolean(out, 1, isFlag1());
        SafeParcelWriter.writeBoolean(out, 2, isFlag2());
        SafeParcelWriter.writeBoolean(out, 3, isFlag3());
        SafeParcelWriter.writeBoolean(out, 4, isFlag4());
        SafeParcelWriter.writeBoolean(out, 5, isFlag5());
        SafeParcelWriter.writeBoolean(out, 6, isFlag6());
        SafeParcelWriter.finishObjectHeader(out, start);
    }

    /**
     * Android locates this static field by name when unparcelling, so it must stay public and
     * named CREATOR.
     */
    public static final Parcelable.Creator<FlagsParcelable> CREATOR = new FlagsParcelableCreator();
}
