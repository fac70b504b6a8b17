/*
 * Builds a Path from each touch. Freehand (mode 1) and eraser strokes are smoothed curves, while
 * other modes rebuild a shape from the drag's start to the current point on every move. On
 * release, commit() pushes the path and its paint as a Stroke, empties the redo stack and tells
 * historyListener. onDraw merges the stroke stacks, sorts them by order and paints them in a layer
 * of their own, with the stroke in progress on top.
 */
package editor;

import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Stack;

import shapes.ShapeBuilder;
import shapes.Stroke;

/**
 * A transparent layer that draws freehand strokes and shapes with its ShapeBuilder, or erases
 * them. Finished strokes go onto drawnStrokes (neon and glow strokes also put their extra stroke
 * onto extraStrokes); the screens undo by moving them onto redoStrokes and back.
 */
public class BrushEraserCanvas extends View {
    public final Stack<Stroke> drawnStrokes = new Stack<>();
    public final Stack<Stroke> redoStrokes = new Stack<>();
    public final Stack<Stroke> extraStrokes = new Stack<>();
    /**
     * Colour, width, opacity and effects are read from the builder at touch down, the mode on
     * every move and release, and the extra-stroke flags in commit.
     */
    public ShapeBuilder shapeBuilder = new ShapeBuilder();
    public HistoryListener historyListener;
    /** The next strokes clear what is under them, at the brush/eraser size. */
    public boolean erasing;
    /** Touches are taken for erasing even while drawing is off. */
    public boolean eraserActive;
    private boolean drawEnabled;
    private float brushEraserSize = 50f;
    private Paint.Cap brushCap = Paint.Cap.ROUND;
    private Path currentPath;
    private Paint currentPaint;
    private float startX, startY, lastX, lastY;
    /**
     * Each commit takes three order values: the glow halo gets order, the main stroke order + 1
     * and the neon core order + 2. The first commit uses 0, 1 and 2 and the next one 3, 4 and 5.
     * After sorting, a halo sits under its stroke and a core above it, and later commits stay
     * above earlier ones.
     */
    private long nextOrder;

    public BrushEraserCanvas(Context context) {
        super(context);
    }

    public void setShapeBuilder(ShapeBuilder shapeBuilder) {
        this.shapeBuilder = shapeBuilder;
    }

    /** Turns drawing on or off; either way the eraser is switched off. */
    public void setDrawEnabled(boolean enabled) {
        drawEnabled = enabled;
        erasing = false;
        eraserActive = false;
    }

    public void setBrushEraserSize(float size) {
        brushEraserSize = size;
    }

    public void setBrushCap(Paint.Cap cap) {
        brushCap = cap;
    }

