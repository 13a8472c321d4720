/*
 * Builds a static image copy of a view, placed where the view appears inside a given root, and
 * merges animators. snapshotView computes a matrix from the view into root coordinates and maps
 * the view's bounds through it to get the image's frame. It then asks drawViewToBitmap for the
 * pixels and lays out an ImageView at that frame. drawViewToBitmap draws through the same matrix,
 * caps the pixel count, and temporarily moves a detached view into the root's overlay.
 * mergeAnimators combines two optional animators into one that plays both together.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Picture;
import android.graphics.RectF;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.ImageView;

public class ViewSnapshots {

    public static final boolean canOverlay = true;
    public static final boolean canReparent = true;
    /**
     * From API 28 the view is recorded into a Picture and then converted, instead of being drawn
     * straight into a software bitmap.
     */
    public static final boolean usePicture = Build.VERSION.SDK_INT >= 28;

    public static View snapshotView(ViewGroup root, View view, View viewInScrollingContainers) {
        final Matrix tmpMatrix = new Matrix();

        {
            int scrollX = viewInScrollingContainers.getScrollX();
            int scrollY = viewInScrollingContainers.getScrollY();

            // The finished matrix maps the view's coordinates into root's, offset by the scroll of
            // viewInScrollingContainers; both the frame and the bitmap depend on it.
            tmpMatrix.setTranslate(-scrollX, -scrollY);

            ViewMatrixUtils.transformMatrixToGlobal(view, tmpMatrix);

            ViewMatrixUtils.transformMatrixToLocal(root, tmpMatrix);
        }

        final RectF rawRectF = new RectF(0, 0, view.getWidth(), view.getHeight());

        // Example: a 100x50 view under a plain translation of (20, 30) gives rawRectF (20, 30,
        // 120, 80), which sets both the frame and the bitmap size.
        tmpMatrix.mapRect(rawRectF);

        final int left = Math.round(rawRectF.left);
        final int top = Math.round(rawRectF.top);
        final int right = Math.round(rawRectF.right);
        final int bottom = Math.round(rawRectF.bottom);

        final ImageView imageView = new ImageView(view.getContext());
        // CENTER_CROP still fills the frame when the bitmap was scaled down to the pixel cap.
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);

        final Bitmap bitmap = drawViewToBitmap(view, tmpMatrix, rawRectF, root);
        // A null bitmap leaves the ImageView empty, but the view is still measured and laid out.
        if (bitmap != null) {
            imageView.setImageBitmap(bitmap);
        }

        {
            int width = right - left;
            int height = bottom - top;
            // Exact measure specs plus an explicit layout call size and place the image without
            // adding it to any parent.
            int widthSpec = View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY);
            int heightSpec = View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY);

            imageView.measure(widthSpec, heightSpec);

            imageView.layout(left, top, right, bottom);
        }

        return imageView;
    }

    /**
     * The matrix is changed in place by the translate and scale below. Returns null when the view
     * is detached and root is not attached, or when the mapped size rounds to zero or less.
     */
    public static Bitmap drawViewToBitmap(View view, Matrix matrix, RectF rawRectF, ViewGroup root) {
        final boolean shouldAvoidNPE = canOverlay ? !view.isAttachedToWindow() : false;
        final boolean attachRootView = canOverlay ? root != null && root.isAttachedToWindow() : false;

        ViewParent viewParent = null;
        int originalIndex = 0;

        if (canReparent && shouldAvoidNPE) {
            // Without an attached root there is nowhere to attach the detached view for drawing,
            // so no bitmap is made.
            if (!attachRootView) {
                return null;
            }

            // The view is detached, so it is drawn temporarily from the root's overlay.
            viewParent = view.getParent();
            ViewGroup parent = (ViewGroup) viewParent;

            // The original index is recorded so the view can return to the same place among its
            // siblings afterwards.
            originalIndex = parent.indexOfChild(view);
            root.getOverlay().add(view);
        }

        int bitmapWidth = Math.round(rawRectF.width());
        int bitmapHeight = Math.round(rawRectF.height());

        Bitmap bitmap = null;

        if (bitmapWidth > 0 && bitmapHeight > 0) {
            final int maxDrawingCacheSize = 4096 * 256; // 4MB
            final int drawingSize = bitmapWidth * bitmapHeight;
            // Example: a 2048x1024 view has 2,097,152 pixels, twice the 1,048,576 cap, so scale is
            // 0.5 and the bitmap is 1024x512; views under the cap keep a scale of 1.
            float scale = Math.min(1f, maxDrawingCacheSize / (float) drawingSize);

            bitmapWidth = Math.round(bitmapWidth * scale);
            bitmapHeight = Math.round(bitmapHeight * scale);

            // Translating by the rect's origin moves the view's top-left corner to the bitmap's
            // origin, and the scale then shrinks the drawing to the capped size.
            matrix.postTranslate(-rawRectF.left, -rawRectF.top);
            matrix.postScale(scale, scale);

            if (usePicture) {
                final Picture picture = new Picture();
                final Canvas picCanvas = picture.beginRecording(bitmapWidth, bitmapHeight);

                picCanvas.concat(matrix);
                view.draw(picCanvas);
                picture.endRecording();

                bitmap = Bitmap.createBitmap(picture);
            } else {
                bitmap = Bitmap.createBitmap(bitmapWidth, bitmapHeight, Bitmap.Config.ARGB_8888);
                final Canvas bitmapCanvas = new Canvas(bitmap);
                bitmapCanvas.concat(matrix);

                view.draw(bitmapCanvas);
            }
        }

        if (canReparent && shouldAvoidNPE) {
            // Restores the detached view by taking it out of the overlay and putting it back into
            // its earlier parent at its earlier index.
            root.getOverlay().remove(view);
            ViewGroup viewParentGroup = (ViewGroup) viewParent;

            viewParentGroup.addView(view, originalIndex);
        }

        return bitmap;
    }

    /**
     * Either argument may be null. When both are null the result is null, and when both are
     * present they start together in a new AnimatorSet.
     */
    public static Animator mergeAnimators(Animator first, Animator second) {
        if (first == null) {
            return second;
        } else if (second == null) {
            return first;
        } else {
            final AnimatorSet animatorSet = new AnimatorSet();
            animatorSet.playTogether(first, second);
            return animatorSet;
        }
    }
}
