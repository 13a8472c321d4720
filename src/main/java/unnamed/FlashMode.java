/*
 * Camera flash states with stable integer codes; fromValue maps a code back to its constant.
 */
package unnamed;

/**
 * Indicates the state of camera flash.
 */
public enum FlashMode implements ValueEnum {
    OFF(0),

    ON(1),

    AUTO(2),

    TORCH(3);

    public int value;

    FlashMode(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    public static final FlashMode DEFAULT = OFF;

    public static FlashMode fromValue(int value) {
        for (FlashMode flashMode : FlashMode.values()) {
            if (flashMode.getValue() == value) {
                return flashMode;
            }
        }
        // Unknown codes, for example 7, fall back to OFF instead of throwing.
        return DEFAULT;
    }
}
