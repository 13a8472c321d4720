/*
 * Supplies the result of ListDefaults.empty() on each getValue call, through one shared INSTANCE.
 */
package unnamed;

import java.util.List;

public final class EmptyListSupplier implements ValueSupplier {
    public static final EmptyListSupplier INSTANCE = new EmptyListSupplier();

    @Override
    public final Object getValue() {
        List items = Constants.ITEMS;
        return ListDefaults.empty();
    }
}
