// Stands in for the ConstraintLayout solver's ConstraintWidget (its fields are package-private there).
package widgets;

import androidx.constraintlayout.solver.SolverVariable;
import androidx.constraintlayout.solver.widgets.ConstraintAnchor;

public class Widget {
    /** A solver anchor with its margin and variable in reach. */
    public static final class Anchor extends ConstraintAnchor {
        public int margin;
        public SolverVariable solverVariable;

        public Anchor(Type type) {
            // Each anchor gets a null owner here, unlike the library, where the widget passes
            // itself as owner.
            super(null, type);
        }
    }

    /** Per axis: 1 fixed, 2 wrap content, 3 match constraint, 4 match parent. */
    public final int[] dimensionBehaviors = {1, 1};
    public final Anchor leftAnchor = new Anchor(ConstraintAnchor.Type.LEFT);
    public final Anchor rightAnchor = new Anchor(ConstraintAnchor.Type.RIGHT);
    public final Anchor topAnchor = new Anchor(ConstraintAnchor.Type.TOP);
    public final Anchor bottomAnchor = new Anchor(ConstraintAnchor.Type.BOTTOM);
    public final Anchor baselineAnchor = new Anchor(ConstraintAnchor.Type.BASELINE);
    public int horizontalResolution = -1;
    public int verticalResolution = -1;
    public int x;
    public int y;
    public int width;
    public int height;
    public int minWidth;
    public int minHeight;
    public int baselineDistance;
    public int visibility;

    public int getWidth() {
        // Width is returned whatever the visibility, unlike the library, where a GONE widget gives
        // 0.
        return width;
    }

    public int getHeight() {
        return height;
    }
}
