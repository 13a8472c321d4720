package unnamed;

/**
 * The state layer a theme attribute gives, by its int code.
 */
public enum StateLayerType implements ValueEnum {
    NONE(0),
    HOVER(1),
    PRESSED(2);

    public static final StateLayerType DEFAULT = NONE;

    public final int value;

    StateLayerType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /**
     * Unknown codes give DEFAULT.
     */
    public static StateLayerType fromValue(int value) {
        for (StateLayerType type : values()) {
            if (type.value == value) {
                return type;
            }
        }
        return DEFAULT;
    }
}
