package unnamed;

/**
 * The stroke style a theme attribute gives, by its int code.
 */
public enum StrokeStyleType implements ValueEnum {
    NONE(0),
    SOLID(1),
    DASHED(2);

    public static final StrokeStyleType DEFAULT = NONE;

    public final int value;

    StrokeStyleType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /**
     * Unknown codes give DEFAULT.
     */
    public static StrokeStyleType fromValue(int value) {
        for (StrokeStyleType type : values()) {
            if (type.value == value) {
                return type;
            }
        }
        return DEFAULT;
    }
}
