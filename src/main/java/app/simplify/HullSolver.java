package app.simplify;

import geometry.IntPoint;
import geometry.PointMath;

import buffer.RingWindow;

/**
 * Picks the window position that the {@link Simplifier} stores next.
 *
 * <p>Candidate evaluation copies the start, middle and end points into the
 * pooled {@link PointMath} instance, leaving the window unchanged.
 */
public final class HullSolver {

    /** Window of pending points. */
    public final RingWindow points;

    /**
     * Simplifier that owns this solver.
     */
    public final Simplifier parent;

    /** Threshold state shared by every comparison. */
    public final PolylineState state;

    /** Pooled points and distances used while scoring. */
    public final PointMath scratch;

    /** Whether the current pass found a point above the threshold. */
    public boolean improved;

    /** Whether any pass found a point above the threshold. */
    public boolean hasCandidate;

    /** Position selected as the next point to store. */
    public int bestIndex;

    /** Last window index at the start of the search. */
    public int lastIndex;

    /**
     * Creates a solver for the given simplifier.
     */
    public HullSolver(Simplifier parent) {
        this.state = new PolylineState(this);
        // A capacity of 8 also sizes the Simplifier's point pool.
        this.points = new RingWindow(8);
        this.scratch = new PointMath();
        this.parent = parent;
    }

    /**
     * Searches the window for the index to store next and leaves it in
     * {@link #bestIndex}. The end point moves towards the start until no
     * point between start and end scores above the threshold.
     */
    public final void reduce() {
        RingWindow window = points;
        // Example with lastIndex 7: a failed pass against end 7 leaves bestIndex 6. Each
        // successful pass moves the end down by one. After a pass against end e, bestIndex is
        // always e - 1.
        bestIndex = lastIndex = window.lastIndex();
        hasCandidate = false;

        IntPoint first = window.get(0);
        PointMath math = scratch;
        IntPoint start = math.start;
        start.x = first.x;
        start.y = first.y;
        int last = lastIndex;
        // The end never goes below index 3, so when lastIndex is at least 3, bestIndex ends at 2 or
        // more.
        while (last > 2) {
            improved = false;
            IntPoint lastPoint = window.get(last);
            IntPoint end = math.end;
            end.x = lastPoint.x;
            end.y = lastPoint.y;
            last--;
            for (int i = 1; i <= last; i++) {
                IntPoint point = window.get(i);
                IntPoint middle = math.middle;
                middle.x = point.x;
                middle.y = point.y;
                int threshold = state.threshold;
                math.startToMiddle = PointMath.distance(start, middle);
                math.startToEnd = PointMath.distance(start, end);
                int middleToEnd = PointMath.distance(middle, end);
                int startToMiddle = math.startToMiddle;
                int score;
                // A middle point within threshold of either endpoint scores 0.
                if (startToMiddle < threshold || middleToEnd < threshold) {
                    score = 0;
                } else if (math.startToEnd < threshold) {
                    score = (startToMiddle + middleToEnd) / 2;
                } else {
                    // Example: start (0,0), end (10,0), middle (5,3) and startToEnd 10 give a
                    // cross term of 30 and a score of 3.
                    int dx = end.x - start.x;
                    // Cross product divided by the start-to-end distance, rounded.
                    score = (int) ((float) Math.abs((end.y - start.y) * (middle.x - start.x) - (middle.y - start.y) * dx) / math.startToEnd + 0.5F);
                }
                // The comparison is strict, so a score equal to threshold does not count.
                if (score > threshold) {
                    bestIndex = last;
                    improved = true;
                    hasCandidate = true;
                }
            }

            if (!improved) {
                bestIndex--;
                break;
            }
        }
    }
}
