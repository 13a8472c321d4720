package unnamed;

/**
 * Maps a kind number read from the wire to a known kind: 1 to 4, or 0 when unknown.
 */
public final class EnumUtil {
    public static int fromNumber(int number) {
        return number >= 1 && number <= 4 ? number : 0;
    }
}
