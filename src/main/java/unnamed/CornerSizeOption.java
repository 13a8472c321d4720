package unnamed;

/**
 * The corner size a theme attribute gives, by its int code.
 */
public enum CornerSizeOption implements ValueEnum {
    NONE(0),
    SMALL(1),
    LARGE(2);

    public static final CornerSizeOption DEFAULT = NONE;

    public final int value;

    CornerSizeOption(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /**
     * Unknown codes give DEFAULT.
     */
    public static CornerSizeOption fromValue(int value) {
        for (CornerSizeOption type : values()) {
            if (type.value == value) {
                return type;
            }
        }
        return DEFAULT;
    }
}
