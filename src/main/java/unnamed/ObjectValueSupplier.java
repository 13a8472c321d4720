/*
 * Stateless Supplier whose getValue returns ObjectValueSource.get(), and which exposes one shared
 * INSTANCE.
 */
package unnamed;

import java.util.List;

public final class ObjectValueSupplier
    implements Supplier
{

    public ObjectValueSupplier()
    {
    }

    @Override
    public final Object getValue()
    {
        List list = Constants.ENTRIES;
        return ObjectValueSource.get();
    }

    public static final ObjectValueSupplier INSTANCE = new ObjectValueSupplier();

}
