package app.simplify;

/**
 * Holds the threshold used by a {@link HullSolver}.
 */
public final class PolylineState {

    /** Threshold that distances and scores are compared against. */
    public int threshold = 1;

    /**
     * Solver this state belongs to.
     */
    public final HullSolver owner;

    /**
     * Creates the state for the given solver.
     */
    public PolylineState(HullSolver owner) {
        // threshold starts at 1. Distances count when at least threshold, and scores only when above it.
        this.owner = owner;
    }
}
