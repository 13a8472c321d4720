package unnamed;

/**
 * Loads the cache entries that ChildFactory creates on a miss.
 */
public abstract class CacheSource {
    public abstract Object load(String name);

    public static Object loadEntry(CacheSource source, String name) {
        return source.load(name);
    }
}
