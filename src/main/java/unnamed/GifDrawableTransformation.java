/*
 * Applies a Bitmap transformation to an animated GIF by running it over the drawable's first frame
 * and handing both the transformation and the transformed frame to the drawable through
 * setFrameTransformation. The same GifDrawable resource is returned, changed in place. Equality,
 * hashing and the disk-cache key all delegate to the wrapped transformation, so wrappers around
 * equal transformations act as the same cache key.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapResource;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.util.Preconditions;

import java.security.MessageDigest;

public class GifDrawableTransformation implements Transformation<GifDrawable> {
    public final Transformation<Bitmap> transformation;

    public GifDrawableTransformation(Transformation<Bitmap> transformation) {
        // A null transformation fails here at construction rather than later in transform.
        this.transformation = Preconditions.checkNotNull(transformation);
    }

    @Override
    public Resource<GifDrawable> transform(Context context, Resource<GifDrawable> resource, int outWidth, int outHeight) {
        GifDrawable drawable = resource.get();
        BitmapPool bitmapPool = Glide.get(context).getBitmapPool();
        Bitmap firstFrame = drawable.getFirstFrame();
        Resource<Bitmap> bitmapResource = new BitmapResource(firstFrame, bitmapPool);

        Resource<Bitmap> transformed = transformation.transform(context, bitmapResource, outWidth, outHeight);
        // The temporary first-frame resource is recycled only when the transformation produced a
        // different resource; recycling the one it returned would release the bitmap read on the
        // next line.
        if (!bitmapResource.equals(transformed)) {
            bitmapResource.recycle();
        }

        Bitmap transformedBitmap = transformed.get();
        drawable.setFrameTransformation(transformation, transformedBitmap);

        return resource;
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof GifDrawableTransformation) {
            GifDrawableTransformation other = (GifDrawableTransformation) o;
            return transformation.equals(other.transformation);
        }
        return false;
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        transformation.updateDiskCacheKey(messageDigest);
    }

    @Override
    public int hashCode() {
        return transformation.hashCode();
    }
}
