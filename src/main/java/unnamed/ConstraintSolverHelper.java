/*
 * Turns a widget's MATCH_PARENT sizing into fixed solver equalities against its parent container,
 * one axis at a time, and offers a bit-mask test.
 */
package unnamed;

import androidx.constraintlayout.core.LinearSystem;
import androidx.constraintlayout.core.widgets.ConstraintAnchor;
import androidx.constraintlayout.core.widgets.ConstraintWidget;
import androidx.constraintlayout.core.widgets.ConstraintWidgetContainer;

public class ConstraintSolverHelper {
    public static boolean[] flags = new boolean[3];

    /**
     * Both resolutions are reset to -1 first, so an axis that is skipped keeps -1; an axis is
     * handled only when the parent is not WRAP_CONTENT on it and the widget is MATCH_PARENT on it.
     */
    public static void applyMatchParent(ConstraintWidgetContainer parentContainer, LinearSystem linearSystem, ConstraintWidget widget) {
        widget.mHorizontalResolution = -1;
        widget.mVerticalResolution = -1;
        ConstraintWidget.DimensionBehaviour parentHorizontalConstraint = parentContainer.mListDimensionBehaviors[0];
        if (parentHorizontalConstraint != ConstraintWidget.DimensionBehaviour.WRAP_CONTENT && widget.mListDimensionBehaviors[0] == ConstraintWidget.DimensionBehaviour.MATCH_PARENT) {
            int leftMargin = widget.mLeft.mMargin;
            // The right edge is the parent width minus the right margin; for example, width 400
            // with margins 16 and 24 gives left 16 and right 376.
            int rightMargin = parentContainer.getWidth() - widget.mRight.mMargin;
            ConstraintAnchor leftConstraint = widget.mLeft;
            linearSystem.createObjectVariable(leftConstraint);
            ConstraintAnchor rightConstraint = widget.mRight;
            linearSystem.createObjectVariable(rightConstraint);
            // Solver variables for both anchors are created before these equalities pin them to
            // the fixed positions.
            linearSystem.addEquality(widget.mLeft.getSolverVariable(), leftMargin);
            linearSystem.addEquality(widget.mRight.getSolverVariable(), rightMargin);
            // The horizontal resolution is set to 2, and the widget span is set to the same edges
            // as the equalities.
            widget.mHorizontalResolution = 2;
            widget.setHorizontalDimension(leftMargin, rightMargin);
        }
        ConstraintWidget.DimensionBehaviour parentVerticalConstraint = parentContainer.mListDimensionBehaviors[1];
        if (parentVerticalConstraint != ConstraintWidget.DimensionBehaviour.WRAP_CONTENT && widget.mListDimensionBehaviors[1] == ConstraintWidget.DimensionBehaviour.MATCH_PARENT) {
            int topMargin = widget.mTop.mMargin;
            int bottomMargin = parentContainer.getHeight() - widget.mBottom.mMargin;
            ConstraintAnchor topConstraint = widget.mTop;
            linearSystem.createObjectVariable(topConstraint);
            ConstraintAnchor bottomConstraint = widget.mBottom;
            linearSystem.createObjectVariable(bottomConstraint);
            linearSystem.addEquality(widget.mTop.getSolverVariable(), topMargin);
            linearSystem.addEquality(widget.mBottom.getSolverVariable(), bottomMargin);
            // The baseline is also pinned, at the top margin plus the baseline distance, when that
            // distance is positive or the visibility is 8 (GONE).
            if (widget.getBaselineDistance() > 0 || widget.getVisibility() == 8) {
                ConstraintAnchor baselineConstraint = widget.mBaseline;
                linearSystem.createObjectVariable(baselineConstraint);
                linearSystem.addEquality(widget.mBaseline.getSolverVariable(), widget.getBaselineDistance() + topMargin);
            }
            widget.mVerticalResolution = 2;
            widget.setVerticalDimension(topMargin, bottomMargin);
        }
    }

    /**
     * Returns true only when every bit of flag is set in adjFlags; for example, 0b110 with flag
     * 0b010 is true but with 0b011 is false. A zero flag always gives true.
     */
    public static final boolean hasFlags(int adjFlags, int flag) {
        return (adjFlags & flag) == flag;
    }
}
