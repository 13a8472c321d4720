/*
 * Callback interface with one method that receives a Rect once it is ready.
 */
package unnamed;

import android.graphics.Rect;

public interface RectConsumer {

    public void onRectReady(Rect rect);
}
