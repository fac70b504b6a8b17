/*
 * Holds a pair of integer coordinates that the fields change in place.
 */
package geometry;

/** A mutable integer point. */
public final class IntPoint {
    public int x;
    public int y;
}
