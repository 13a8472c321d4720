package unnamed;

/**
 * The elevation a theme attribute gives, by its int code.
 */
public enum ElevationType implements ValueEnum {
    FLAT(0),
    RAISED(1);

    public static final ElevationType DEFAULT = FLAT;

    public final int value;

    ElevationType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /**
     * Unknown codes give DEFAULT.
     */
    public static ElevationType fromValue(int value) {
        for (ElevationType type : values()) {
            if (type.value == value) {
                return type;
            }
        }
        return DEFAULT;
    }
}
