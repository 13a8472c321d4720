package com.theartofdev.edmodo.cropper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Stand-in for Android-Image-Cropper's CropImageView (com.theartofdev.edmodo:android-image-cropper,
 * not served): shows a bitmap with the largest centred window of the asked aspect ratio and crops
 * the bitmap to that window off the main thread. The window can't be moved or resized.
 */
public class CropImageView extends AppCompatImageView {

    public interface OnCropImageCompleteListener {
        void onCropImageComplete(CropImageView view, CropResult result);
    }

    /**
     * Holds only the cropped bitmap; the library's result also carries a URI, an error and the
     * crop rectangle, which this stub lacks.
     */
    public static class CropResult {
        private final Bitmap bitmap;

        CropResult(Bitmap bitmap) {
            this.bitmap = bitmap;
        }

        public Bitmap getBitmap() {
            return bitmap;
        }
    }

    private int ratioX = 1, ratioY = 1;
    private boolean fixedRatio;
    private Bitmap bitmap;
    private OnCropImageCompleteListener listener;
    private final Paint shade = new Paint();

    public CropImageView(Context context) {
        this(context, null);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.FIT_CENTER);
        shade.setColor(Color.argb(140, 0, 0, 0));
    }

    /**
     * Unlike the library, whose setAspectRatio also turns the fixed ratio on, this stub only
     * stores the ratio; the window follows it only after setFixedAspectRatio(true).
     */
    public void setAspectRatio(int x, int y) {
        ratioX = x;
        ratioY = y;
        invalidate();
    }

    public void setFixedAspectRatio(boolean fixed) {
        fixedRatio = fixed;
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        bitmap = bm;
        super.setImageBitmap(bm);
    }

    public void setOnCropImageCompleteListener(OnCropImageCompleteListener l) {
        listener = l;
    }

    /** The crop window in bitmap pixels; the whole bitmap when the ratio isn't fixed. */
    private Rect getCropRect() {
        if (bitmap == null) return null;
        int w = bitmap.getWidth(), h = bitmap.getHeight();
        if (!fixedRatio) return new Rect(0, 0, w, h);
        int cw = w, ch = (int) ((long) w * ratioY / ratioX);
        if (ch > h) {
            ch = h;
            cw = (int) ((long) h * ratioX / ratioY);
        }
        int left = (w - cw) / 2, top = (h - ch) / 2;
        return new Rect(left, top, left + cw, top + ch);
    }

    /** Crops on a worker thread; the listener gets the result on the main thread. */
    public void getCroppedImageAsync() {
        Handler main = new Handler(Looper.getMainLooper());
        Bitmap source = bitmap;
        Rect r = getCropRect();
        new Thread(() -> {
            Bitmap cropped = r == null ? null : Bitmap.createBitmap(source, r.left, r.top, r.width(), r.height());
            main.post(() -> {
                if (listener != null) listener.onCropImageComplete(this, new CropResult(cropped));
            });
        }).start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Rect r = getCropRect();
        if (r == null) return;
        RectF window = new RectF(r);
        getImageMatrix().mapRect(window);
        window.offset(getPaddingLeft(), getPaddingTop());
        canvas.drawRect(0, 0, getWidth(), window.top, shade);
        canvas.drawRect(0, window.bottom, getWidth(), getHeight(), shade);
        canvas.drawRect(0, window.top, window.left, window.bottom, shade);
        canvas.drawRect(window.right, window.top, getWidth(), window.bottom, shade);
    }
}
