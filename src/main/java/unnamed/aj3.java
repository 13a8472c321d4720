package unnamed;

/**
 * Tells which numbers PlaceOptions' kind field may hold.
 */
public final class aj3 {
    public static final aj3 a = new aj3();

    public boolean isInRange(int number) {
        return EnumUtil.fromNumber(number) != 0;
    }
}
