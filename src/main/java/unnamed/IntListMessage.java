/*
 * Holds an int value with a presence bit and a list whose items are read back as long values.
 * Changes go through static methods that take the instance, setValue and addAllItems. D() answers
 * numbered requests: it returns the default instance, a new instance, a new IntListBuilder or a
 * constant byte, and null for any code it does not handle.
 */
package unnamed;

import java.util.List;

public final class IntListMessage extends hy3
        implements i04 {
    /**
     * setValue sets bit 0 and hasValue tests it. getValue returns 0 when the value was never set,
     * so hasValue is what tells an unset value from a real 0.
     */
    private int bitField;
    private int value_;

    private sy3 items_ = q();

    private static final IntListMessage DEFAULT_INSTANCE;

    public static void addAllItems(final IntListMessage msg, final Iterable values) {
        sy3 list = msg.items_;
        if (!list.c()) {
            msg.items_ = r(list);
        }
        mu3.e(values, msg.items_);
    }

    public final int getItemsCount() {
        return items_.size();
    }

    public final long getItemAt(int index) {
        return items_.a(index);
    }

    public final List getItemsList() {
        return items_;
    }

    public final boolean hasValue()  {
        return (bitField & 0x00000001) != 0;
    }

    public final int getValue()  {
        return value_;
    }

    @Override
    public final Object D(
            final int method,
            final Object o,
            final Object o2) {
        switch (method) {
            default:
                return null;
            case 1:
                return (byte) 1;
            case 3:
                return v(DEFAULT_INSTANCE, "", new Object[]{"", "", ""});
            case 4:
                return new IntListMessage();
            case 5:
                return new IntListBuilder(null);
            case 6:
                return DEFAULT_INSTANCE;
        }
    }

    public static IntListBuilder newBuilder() {
        return (IntListBuilder) DEFAULT_INSTANCE.j();
    }

    public static IntListMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static void setValue(final IntListMessage msg, final int value) {
        msg.bitField |= 0x00000001;
        msg.value_ = value;
    }

    static {
        // The single default instance is built once when the class loads, before newBuilder or
        // getDefaultInstance can hand it out.
        IntListMessage defaultInstance = new IntListMessage();
        DEFAULT_INSTANCE = defaultInstance;
        y(IntListMessage.class, defaultInstance);
    }
}
