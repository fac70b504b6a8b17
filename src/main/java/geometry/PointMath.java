package geometry;

/** Scratch points and distances for scoring a middle point against a start and an end. */
public final class PointMath {
    public final Point2 start = new Point2();
    public final Point2 middle = new Point2();
    public final Point2 end = new Point2();
    public int startToMiddle;
    public int startToEnd;

    /** Euclidean distance, rounded to the nearest integer. */
    public static int distance(Point2 a, Point2 b) {
        long dx = b.x - a.x;
        long dy = b.y - a.y;
        return (int) (Math.sqrt(dx * dx + dy * dy) + 0.5);
    }
}
