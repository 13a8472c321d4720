package unnamed;

import com.google.zxing.ResultPointCallback;
import com.google.zxing.common.BitMatrix;

import java.util.ArrayList;
import java.util.List;

/**
 * Searches a rectangle of the matrix for a white-black-white run, each run about moduleSize long,
 * confirmed both across and down.
 */
public final class PatternFinder {

  public final BitMatrix matrix;
  public final List<j2> possibleCenters;
  public final int startX;
  public final int startY;
  public final int width;
  public final int height;
  public final float moduleSize;
  public final int[] stateCount;
  public final ResultPointCallback resultPointCallback;

  public PatternFinder(BitMatrix image,
                       int startX,
                       int startY,
                       int width,
                       int height,
                       float moduleSize,
                       ResultPointCallback resultPointCallback) {
    this.matrix = image;
    this.possibleCenters = new ArrayList<>(5);
    this.startX = startX;
    this.startY = startY;
    this.width = width;
    this.height = height;
    this.moduleSize = moduleSize;
    // Scratch space for crossCheckVertical, overwritten by every call.
    this.stateCount = new int[3];
    this.resultPointCallback = resultPointCallback;
  }

  /**
   * Counts, in column centerJ, the black run through startI and the white runs above and below it,
   * each capped at maxCount. Returns the row center or NaN.
   */
  public final float crossCheckVertical(int startI, int centerJ, int maxCount,
                                        int originalStateCountTotal) {
    BitMatrix matrix = this.matrix;

    int maxI = matrix.getHeight();
    int[] stateCount = this.stateCount;
    stateCount[0] = 0;
    stateCount[1] = 0;
    stateCount[2] = 0;

    // Start counting up from center
    int i = startI;
    while (i >= 0 && matrix.get(centerJ, i) && stateCount[1] <= maxCount) {
      stateCount[1]++;
      i--;
    }
    // If already too many modules in this state or ran off the edge:
    if (i < 0 || stateCount[1] > maxCount) {
      return Float.NaN;
    }
    // The upper white run may reach the top edge; only its length is limited.
    while (i >= 0 && !matrix.get(centerJ, i) && stateCount[0] <= maxCount) {
      stateCount[0]++;
      i--;
    }
    if (stateCount[0] > maxCount) {
      return Float.NaN;
    }

    // Now also count down from center
    i = startI + 1;
    while (i < maxI && matrix.get(centerJ, i) && stateCount[1] <= maxCount) {
      stateCount[1]++;
      i++;
    }
    if (i == maxI || stateCount[1] > maxCount) {
      return Float.NaN;
    }
    while (i < maxI && !matrix.get(centerJ, i) && stateCount[2] <= maxCount) {
      stateCount[2]++;
      i++;
    }
    if (stateCount[2] > maxCount) {
      return Float.NaN;
    }

    int stateCountTotal = stateCount[0] + stateCount[1] + stateCount[2];
    // Rejects when the vertical total differs from the horizontal one by 40% or more: for 10,
    // totals 7 to 13 pass and 6 or 14 fail.
    if (5 * Math.abs(stateCountTotal - originalStateCountTotal) >= 2 * originalStateCountTotal) {
      return Float.NaN;
    }

    return foundPatternCross(stateCount) ? centerFromEnd(stateCount, i) : Float.NaN;
  }

