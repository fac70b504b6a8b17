// Stands in for WorkManager's ConstraintController, whose constructor and rules are package-private there.
package app.constraint;

import androidx.work.impl.constraints.trackers.ConstraintTracker;
import androidx.work.impl.model.WorkSpec;

public abstract class ConstraintController {
    public final ConstraintTracker<?> tracker;

    public ConstraintController(ConstraintTracker<?> tracker) {
        this.tracker = tracker;
    }

    /** Whether the work has the constraint this controller handles. */
    public abstract boolean hasConstraint(WorkSpec workSpec);

    /** Whether the tracked state keeps such work waiting. */
    public abstract boolean isConstrained(Object state);
}
