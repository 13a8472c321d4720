/*
 * Holds three strings, an open flag, a kind number and a presence bit mask, all read through
 * getters. The static block creates one shared empty instance and registers it with
 * GeneratedMessageBase. dispatch answers the runtime by selector, and each has method tests one
 * bit of bitField rather than the field contents.
 */
package unnamed;

public final class PlaceOptions extends GeneratedMessageBase implements i04 {

    private static final PlaceOptions DEFAULT_INSTANCE;

    public static PlaceOptions getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static PlaceOptions getInstance() {
        return DEFAULT_INSTANCE;
    }

    private String title = "";
    private String phone = "";
    private String notes = "";
    private boolean open;
    private int kindValue;
    private int bitField;

    static {
        // Created once at class initialisation; getDefaultInstance and getInstance both return
        // this same object.
        PlaceOptions placeOptions = new PlaceOptions();
        DEFAULT_INSTANCE = placeOptions;
        GeneratedMessageBase.registerDefaultInstance(PlaceOptions.class, placeOptions);
    }

    // Message runtime callback: the selector picks what is returned (init flag, schema, new instance, builder, default)
    @Override
    public final Object dispatch(int i, Object obj, Object obj2) {
        // Subtracting one maps selector 1 to case 0. A selector of 4 reaches case 3 and yields a
        // fresh empty instance, 6 yields the shared default, and 2 or any value outside 1 to 6
        // returns null.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                Object[] objects = new Object[]{"", "", aj3.a, "", "", "", ""};
                return GeneratedMessageBase.newMessageInfo(DEFAULT_INSTANCE, "", objects);
            case 3:
                return new PlaceOptions();
            case 4:
                return new MessageBuilder2(null);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    public final String getTitle() {
        return this.title;
    }

    public final String getNotes() {
        return this.notes;
    }

    public final String getPhone() {
        return this.phone;
    }

    public final boolean isOpen() {
        return this.open;
    }

    public final boolean hasName() {
        // Presence bits are 1 for hasName, 2 for hasPhone, 4 for hasCapacity, 8 for hasAddress and
        // 16 for hasWebsite; a bitField of 6 makes only hasPhone and hasCapacity true.
        return (this.bitField & 1) != 0;
    }

    public final boolean hasCapacity() {
        return (this.bitField & 4) != 0;
    }

    public final boolean hasPhone() {
        return (this.bitField & 2) != 0;
    }

    public final boolean hasWebsite() {
        return (this.bitField & 16) != 0;
    }

    public final boolean hasAddress() {
        return (this.bitField & 8) != 0;
    }

    public final int getKind() {
        int t = EnumUtil.fromNumber(this.kindValue);
        // a result of 0 is reported as 1
        return t == 0 ? 1 : t;
    }
}
