package unnamed;

import com.google.zxing.ResultPoint;

/**
 * A pattern center that PatternFinder found, with the module size estimated there.
 */
public final class j2 extends ResultPoint {
    public final float estimatedModuleSize;

    public j2(float posX, float posY, float estimatedModuleSize) {
        super(posX, posY);
        this.estimatedModuleSize = estimatedModuleSize;
    }

    /**
     * True when the given center lies within one module of this one and the module sizes are
     * close: a difference at most this size, or less than one pixel.
     */
    public boolean f(float moduleSize, float i, float j) {
        if (Math.abs(i - getY()) <= moduleSize && Math.abs(j - getX()) <= moduleSize) {
            float moduleSizeDiff = Math.abs(moduleSize - estimatedModuleSize);
            return moduleSizeDiff <= 1.0f || moduleSizeDiff <= estimatedModuleSize;
        }
        return false;
    }

    /**
     * The mean of this center and the given one, and of their module sizes.
     */
    public j2 g(float i, float j, float newModuleSize) {
        float combinedX = (getX() + j) / 2.0f;
        float combinedY = (getY() + i) / 2.0f;
        float combinedModuleSize = (estimatedModuleSize + newModuleSize) / 2.0f;
        return new j2(combinedX, combinedY, combinedModuleSize);
    }
}
