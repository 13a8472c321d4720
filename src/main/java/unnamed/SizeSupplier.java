/*
 * Supplies the current SystemClock2 reading, narrowed to int and boxed, through one shared
 * INSTANCE.
 */
package unnamed;

import java.util.List;

public final class SizeSupplier implements ValueSupplier {
    public static final SizeSupplier INSTANCE = new SizeSupplier();

    @Override
    public final Object getValue() {
        List items = Constants.ITEMS;
        return (int) SystemClock2.read();
    }
}
