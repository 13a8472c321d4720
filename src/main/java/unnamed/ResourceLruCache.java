/*
 * Keeps decoded resources in memory by key, evicting the least recently used once their total
 * reported size passes the limit. trimMemory responds to system memory pressure by emptying or
 * halving the cache. Each evicted resource is passed to the registered removal listener.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.ComponentCallbacks2;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.cache.MemoryCache;
import com.bumptech.glide.util.LruCache;

/**
 * Internal cache for {@link Resource} objects.
 */
public class ResourceLruCache extends LruCache<Key, Resource<?>> implements MemoryCache {

    public ResourceRemovedListener listener;

    public ResourceLruCache(long size) {
        super(size);
    }

    @Override
    public void setResourceRemovedListener(ResourceRemovedListener listener) {
        this.listener = listener;
    }

    @SuppressLint("InlinedApi")
    @Override
    public void trimMemory(int level) {
        // Background level or higher empties the cache. UI-hidden level and above, or
        // running-critical, trims to half the maximum size. Lower levels leave it unchanged.
        if (level >= ComponentCallbacks2.TRIM_MEMORY_BACKGROUND) {
            clearMemory();
        } else if (level >= ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN || level == ComponentCallbacks2.TRIM_MEMORY_RUNNING_CRITICAL) {
            trimToSize(getMaxSize() / 2);
        }
    }

    @Override
    public int getSize(Resource<?> item) {
        return item == null ? super.getSize(null) : item.getSize();
    }

    @Override
    public void onItemEvicted(Key key, Resource<?> item) {
        if (listener != null && item != null) {
            listener.onResourceRemoved(item);
        }
    }
}
