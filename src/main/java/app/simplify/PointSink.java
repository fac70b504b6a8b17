package app.simplify;

/**
 * Receives points as x and y coordinates.
 */
public interface PointSink {

    /**
     * Simplifier.flush calls this only for the last point of a final flush.
     */
    void onInsert(int x, int y);

    /**
     * This receives every other flushed point.
     */
    void onRemove(int x, int y);

}
