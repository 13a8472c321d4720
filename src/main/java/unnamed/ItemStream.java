package unnamed;

import java.util.Collection;
import java.util.stream.Stream;

/** A java.util.stream.Stream over a collection's items. */
public final class ItemStream {

    public static <T> Stream<T> of(Collection<T> items) {
        return items.stream();
    }
}
