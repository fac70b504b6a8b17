package geometry;

/** A mutable integer point. */
public final class Point2 {
    public int x;
    public int y;
}
