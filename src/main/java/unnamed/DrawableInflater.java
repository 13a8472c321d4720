/*
 * Static pass-throughs to framework calls on Drawable and TypedArray, giving one place to inflate
 * drawables from XML and read a typed array's changing configurations.
 */
package unnamed;

import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class DrawableInflater {

    public static void inflateDrawable(
            Drawable drawable,
            Resources r,
            XmlPullParser parser,
            AttributeSet attrs,
            Resources.Theme theme
    ) throws IOException, XmlPullParserException {
        // Fills in an existing drawable from the parser's current element; parse and read errors
        // propagate as the declared exceptions.
        drawable.inflate(r, parser, attrs, theme);
    }

    public static Drawable createDrawable(Resources r, XmlPullParser parser, AttributeSet attrs,
            Resources.Theme theme) throws IOException, XmlPullParserException {
        // Builds a new drawable from the tag the parser is currently positioned on.
        return Drawable.createFromXmlInner(r, parser, attrs, theme);
    }

    public static int getChangingConfigurations(TypedArray array) {
        return array.getChangingConfigurations();
    }
}
