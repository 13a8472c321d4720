/*
 * Full-view overlay that cuts a transparent rectangular scan window out of its own drawing and
 * marks the window's corners with white L-shaped brackets. The window size comes from styled
 * attributes, falling back to integer resources; it is given in dp and converted by dpToPx.
 * setupOverlay builds the paints and a first geometry at the origin, and onSizeChanged then
 * centres the window and rebuilds the eight corner bars. onDraw erases the window, draws the bars
 * and requests another draw, so it repaints continuously.
 */
package com.ralnolia.apps.droid.views;

import androidx.core.content.ContextCompat;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.ViewGroup;

import com.arbaeenapp.apps.android.R;

import unnamed.ResourceIds;

public class ScannerOverlay extends ViewGroup {

    /**
     * Window size in dp; changing these fields has no effect until the next setupOverlay or size
     * change rebuilds the rectangles.
     */
    public int rectWidth;
    public int rectHeight;
    public int lineColor;
    public int lineWidth;
    public int secondaryLineWidth;
    public Paint clearPaint;
    public Paint linePaint;
    public Paint cornerPaint;
    public RectF windowRect;
    public RectF topLeftH, topLeftV, topRightH, topRightV, bottomLeftH, bottomLeftV, bottomRightH, bottomRightV;
    /**
     * Top-left corner of the window in view pixels: zero after construction, then set to the
     * centred position by onSizeChanged.
     */
    public float left;
    public float top;
    public float baseTop;
    public ScannerOverlay(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        TypedArray a = context.getTheme().obtainStyledAttributes(attrs, ResourceIds.scannerOverlayAttrs, 0, 0);

        // indices into the ScannerOverlay attribute set
        rectWidth = a.getInteger(4, getResources().getInteger(R.integer.scanner_rect_width));
        // Each attribute falls back to a resource when absent; lineWidth is later used as a stroke
        // width in pixels without any dp conversion.
        rectHeight = a.getInteger(3, getResources().getInteger(R.integer.scanner_rect_height));
        lineColor = a.getColor(0, ContextCompat.getColor(context, R.color.scanner_line));
        lineWidth = a.getInteger(2, getResources().getInteger(R.integer.line_width));
        secondaryLineWidth = a.getInteger(1, getResources().getInteger(R.integer.line_width));
        setupOverlay();
    }

    public ScannerOverlay(Context context, AttributeSet attrs) {
        this(context, attrs, 0);

        setupOverlay();
    }

    /**
     * Scales by the screen's horizontal xdpi divided by DENSITY_DEFAULT (160), not by the density
     * bucket; xdpi 320 gives a factor of 2, so dpToPx(12) returns 24.
     */
    public int dpToPx(int dp) {
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        float xdpi = displayMetrics.xdpi;
        return Math.round(dp * (xdpi / DisplayMetrics.DENSITY_DEFAULT));
    }

    /**
     * Returning false marks this as a non-scrolling container, so children show their pressed
     * state without delay.
     */
    @Override
    public boolean shouldDelayChildPressedState() {
        return false;
    }

