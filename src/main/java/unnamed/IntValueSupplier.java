/*
 * Stateless Supplier that returns SystemClock2.longValue() cast to int and boxed; a value outside
 * int range keeps only its low 32 bits.
 */
package unnamed;

import java.util.List;

public final class IntValueSupplier
    implements Supplier
{

    public IntValueSupplier()
    {
    }

    @Override
    public final Object getValue()
    {
        List list = Constants.ENTRIES;
        return Integer.valueOf((int)SystemClock2.longValue());
    }

    public static final IntValueSupplier INSTANCE = new IntValueSupplier();

}
