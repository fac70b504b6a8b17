/*
 * Touch calls add straight segments to one list, and touchDown marks where the current stroke
 * begins so that cancel can drop just that stroke. draw replays every segment, each at its own
 * stored width, in one colour and opacity.
 */
package drawingtools;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import java.util.ArrayList;
import java.util.List;

import drawingcontrol.ToolController;
import marker.PenBrush;

/**
 * The ink tool: keeps the strokes drawn from touch as segments, each with the width the current
 * brush gave it, and draws them in the controller's colour at the fade's opacity.
 */
public class DrawingTool {
    private final ToolController owner;
    /** x0, y0, x1, y1, width per segment. */
    private final List<float[]> segments = new ArrayList<>();
    private int strokeStart;
    private int lastX, lastY;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public DrawingTool(ToolController owner) {
        this.owner = owner;
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
    }

    public void draw(Canvas canvas) {
        int color = owner.getPaintSettings().color;
        // The result is the colour's alpha times the fade alpha: 255 at a fade of 0.5 is 127.5,
        // which rounds to 128. setAlpha comes after setColor because setColor replaces the paint's
        // alpha.
        int alpha = Math.round(Color.alpha(color) * owner.fadeAnimation.runner.alpha);
        paint.setColor(color);
        paint.setAlpha(alpha);
        for (float[] segment : segments) {
            paint.setStrokeWidth(segment[4]);
            canvas.drawLine(segment[0], segment[1], segment[2], segment[3], paint);
        }
    }

    public void touchDown(int x, int y) {
        strokeStart = segments.size();
        lastX = x;
        lastY = y;
        owner.isActive = true;
        // A dot until the pointer moves.
        segments.add(new float[]{x, y, x + 0.1f, y, width(0)});
        refresh();
    }

    public void touchMove(int x, int y) {
        float distance = (float) Math.hypot(x - lastX, y - lastY);
        // The current brush turns the distance the pointer moved since the last sample into the
        // width. This method does not invalidate, so new segments appear only at the next refresh
        // or redraw.
        segments.add(new float[]{lastX, lastY, x, y, width(distance)});
        lastX = x;
        lastY = y;
    }

    public void refresh() {
        owner.view.invalidate();
    }

    public void touchUp() {
        refresh();
    }

    /** Drops the stroke in progress. */
    public void cancel() {
        // Math.min keeps subList from throwing when strokeStart points past the end of the list.
        segments.subList(Math.min(strokeStart, segments.size()), segments.size()).clear();
        refresh();
    }

    /** Clears all ink. */
    public void deactivate() {
        segments.clear();
        strokeStart = 0;
        refresh();
    }

    private float width(float distance) {
        // brushes.current is set only by ToolController.ensureReady, so that call must come first.
        PenBrush brush = owner.getPaintSettings().brushes.current;
        return brush.width(owner.getPaintSettings().strokeSettings, distance);
    }
}
