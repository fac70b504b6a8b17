/*
 * Holds the sink that receives the output of the reducing stage.
 */
package reduce;

import app.simplify.PointSink;

/** The reducing stage of a simplifier pipeline; it reports to the given sink. */
public final class Reducer {
    public final PointSink sink;

    public Reducer(PointSink sink) {
        this.sink = sink;
    }
}
