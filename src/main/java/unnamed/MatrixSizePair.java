package unnamed;

import android.graphics.Matrix;
import android.util.Size;

/** Holds a transform matrix together with a size. */
public final class MatrixSizePair {
  public final Matrix matrix;

  public final Size size;

  public MatrixSizePair(Matrix matrix, Size size) {
    this.matrix = matrix;
    this.size = size;
  }
}