    public final void setupOverlay() {
        // A ViewGroup skips onDraw unless told otherwise, as when it has no background.
        setWillNotDraw(false);

        // CLEAR mode sets every pixel it covers to fully transparent, which is what opens the
        // window in the overlay.
        clearPaint = new Paint();
        clearPaint.setAntiAlias(true);
        clearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));

        // left and top are still zero here, so this rectangle sits at the origin until
        // onSizeChanged recomputes it.
        windowRect = new RectF(left, top, left + dpToPx(rectWidth), top + dpToPx(rectHeight));

        linePaint = new Paint();
        linePaint.setColor(lineColor);
        linePaint.setStrokeWidth(lineWidth);

        cornerPaint = new Paint();
        cornerPaint.setColor(Color.WHITE);

        // cornerSize is the extra length of a bracket arm and cornerWidth half its thickness, so
        // each bar straddles the window edge by cornerWidth on both sides. With a factor of 2,
        // cornerSize is 24 and cornerWidth 8: topLeftH is then 16 px wide and 40 px tall starting
        // at top - 8, and topLeftV is 40 px wide and 16 px tall, forming the top-left L.
        int cornerSize = dpToPx(12);
        int cornerWidth = dpToPx(8) / 2;

        topLeftH = new RectF(
                left -cornerWidth, top -cornerWidth,
                left + cornerWidth, top +cornerSize + cornerWidth
        );
        topLeftV = new RectF(
                left -cornerWidth, top -cornerWidth,
                left +cornerSize + cornerWidth, top +cornerWidth
        );

        // The right-side bars are shifted by the window width in pixels and the bottom bars by the
        // window height, mirroring the top-left pair.
        topRightH = new RectF(
                left + dpToPx(rectWidth) - cornerWidth - cornerSize, top -cornerWidth,
                left + dpToPx(rectWidth) + cornerWidth, top +cornerWidth
        );
        topRightV = new RectF(
                left + dpToPx(rectWidth) - cornerWidth, top -cornerWidth,
                left + dpToPx(rectWidth) + cornerWidth, top +cornerWidth + cornerSize
        );

        bottomLeftV = new RectF(
                left -cornerWidth, top + dpToPx(rectHeight) -cornerWidth -cornerSize,
                left + cornerWidth, top + dpToPx(rectHeight) + cornerWidth
        );
        bottomLeftH = new RectF(
                left -cornerWidth, top + dpToPx(rectHeight) - cornerWidth,
                left +cornerSize +cornerWidth, top + dpToPx(rectHeight) + cornerWidth
        );

        bottomRightH = new RectF(
                left + dpToPx(rectWidth) -cornerWidth -cornerSize, top + dpToPx(rectHeight) -cornerWidth,
                left + dpToPx(rectWidth) + cornerWidth, top + dpToPx(rectHeight) + cornerWidth
        );
        bottomRightV = new RectF(
                left + dpToPx(rectWidth) - cornerWidth, top + dpToPx(rectHeight) - cornerWidth -cornerSize,
                left + dpToPx(rectWidth) + cornerWidth, top + dpToPx(rectHeight) + cornerWidth
        );
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = widthMeasureSpec;
        int height = heightMeasureSpec;
        setMeasuredDimension(width, height);
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {

    }

    @Override
    public void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);

    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Skips drawing until setupOverlay has created the paints.
        if (clearPaint != null) {
            RectF square = windowRect;
            // Zero corner radii make every shape a plain rectangle.
            canvas.drawRoundRect(square, 0, 0, clearPaint);


            // The bars are drawn after the clear, so the parts overlapping the window edge stay
            // visible instead of being erased.
            canvas.drawRoundRect(topLeftH, 0, 0, cornerPaint);
            canvas.drawRoundRect(topLeftV, 0, 0, cornerPaint);

            canvas.drawRoundRect(topRightH, 0, 0, cornerPaint);
            canvas.drawRoundRect(topRightV, 0, 0, cornerPaint);

            canvas.drawRoundRect(bottomLeftV, 0, 0, cornerPaint);
            canvas.drawRoundRect(bottomLeftH, 0, 0, cornerPaint);

            canvas.drawRoundRect(bottomRightH, 0, 0, cornerPaint);
            canvas.drawRoundRect(bottomRightV, 0, 0, cornerPaint);
        }

        // Requesting a redraw from inside onDraw schedules the next frame, so the overlay redraws
        // on every frame while it is shown.
        invalidate();
    }


    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        // Centres the window; the subtraction is done in int and halved with integer division, so
        // a 500 px window in a 1081 px wide view gives left = 290.
        left = (w - dpToPx(rectWidth)) / 2;
        top = (h - dpToPx(rectHeight)) / 2;

        baseTop = top;

        windowRect = new RectF(left, top, left + dpToPx(rectWidth), top + dpToPx(rectHeight));


        // Recomputes the same corner geometry as setupOverlay, now around the centred window.
        int cornerSize = dpToPx(12);
        int cornerWidth = dpToPx(8) / 2;

        topLeftH = new RectF(
                left -cornerWidth, top -cornerWidth,
                left + cornerWidth, top +cornerSize + cornerWidth
        );
        topLeftV = new RectF(
                left -cornerWidth, top -cornerWidth,
                left +cornerSize + cornerWidth, top +cornerWidth
        );

        topRightH = new RectF(
                left + dpToPx(rectWidth) - cornerWidth - cornerSize, top -cornerWidth,
                left + dpToPx(rectWidth) + cornerWidth, top +cornerWidth
        );
        topRightV = new RectF(
                left + dpToPx(rectWidth) - cornerWidth, top -cornerWidth,
                left + dpToPx(rectWidth) + cornerWidth, top +cornerWidth + cornerSize
        );

        bottomLeftV = new RectF(
                left -cornerWidth, top + dpToPx(rectHeight) -cornerWidth -cornerSize,
                left + cornerWidth, top + dpToPx(rectHeight) + cornerWidth
        );
        bottomLeftH = new RectF(
                left -cornerWidth, top + dpToPx(rectHeight) - cornerWidth,
                left +cornerSize +cornerWidth, top + dpToPx(rectHeight) + cornerWidth
        );

        bottomRightH = new RectF(
                left + dpToPx(rectWidth) -cornerWidth -cornerSize, top + dpToPx(rectHeight) -cornerWidth,
                left + dpToPx(rectWidth) + cornerWidth, top + dpToPx(rectHeight) + cornerWidth
        );
        bottomRightV = new RectF(
                left + dpToPx(rectWidth) - cornerWidth, top + dpToPx(rectHeight) - cornerWidth -cornerSize,
                left + dpToPx(rectWidth) + cornerWidth, top + dpToPx(rectHeight) + cornerWidth
        );

        super.onSizeChanged(w, h, oldw, oldh);
    }
}
