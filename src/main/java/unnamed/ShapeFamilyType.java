package unnamed;

/**
 * The shape family a theme attribute gives, by its int code.
 */
public enum ShapeFamilyType implements ValueEnum {
    RECTANGLE(0),
    OVAL(1);

    public static final ShapeFamilyType DEFAULT = RECTANGLE;

    public final int value;

    ShapeFamilyType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /**
     * Unknown codes give DEFAULT.
     */
    public static ShapeFamilyType fromValue(int value) {
        for (ShapeFamilyType type : values()) {
            if (type.value == value) {
                return type;
            }
        }
        return DEFAULT;
    }
}
