package app.simplify;

import geometry.IntPoint;

import buffer.RingWindow;

/**
 * Streams points through a fixed window and reports the stored points to a
 * {@link PointSink}.
 */
public final class Simplifier {

    /** Solver that picks the next point to store. */
    public final HullSolver hull = new HullSolver(this);

    /** Window of pending points, shared with the solver. */
    public final RingWindow window = hull.points;

    /** Pooled points waiting to be reported to the sink. */
    public IntPoint[] buffer = new IntPoint[window.points.length];

    /** Whether the next pushed point is the first one. */
    public boolean first = true;

    /** Number of pooled points filled since the last flush. */
    public int size;

    /** Receives the stored points in order. */
    public final PointSink sink;

    /**
     * Creates a simplifier and fills its point pool.
     */
    public Simplifier(PointSink sink) {
        // hull is initialised before window and buffer, so the pool has one slot per window
        // position. Reordering the fields would read a null hull.
        this.sink = sink;
        for (int i = 0; i < buffer.length; i++) {
            buffer[i] = new IntPoint();
        }
    }

    /**
     * Adds a point to the window. The first point is stored at once; when the
     * window is full, the solver's best point is stored and the window is
     * shifted. Stored points are then reported to the sink.
     */
    public final void push(IntPoint point) {
        RingWindow window = this.window;
        // The point enters the window before the first check, so the first point is both stored
        // and kept as the window start.
        window.add(point.x, point.y);
        if (first) {
            first = false;
            store(point);
        } else if (window.size >= window.points.length) {
            hull.reduce();
            pop();
        }

        // Each push stores at most one point and then flushes, which resets size. The pool
        // therefore never overflows.
        flush(false);
    }

    /**
     * Copies one point into the next pooled slot. Primitive fields are copied
     * so callers can reuse their temporary instances.
     */
    public final void store(IntPoint point) {
        IntPoint slot = buffer[size];
        slot.x = point.x;
        slot.y = point.y;
        size++;
    }

    /**
     * Stores the point at the solver's best index and moves the window points
     * from that index on to the front.
     */
    public final void pop() {
        int bestIndex = hull.bestIndex;
        RingWindow window = this.window;
        store(window.get(bestIndex));
        // bestIndex must lie in 0 to min(size, capacity) - 1.
        if (!(bestIndex >= 0 && bestIndex <= Math.min(window.size, window.points.length) - 1)) {
            throw window.outOfRange(bestIndex);
        }
        // Example: with lastIndex() 7 and bestIndex 5, slots 5 to 7 move to 0 to 2 and size drops
        // by 5. The stored point becomes the new start at index 0.
        for (int i = 0; i <= window.lastIndex() - bestIndex; i++) {
            int source = bestIndex + i;
            IntPoint[] points = window.points;
            if (source < points.length) {
                IntPoint from = points[source];
                IntPoint to = points[i];
                to.x = from.x;
                to.y = from.y;
            }
        }
        window.size -= bestIndex;

    }

    /**
     * Forwards stored points in order. With {@code finalFlush} the last point
     * goes to {@link PointSink#onInsert}, every other one to
     * {@link PointSink#onRemove}.
     */
    public final void flush(boolean finalFlush) {
        for (int i = 0; i < size; i++) {
            // push always passes false, so pushed points all go to onRemove. Only a final flush
            // sends its last point to onInsert.
            boolean isEnd = finalFlush && i == size - 1;
            IntPoint point = buffer[i];
            int x = point.x;
            int y = point.y;
            if (isEnd) {
                sink.onInsert(x, y);
            } else {
                sink.onRemove(x, y);
            }
        }

        // Resetting size lets the next store reuse slot 0.
        size = 0;
    }
}
