/*
 * Singleton supplier whose get() returns the current value from ValueSource.
 */
package unnamed;

import java.util.List;

public final class DefaultSupplier implements Supplier {
  public static final DefaultSupplier INSTANCE = new DefaultSupplier();

  @Override
  public final Object get() {
    List entries = Registry.ENTRIES;
    return ValueSource.getValue();
  }
}
