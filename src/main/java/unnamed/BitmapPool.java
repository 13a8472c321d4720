/*
 * Declares a bitmap pool: handing bitmaps back, requesting them by size and config, and releasing
 * memory fully or by trim level.
 */
package unnamed;

import android.graphics.Bitmap;

public interface BitmapPool {

    public abstract void put(Bitmap bitmap);

    public abstract Bitmap get(int width, int height, Bitmap.Config config);

    public abstract Bitmap getDirty(int width, int height, Bitmap.Config config);

    public abstract void clearMemory();

    public abstract void trimMemory(int level);
}
