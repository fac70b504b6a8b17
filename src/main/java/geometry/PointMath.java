/*
 * Holds reusable points and distances for scoring points, plus a rounding distance helper.
 */
package geometry;

/** Scratch points and distances for scoring a middle point against a start and an end. */
public final class PointMath {
    public final IntPoint start = new IntPoint();
    public final IntPoint middle = new IntPoint();
    public final IntPoint end = new IntPoint();
    public int startToMiddle;
    public int startToEnd;

    /** Euclidean distance, rounded to the nearest integer. */
    public static int distance(IntPoint a, IntPoint b) {
        // The differences are widened to long so that squaring large coordinates cannot overflow
        // int. For (0,0) to (3,4) the result is 5, and for (0,0) to (1,1) it is 1.414 + 0.5, which
        // truncates to 1.
        long dx = b.x - a.x;
        long dy = b.y - a.y;
        return (int) (Math.sqrt(dx * dx + dy * dy) + 0.5);
    }
}
