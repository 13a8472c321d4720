package unnamed;

/**
 * The motion style a theme attribute gives, by its int code.
 */
public enum MotionStyleType implements ValueEnum {
    STANDARD(0),
    EMPHASIZED(1);

    public static final MotionStyleType DEFAULT = STANDARD;

    public final int value;

    MotionStyleType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /**
     * Unknown codes give DEFAULT.
     */
    public static MotionStyleType fromValue(int value) {
        for (MotionStyleType type : values()) {
            if (type.value == value) {
                return type;
            }
        }
        return DEFAULT;
    }
}
