/*
 * Reads twelve integer theme settings from a styled-attribute array once, at construction. Each
 * setting falls back to the DEFAULT value of its own type when the attribute is absent. The
 * colorScheme default is the exception: it comes from the context's available CameraFacing. The
 * values are stored as raw ints, and each getter converts its int to the matching type on every
 * call through that type's fromValue or fromCode.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;

public class ThemeAttributes {

    /**
     * Raw integers as read from the array; the typed getters below are the only conversion.
     */
    public int shapeCornerType;
    public int colorScheme;
    public int typography;
    public int elevation;
    public int motionStyle;
    public int fontStyle;
    public int strokeStyle;
    public int cornerFamily;
    public int shapeFamily;
    public int shapeSize;
    public int cornerSize;
    public int stateLayer;

    /**
     * The caller owns the TypedArray and its recycling; this constructor only reads from it.
     */
    public ThemeAttributes(Context context, TypedArray typedArray) {
        shapeCornerType = typedArray.getInteger(ThemeStyleable.SHAPE_CORNER_TYPE, CornerFamilyType.DEFAULT.getValue());
        // The only default that depends on the context; getColorScheme converts the value back
        // through CameraFacing.fromCode.
        colorScheme = typedArray.getInteger(ThemeStyleable.COLOR_SCHEME, CameraFacing.getAvailableFacing(context).getCode());
        typography = typedArray.getInteger(ThemeStyleable.TYPOGRAPHY, FlashMode.DEFAULT.getValue());
        elevation = typedArray.getInteger(ThemeStyleable.ELEVATION, ElevationType.DEFAULT.getValue());
        motionStyle = typedArray.getInteger(ThemeStyleable.MOTION_STYLE, MotionStyleType.DEFAULT.getValue());
        fontStyle = typedArray.getInteger(ThemeStyleable.FONT_STYLE, FontStyleType.DEFAULT.getValue());
        strokeStyle = typedArray.getInteger(ThemeStyleable.STROKE_STYLE, StrokeStyleType.DEFAULT.getValue());
        cornerFamily = typedArray.getInteger(ThemeStyleable.CORNER_FAMILY, CornerFamilyOption.DEFAULT.getValue());
        shapeFamily = typedArray.getInteger(ThemeStyleable.SHAPE_FAMILY, ShapeFamilyType.DEFAULT.getValue());
        shapeSize = typedArray.getInteger(ThemeStyleable.SHAPE_SIZE, ShapeSizeOption.DEFAULT.getValue());
        cornerSize = typedArray.getInteger(ThemeStyleable.CORNER_SIZE, CornerSizeOption.DEFAULT.getValue());
        stateLayer = typedArray.getInteger(ThemeStyleable.STATE_LAYER, StateLayerType.DEFAULT.getValue());
    }

    /**
     * A new lookup on each call, so direct writes to the public int fields show up in the next
     * getter result.
     */
    public CornerFamilyOption getCornerFamily() {
        return CornerFamilyOption.fromValue(cornerFamily);
    }

    public ShapeSizeOption getShapeSize() {
        return ShapeSizeOption.fromValue(shapeSize);
    }

    public CornerSizeOption getCornerSize() {
        return CornerSizeOption.fromValue(cornerSize);
    }

    public CameraFacing getColorScheme() {
        return CameraFacing.fromCode(colorScheme);
    }

    public FlashMode getTypography() {
        return FlashMode.fromValue(typography);
    }

    public ElevationType getElevation() {
        return ElevationType.fromValue(elevation);
    }

    public StrokeStyleType getStrokeStyle() {
        return StrokeStyleType.fromValue(strokeStyle);
    }

    public FontStyleType getFontStyle() {
        return FontStyleType.fromValue(fontStyle);
    }

    public StateLayerType getStateLayer() {
        return StateLayerType.fromValue(stateLayer);
    }

    public CornerFamilyType getShapeCornerType() {
        return CornerFamilyType.fromValue(shapeCornerType);
    }

    public ShapeFamilyType getShapeFamily() {
        return ShapeFamilyType.fromValue(shapeFamily);
    }

    public MotionStyleType getMotionStyle() {
        return MotionStyleType.fromValue(motionStyle);
    }
}
