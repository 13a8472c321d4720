package unnamed;

public class ConstraintSolverHelper {
    public static boolean[] flags = new boolean[3];

    public static void applyMatchParent(WidgetContainer parentContainer, LinearSystem linearSystem, Widget widget) {
        widget.horizontalResolution = -1;
        widget.verticalResolution = -1;
        Widget.DimensionBehaviour parentHorizontalConstraint = parentContainer.dimensionBehaviours[0];
        if (parentHorizontalConstraint != Widget.DimensionBehaviour.WRAP_CONTENT && widget.dimensionBehaviours[0] == Widget.DimensionBehaviour.MATCH_PARENT) {
            int leftMargin = widget.leftAnchor.margin;
            int rightMargin = parentContainer.getWidth() - widget.rightAnchor.margin;
            Anchor leftConstraint = widget.leftAnchor;
            leftConstraint.solverVariable = linearSystem.createObjectVariable(leftConstraint);
            Anchor rightConstraint = widget.rightAnchor;
            rightConstraint.solverVariable = linearSystem.createObjectVariable(rightConstraint);
            linearSystem.addEquality(widget.leftAnchor.solverVariable, leftMargin);
            linearSystem.addEquality(widget.rightAnchor.solverVariable, rightMargin);
            widget.horizontalResolution = 2;
            widget.setHorizontalDimension(leftMargin, rightMargin);
        }
        Widget.DimensionBehaviour parentVerticalConstraint = parentContainer.dimensionBehaviours[1];
        if (parentVerticalConstraint != Widget.DimensionBehaviour.WRAP_CONTENT && widget.dimensionBehaviours[1] == Widget.DimensionBehaviour.MATCH_PARENT) {
            int topMargin = widget.topAnchor.margin;
            int bottomMargin = parentContainer.getHeight() - widget.bottomAnchor.margin;
            Anchor topConstraint = widget.topAnchor;
            topConstraint.solverVariable = linearSystem.createObjectVariable(topConstraint);
            Anchor bottomConstraint = widget.bottomAnchor;
            bottomConstraint.solverVariable = linearSystem.createObjectVariable(bottomConstraint);
            linearSystem.addEquality(widget.topAnchor.solverVariable, topMargin);
            linearSystem.addEquality(widget.bottomAnchor.solverVariable, bottomMargin);
            if (widget.baselineDistance > 0 || widget.getVisibility() == 8) {
                Anchor baselineConstraint = widget.baselineAnchor;
                baselineConstraint.solverVariable = linearSystem.createObjectVariable(baselineConstraint);
                linearSystem.addEquality(widget.baselineAnchor.solverVariable, widget.baselineDistance + topMargin);
            }
            widget.verticalResolution = 2;
            widget.setVerticalDimension(topMargin, bottomMargin);
        }
    }

    public static final boolean hasFlags(int adjFlags, int flag) {
        return (adjFlags & flag) == flag;
    }
}
