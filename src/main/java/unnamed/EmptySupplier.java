/*
 * Singleton Supplier whose get returns the result of Sentinels.create() on every call.
 */
package unnamed;

import java.util.List;

public final class EmptySupplier implements Supplier {
	public static final EmptySupplier instance;

	@Override
	public final Object get() {
		List values = Constants.values;
		return Sentinels.create();
	}

	static {
		EmptySupplier unused = new EmptySupplier();
		instance = unused;
	}
}
