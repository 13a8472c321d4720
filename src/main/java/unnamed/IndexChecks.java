package unnamed;

/**
 * Index checks that throw IndexOutOfBoundsException with a readable message.
 */
public final class IndexChecks {
    /**
     * A position may be 0 to size inclusive.
     */
    public static int checkPositionIndex(int index, int size, String desc) {
        if (index < 0 || index > size) {
            throw new IndexOutOfBoundsException(desc + " (" + index + ") must be in 0.." + size);
        }
        return index;
    }
}
