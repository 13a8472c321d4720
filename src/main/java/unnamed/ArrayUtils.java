package unnamed;

public class ArrayUtils {
    public static final int[] EMPTY_INTS = new int[0];
    public static final long[] EMPTY_LONGS = new long[0];
    public static final Object[] EMPTY_OBJECTS = new Object[0];

    // This is Arrays.binarySearch(), but doesn't do any argument validation.
    public static int binarySearch(int[] array, int size, int value) {
        int lo = 0;
        int hi = size - 1;

        while (lo <= hi) {
            final int mid = (lo + hi) >>> 1;
            final int midVal = array[mid];

            if (midVal < value) {
                lo = mid + 1;
            } else if (midVal > value) {
                hi = mid - 1;
            } else {
                return mid;  // value found
            }
        }
        return ~lo;  // value not present
    }

    // This is Arrays.binarySearch(), but doesn't do any argument validation.
    public static int binarySearch(long[] array, int size, long value) {
        int lo = 0;
        int hi = size - 1;

        while (lo <= hi) {
            final int mid = (lo + hi) >>> 1;
            final long midVal = array[mid];

            if (midVal < value) {
                lo = mid + 1;
            } else if (midVal > value) {
                hi = mid - 1;
            } else {
                return mid;  // value found
            }
        }
        return ~lo;  // value not present
    }

    public static boolean equal(Object a, Object b) {
        return (a == b) || (a != null && a.equals(b));
    }


    /**
     * Returns an element count for an int array that needs at least the given
     * number of elements, rounded up by {@link #idealIntSize(int)}.
     */
    public static int idealIntArraySize(int need) {
        return idealIntSize(need * 4) / 4;
    }

    /**
     * Returns an element count for a long array that needs at least the given
     * number of elements, rounded up by {@link #idealIntSize(int)}.
     */
    public static int idealLongArraySize(int need) {
        return idealIntSize(need * 8) / 8;
    }

    // Smallest size of the form (1 << i) - 12 with 4 <= i < 32 that fits the need
    public static int idealIntSize(int need) {
        for (int i = 4; i < 32; i++) {
            if (need <= (1 << i) - 12) {
                return (1 << i) - 12;
            }
        }
        return need;
    }
}
