/*
 * A Glide bitmap transformation base that checks the requested size, replaces SIZE_ORIGINAL with
 * the source dimensions, and hands the pixel work and the shared bitmap pool to transformBitmap.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;

import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapResource;
import com.bumptech.glide.util.Util;

public abstract class ResizeTransformation implements Transformation<Bitmap> {
    @Override
    public final Resource<Bitmap> transform(Context context, Resource<Bitmap> resource, int outWidth, int outHeight) {
        if (!Util.isValidDimensions(outWidth, outHeight)) {
            throw new IllegalArgumentException("Cannot apply transformation on width: " + outWidth + " or height: " + outHeight + " less than or equal to zero and not Target.SIZE_ORIGINAL");
        }
        BitmapPool mBitmapPool = com.bumptech.glide.Glide.get(context).getBitmapPool();
        Bitmap originalBitmap = resource.get();
        // Integer.MIN_VALUE is Target.SIZE_ORIGINAL, so that side keeps the bitmap's own size; for
        // example, 200 by SIZE_ORIGINAL on an 800x600 bitmap gives 200x600.
        int targetWidth = outWidth == Integer.MIN_VALUE ? originalBitmap.getWidth() : outWidth;
        int targetHeight = outHeight == Integer.MIN_VALUE ? originalBitmap.getHeight() : outHeight;
        Bitmap transformBitmap = this.transformBitmap(mBitmapPool, originalBitmap, targetWidth, targetHeight);
        // If the subclass returns the same bitmap, the original resource is returned; a new bitmap
        // is wrapped in a resource tied to the pool.
        return !originalBitmap.equals(transformBitmap) ? BitmapResource.obtain(transformBitmap, mBitmapPool) : resource;
    }

    public abstract Bitmap transformBitmap(BitmapPool mBitmapPool, Bitmap originalBitmap, int targetWidth, int targetHeight);
}
