package unnamed;

/**
 * The shape size a theme attribute gives, by its int code.
 */
public enum ShapeSizeOption implements ValueEnum {
    SMALL(0),
    MEDIUM(1),
    LARGE(2);

    public static final ShapeSizeOption DEFAULT = MEDIUM;

    public final int value;

    ShapeSizeOption(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /**
     * Unknown codes give DEFAULT.
     */
    public static ShapeSizeOption fromValue(int value) {
        for (ShapeSizeOption type : values()) {
            if (type.value == value) {
                return type;
            }
        }
        return DEFAULT;
    }
}
