package unnamed;

/**
 * A configuration made of options.
 */
public interface Config {
    /**
     * An option: its id and the class of its value.
     */
    final class Option<T> {
        public final String id;
        public final Class<?> valueClass;

        public Option(String id, Class<?> valueClass) {
            this.id = id;
            this.valueClass = valueClass;
        }

        public static <T> Option<T> create(String id, Class<?> valueClass) {
            return new Option<>(id, valueClass);
        }
    }
}
