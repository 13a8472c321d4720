package unnamed;

/**
 * The shape corner a theme attribute gives, by its int code.
 */
public enum CornerFamilyType implements ValueEnum {
    ROUNDED(0),
    CUT(1);

    public static final CornerFamilyType DEFAULT = ROUNDED;

    public final int value;

    CornerFamilyType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /**
     * Unknown codes give DEFAULT.
     */
    public static CornerFamilyType fromValue(int value) {
        for (CornerFamilyType type : values()) {
            if (type.value == value) {
                return type;
            }
        }
        return DEFAULT;
    }
}
