/*
 * Fixed-capacity list of reusable IntPoint objects. All points are created up front, add
 * overwrites the next slot's coordinates in order, and get returns only filled slots. Nothing
 * wraps or is removed, so size only grows up to capacity.
 */
package buffer;

import geometry.IntPoint;

/** A fixed window of pooled points, filled from index 0. */
public final class RingWindow {
    public final IntPoint[] points;
    public int size;

    public RingWindow(int capacity) {
        points = new IntPoint[capacity];
        for (int i = 0; i < capacity; i++) {
            points[i] = new IntPoint();
        }
    }

    /** Index of the last filled slot. */
    public int lastIndex() {
        // Example: capacity 4 with size 2 gives 1, and an empty window gives -1, so every get
        // fails.
        return Math.min(size, points.length) - 1;
    }

    public IntPoint get(int index) {
        if (index < 0 || index > lastIndex()) {
            throw outOfRange(index);
        }
        return points[index];
    }

    /** Copies the coordinates into the next free slot. */
    public void add(int x, int y) {
        if (size >= points.length) {
            throw outOfRange(size);
        }
        IntPoint slot = points[size++];
        slot.x = x;
        slot.y = y;
    }

    public IndexOutOfBoundsException outOfRange(int index) {
        return new IndexOutOfBoundsException("Index " + index + " outside 0.." + lastIndex());
    }
}
