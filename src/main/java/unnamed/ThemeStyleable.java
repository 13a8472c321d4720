/*
 * Fixed positions, 0 through 11, of theme attributes within a TypedArray; each constant is passed
 * as an index to that array's getters, so their order must match the requested attribute list.
 */
package unnamed;

/**
 * Indexes of the theme attributes in the TypedArray that ThemeAttributes reads.
 */
public final class ThemeStyleable {
    public static final int SHAPE_CORNER_TYPE = 0;
    public static final int COLOR_SCHEME = 1;
    public static final int TYPOGRAPHY = 2;
    public static final int ELEVATION = 3;
    public static final int MOTION_STYLE = 4;
    public static final int FONT_STYLE = 5;
    public static final int STROKE_STYLE = 6;
    public static final int CORNER_FAMILY = 7;
    public static final int SHAPE_FAMILY = 8;
    public static final int SHAPE_SIZE = 9;
    public static final int CORNER_SIZE = 10;
    public static final int STATE_LAYER = 11;
}
