/*
 * Stores the path of one finished stroke together with its paint and a sequence number.
 */
package shapes;

import android.graphics.Paint;
import android.graphics.Path;

/**
 * One drawn stroke: its path and the paint it was drawn with. order puts the strokes of both of
 * the canvas's stacks back in drawing order.
 */
public class Stroke {
    public final Path path;
    public final Paint paint;
    /**
     * When strokes from both stacks are merged, sorting them by this number gives back the order
     * in which they were drawn.
     */
    public final long order;

    public Stroke(Path path, Paint paint, long order) {
        this.path = path;
        this.paint = paint;
        this.order = order;
    }
}