    public void clear() {
        drawnStrokes.clear();
        redoStrokes.clear();
        extraStrokes.clear();
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false when both flags are off lets the touch reach the views underneath.
        if (!drawEnabled && !eraserActive) {
            return false;
        }
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                currentPaint = newPaint();
                currentPath = new Path();
                currentPath.moveTo(x, y);
                startX = lastX = x;
                startY = lastY = y;
                break;
            case MotionEvent.ACTION_MOVE:
                // A move with no path, as after ACTION_CANCEL, is refused.
                if (currentPath == null) {
                    return false;
                }
                if (erasing || shapeBuilder.mode == 1) {
                    // The previous sample is the control point and the midpoint to the new sample
                    // is the end point. Moving from (0,0) to (10,10) adds quadTo(0, 0, 5, 5).
                    currentPath.quadTo(lastX, lastY, (x + lastX) / 2, (y + lastY) / 2);
                } else {
                    currentPath = shapePath(shapeBuilder.mode, startX, startY, x, y);
                }
                lastX = x;
                lastY = y;
                break;
            case MotionEvent.ACTION_UP:
                if (currentPath == null) {
                    return false;
                }
                if (erasing || shapeBuilder.mode == 1) {
                    // A tap leaves a dot.
                    currentPath.lineTo(x == startX && y == startY ? x + 0.1f : x, y);
                } else {
                    currentPath = shapePath(shapeBuilder.mode, startX, startY, x, y);
                }
                commit();
                break;
            case MotionEvent.ACTION_CANCEL:
                // A cancelled touch is dropped without a commit, so nothing enters the stacks or
                // the history.
                currentPath = null;
                break;
            default:
                return true;
        }
        invalidate();
        return true;
    }

    private void commit() {
        long order = nextOrder;
        nextOrder += 3;
        drawnStrokes.push(new Stroke(currentPath, currentPaint, order + 1));
        if (!erasing && shapeBuilder.drawsExtraStroke) {
            // The extra paint starts as a copy of the stroke's paint, so it keeps the cap, join,
            // opacity and any dash. Its mask filter is dropped so each branch can set its own.
            Paint extra = new Paint(currentPaint);
            extra.setMaskFilter(null);
            if (shapeBuilder.neon) {
                // A light core over the blurred neon line.
                extra.setColor(Color.WHITE);
                extra.setStrokeWidth(Math.max(1f, currentPaint.getStrokeWidth() / 3));
                // Example: a 12 px neon stroke gets a 4 px white core. The core shares the
                // stroke's Path object.
                extraStrokes.push(new Stroke(currentPath, extra, order + 2));
            } else {
                // A blurred halo in the glow colour under the line.
                extra.setColor(shapeBuilder.glowColor);
                extra.setStrokeWidth(currentPaint.getStrokeWidth() * 2.5f);
                // An 8 px stroke gets a 20 px halo blurred by 8 px. Its order value sorts it below
                // its stroke.
                extra.setMaskFilter(new BlurMaskFilter(Math.max(1f, currentPaint.getStrokeWidth()), BlurMaskFilter.Blur.NORMAL));
                extraStrokes.push(new Stroke(currentPath, extra, order));
            }
        }
        // A new stroke empties redoStrokes, so strokes undone before it can no longer come back.
        redoStrokes.clear();
        currentPath = null;
        if (historyListener != null) {
            historyListener.onViewAdded(this);
        }
    }

    private Paint newPaint() {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(brushCap);
        if (erasing) {
            // CLEAR makes the pixels under the stroke transparent inside this view's layer. The
            // eraser ignores the builder's colour, opacity and effects and uses brushEraserSize as
            // its width.
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
            paint.setStrokeWidth(brushEraserSize);
            return paint;
        }
        float width = shapeBuilder.strokeWidth;
        paint.setColor(shapeBuilder.color);
        paint.setAlpha(shapeBuilder.opacity);
        paint.setStrokeWidth(width);
        if (shapeBuilder.dotted) {
            paint.setStrokeCap(Paint.Cap.ROUND);
            // Dashes of length 1 with gaps of twice the width become dots under a round cap. At
            // width 10, each dot is about 10 px across and the dots start 21 px apart.
            paint.setPathEffect(new DashPathEffect(new float[]{1f, width * 2}, 0));
        }
        if (shapeBuilder.neon) {
            // A SOLID blur keeps the line opaque and adds a glow outside it. The radius is kept at
            // 1 or more so thin lines still get a positive radius.
            paint.setMaskFilter(new BlurMaskFilter(Math.max(1f, width / 2), BlurMaskFilter.Blur.SOLID));
        }
        return paint;
    }

    private static Path shapePath(int mode, float x0, float y0, float x1, float y1) {
        Path path = new Path();
        // Sorting the corners lets a box-based shape be dragged out in any direction.
        float left = Math.min(x0, x1), right = Math.max(x0, x1);
        float top = Math.min(y0, y1), bottom = Math.max(y0, y1);
        float midX = (left + right) / 2, midY = (top + bottom) / 2;
        switch (mode) {
            case 3: // arrow from the start point to the end point
                path.moveTo(x0, y0);
                path.lineTo(x1, y1);
                double angle = Math.atan2(y1 - y0, x1 - x0);
                float head = 40f;
                for (double side : new double[]{Math.PI / 6, -Math.PI / 6}) {
                    path.moveTo(x1, y1);
                    // Two 40 px barbs point back from the tip at 30 degrees on either side of the
                    // line. Dragging straight to the right puts their ends at about (x1 - 34.6, y1
                    // - 20) and (x1 - 34.6, y1 + 20).
                    path.lineTo((float) (x1 - head * Math.cos(angle + side)), (float) (y1 - head * Math.sin(angle + side)));
                }
                break;
            case 4:
                path.addRect(left, top, right, bottom, Path.Direction.CW);
                break;
            case 5:
                path.addOval(new RectF(left, top, right, bottom), Path.Direction.CW);
                break;
            case 6:
                // Triangle with its apex at the top centre of the box.
                path.moveTo(midX, top);
                path.lineTo(right, bottom);
                path.lineTo(left, bottom);
                path.close();
                break;
            case 7:
                // Diamond joining the midpoints of the box's four sides.
                path.moveTo(midX, top);
                path.lineTo(right, midY);
                path.lineTo(midX, bottom);
                path.lineTo(left, midY);
                path.close();
                break;
            // Mode 2 and any unmatched mode end up here. Mode 1 never reaches this method, because
            // the callers handle freehand themselves.
            default: // 2: line
                path.moveTo(x0, y0);
                path.lineTo(x1, y1);
                break;
        }
        return path;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // A layer of its own, so erasing clears only these strokes.
        int save = canvas.saveLayer(0, 0, getWidth(), getHeight(), null);
        List<Stroke> strokes = new ArrayList<>(drawnStrokes);
        strokes.addAll(extraStrokes);
        // The stacks are copied and sorted on every draw. The stacks keep push order for undo,
        // while the picture follows the order values.
        Collections.sort(strokes, (a, b) -> Long.compare(a.order, b.order));
        for (Stroke stroke : strokes) {
            canvas.drawPath(stroke.path, stroke.paint);
        }
        if (currentPath != null) {
            // The stroke in progress is drawn last, above every committed stroke, so an eraser
            // stroke already clears while the finger is down.
            canvas.drawPath(currentPath, currentPaint);
        }
        canvas.restoreToCount(save);
    }
}
