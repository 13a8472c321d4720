/*
 * Stateless singleton Supplier whose get returns whatever SuspendHelper.getValue yields at each
 * call.
 */
package unnamed;

import java.util.List;

public final class SharedSupplier implements Supplier {

    public static final SharedSupplier INSTANCE;

    @Override
    public final Object get() {
        List l = Constants.ENTRIES;
        return SuspendHelper.getValue();
    }

    static {
        SharedSupplier supplier = new SharedSupplier();
        INSTANCE = supplier;
    }
}
