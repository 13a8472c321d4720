package unnamed;

/**
 * The font style a theme attribute gives, by its int code.
 */
public enum FontStyleType implements ValueEnum {
    NORMAL(0),
    BOLD(1),
    ITALIC(2);

    public static final FontStyleType DEFAULT = NORMAL;

    public final int value;

    FontStyleType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /**
     * Unknown codes give DEFAULT.
     */
    public static FontStyleType fromValue(int value) {
        for (FontStyleType type : values()) {
            if (type.value == value) {
                return type;
            }
        }
        return DEFAULT;
    }
}