  /**
   * Scans the rows of the search area from the middle outwards for a run whose three
   * counts each match the module size.
   *
   * @return the first confirmed candidate, or the first recorded one if none was confirmed
   * @throws PrecomputedException if no candidate was recorded
   */
  public j2 find() throws PrecomputedException {
    int startX = this.startX;
    int height = this.height;
    int maxJ = startX + width;
    // For startY 10 and height 5 the rows run 12, 11, 13, 10, 14.
    int middleI = startY + (height / 2);
    // Kept apart from the field, which crossCheckVertical overwrites while this scan still needs
    // its counts.
    int[] stateCount = new int[3];
    for (int iGen = 0; iGen < height; iGen++) {
      // Search from middle outwards
      int i = middleI + ((iGen & 0x01) == 0 ? ((iGen + 1) / 2) : -((iGen + 1) / 2));
      stateCount[0] = 0;
      stateCount[1] = 0;
      stateCount[2] = 0;
      int j = startX;
      // Burn off leading white pixels before anything else
      while (j < maxJ && !matrix.get(j, i)) {
        j++;
      }
      int currentState = 0;
      while (j < maxJ) {
        if (matrix.get(j, i)) {
          // Black pixel
          if (currentState == 1) { // Counting black pixels
            stateCount[currentState]++;
          } else { // Counting white pixels
            if (currentState == 2) { // A winner?
              if (foundPatternCross(stateCount)) { // Yes
                j2 confirmed = handlePossibleCenter(stateCount, i, j);
                if (confirmed != null) {
                  return confirmed;
                }
              }
              // The last white run becomes the first of the next window and the current black
              // pixel starts the middle run, so a pattern sharing that white run is not missed.
              stateCount[0] = stateCount[2];
              stateCount[1] = 1;
              stateCount[2] = 0;
              currentState = 1;
            } else {
              stateCount[++currentState]++;
            }
          }
        } else { // White pixel
          if (currentState == 1) { // Counting black pixels
            currentState++;
          }
          stateCount[currentState]++;
        }
        j++;
      }
      if (foundPatternCross(stateCount)) {
        // A pattern ending at the area's right edge is checked with maxJ as its end.
        j2 confirmed = handlePossibleCenter(stateCount, i, maxJ);
        if (confirmed != null) {
          return confirmed;
        }
      }

    }

    // If we had any guess at all, return it.
    if (!possibleCenters.isEmpty()) {
      j2 center = possibleCenters.get(0);
      return center;
    }

    throw PrecomputedException.getInstance();
  }

  /**
   * @param stateCount counts of the three runs just read
   * @return true iff every count differs from the module size by less than half of it
   */
  public final boolean foundPatternCross(int[] stateCount) {
    float moduleSize = this.moduleSize;
    // For moduleSize 4 the limit is 2, so counts 3 to 5 pass and 2 or 6 fail.
    float maxVariance = moduleSize / 2.0f;
    for (int i = 0; i < 3; i++) {
      if (Math.abs(moduleSize - stateCount[i]) >= maxVariance) {
        return false;
      }
    }
    return true;
  }

  /**
   * Cross-checks a candidate from a horizontal scan with a vertical scan. If an equivalent
   * candidate was seen before, the combined estimate is returned; otherwise the candidate is
   * recorded and reported to the callback.
   *
   * @param stateCount reading state module counts from horizontal scan
   * @param i row where the pattern may be found
   * @param j end of the possible pattern in the row
   * @return the combined estimate, or null if this candidate is new or failed the check
   */
  public final j2 handlePossibleCenter(int[] stateCount, int i, int j) {
    int stateCountTotal = stateCount[0] + stateCount[1] + stateCount[2];
    float centerJ = centerFromEnd(stateCount, j);
    // The vertical runs may be up to twice the horizontal black run.
    float centerI = crossCheckVertical(i, (int) centerJ, 2 * stateCount[1], stateCountTotal);
    if (!Float.isNaN(centerI)) {
      // Mean of the three runs: counts 3, 4, 5 give 4.0.
      float estimatedModuleSize = (float) (stateCount[0] + stateCount[1] + stateCount[2]) / 3.0f;
      for (j2 center : possibleCenters) {
        // Look for about the same center and module size:
        if (center.f(estimatedModuleSize, centerI, centerJ)) {
          return center.g(centerI, centerJ, estimatedModuleSize);
        }
      }
      // Hadn't found this before; save it
      j2 point = new j2(centerJ, centerI, estimatedModuleSize);
      possibleCenters.add(point);
      if (resultPointCallback != null) {
        resultPointCallback.foundPossibleResultPoint(point);
      }
    }
    return null;
  }

  /**
   * Middle of the black run, given the pixel just past the last white run: end 20 with counts 4,
   * 4, 4 gives 14.0.
   */
  public static float centerFromEnd(int[] stateCount, int end) {
    return (float) (end - stateCount[2]) - stateCount[1] / 2.0f;
  }

}
