package unnamed;

/**
 * The corner family a theme attribute gives, by its int code.
 */
public enum CornerFamilyOption implements ValueEnum {
    ROUNDED(0),
    CUT(1);

    public static final CornerFamilyOption DEFAULT = ROUNDED;

    public final int value;

    CornerFamilyOption(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /**
     * Unknown codes give DEFAULT.
     */
    public static CornerFamilyOption fromValue(int value) {
        for (CornerFamilyOption type : values()) {
            if (type.value == value) {
                return type;
            }
        }
        return DEFAULT;
    }
}
