/*
 * Maps a PointF to a PointF, and a RectF with int flags to a T.
 */
package unnamed;

import android.graphics.PointF;
import android.graphics.RectF;

public interface ViewTransformer<T> {
  PointF mapPoint(PointF point);

  T mapRect(RectF rect, int flags);
}
