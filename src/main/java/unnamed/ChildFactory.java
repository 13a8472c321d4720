/*
 * An LRU cache of up to 20 entries keyed by strings, which loads each missing entry through
 * CacheSource.loadEntry.
 */
package unnamed;

import android.util.LruCache;

import com.google.android.gms.common.internal.Preconditions;

public final class ChildFactory extends LruCache {

    public final CacheSource cacheSource;

    public ChildFactory(CacheSource cacheSource, int delay) {
        super(20);
        this.cacheSource = cacheSource;
    }

    @Override
    public final Object create(Object key) {
        String name = (String) key;
        Preconditions.checkNotEmpty(name);

        return CacheSource.loadEntry(cacheSource,
                name);
    }
}
