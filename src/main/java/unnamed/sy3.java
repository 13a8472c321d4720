package unnamed;

import java.util.ArrayList;
import java.util.Collection;

/**
 * A list of longs that is modifiable (c) unless it is a shared empty list; a reads one value.
 */
public final class sy3 extends ArrayList<Long> {
    public final boolean modifiable;

    public sy3(boolean modifiable) {
        this.modifiable = modifiable;
    }

    public sy3(Collection<Long> values) {
        super(values);
        this.modifiable = true;
    }

    public boolean c() {
        return modifiable;
    }

    public long a(int index) {
        return get(index);
    }
}
