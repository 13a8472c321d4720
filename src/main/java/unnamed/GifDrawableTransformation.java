package unnamed;

import android.content.Context;
import android.graphics.Bitmap;

import java.security.MessageDigest;

/**
 * Applies a bitmap transformation to a GIF by transforming its first frame and storing the result
 * on the drawable. The same resource is returned.
 */
public class GifDrawableTransformation implements gl2<on0> {
    public final gl2<Bitmap> transformation;

    public GifDrawableTransformation(gl2<Bitmap> transformation) {
        this.transformation = vo1.d(transformation);
    }

    @Override
    public b22<on0> a(Context context, b22<on0> resource, int outWidth, int outHeight) {
        on0 drawable = resource.get();
        rd bitmapPool = com.bumptech.glide.a.d(context).g();
        Bitmap firstFrame = drawable.e();
        b22<Bitmap> bitmapResource = new td(firstFrame, bitmapPool);

        b22<Bitmap> transformed = transformation.a(context, bitmapResource, outWidth, outHeight);
        // The temporary first-frame resource is released only when the transformation returned a
        // different resource. Releasing it otherwise would free the result.
        if (!bitmapResource.equals(transformed)) {
            bitmapResource.b();
        }

        Bitmap transformedBitmap = transformed.get();
        drawable.m(transformation, transformedBitmap);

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
    public void b(MessageDigest messageDigest) {
        transformation.b(messageDigest);
    }

    @Override
    public int hashCode() {
        return transformation.hashCode();
    }
}
