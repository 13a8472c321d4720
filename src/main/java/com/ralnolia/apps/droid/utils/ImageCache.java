/*
 * An in-memory LRU cache of bitmaps keyed by URL, serving as the cache for Volley's ImageLoader.
 * Capacity and entry sizes are both counted in kilobytes, so the heap-based default size and
 * sizeOf agree. getCacheSize, by contrast, returns bytes.
 */
package com.ralnolia.apps.droid.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.DisplayMetrics;
import android.util.LruCache;

import com.android.volley.toolbox.ImageLoader;

public class ImageCache extends LruCache<String, Bitmap> implements ImageLoader.ImageCache {

    public ImageCache(Context context) {
        this(getDefaultLruCacheSize());
    }

    /**
     * Returns bytes for one full screen at 4 bytes per pixel, e.g. 1080x1920 gives 8,294,400.
     * These are not the kilobyte units the cache uses.
     */
    public static int getCacheSize(Context context) {
        final DisplayMetrics displayMetrics = context.getResources()
                .getDisplayMetrics();
        final int screenWidth = displayMetrics.widthPixels;
        final int screenHeight = displayMetrics.heightPixels;
        final int screenBytes = screenWidth * screenHeight * 4;

        return screenBytes;
    }

    public static int getDefaultLruCacheSize() {
        // Kilobytes, e.g. a 256 MB heap gives 262,144 KB and a cache of 65,536 KB.
        final int maxMemory = (int) (Runtime.getRuntime().maxMemory() / 1024);

        final int cacheSize = maxMemory / 4;

        return cacheSize;
    }

    public ImageCache(int maxSize) {
        super(maxSize);
    }

    @Override
    public int sizeOf(String key, Bitmap value) {
        // Bytes divided down to kilobytes to match maxSize; integer division counts a bitmap under
        // 1 KB as 0.
        final int bitmapSize = value.getRowBytes() * value.getHeight();
        return bitmapSize / 1024;
    }

    public Bitmap getBitmap(String url) {
        return get(url);
    }

    public void putBitmap(String url, Bitmap bitmap) {
        put(url, bitmap);
    }
}
