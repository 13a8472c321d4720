/*
 * Stateless Supplier whose getValue returns whatever ConstantValueSource.get() returns, and which
 * exposes one shared INSTANCE.
 */
package unnamed;

import java.util.List;

public final class ConstantValueSupplier
    implements Supplier
{

    public ConstantValueSupplier()
    {
    }

    @Override
    public final Object getValue()
    {
        List list = Constants.ENTRIES;
        return ConstantValueSource.get();
    }

    public static final ConstantValueSupplier INSTANCE = new ConstantValueSupplier();

}
