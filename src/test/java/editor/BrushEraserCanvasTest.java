/*
 * Robolectric tests of BrushEraserCanvas, sized 200 by 200 and fed a red, 10 px ShapeBuilder,
 * checked by reading single pixels of a rendering. Dragging stores a stroke in drawnStrokes, and
 * moving it between drawnStrokes and redoStrokes hides and shows it. Other tests cover the eraser
 * clearing only along its path, the outline-only rectangle mode and a glow stroke's extra stroke
 * and history report. The last checks that touches are ignored once drawing is switched off.
 */
package editor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import shapes.ShapeBuilder;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = android.app.Application.class)
public class BrushEraserCanvasTest {
    private BrushEraserCanvas canvas;
    private ShapeBuilder shapeBuilder;

    @Before
    public void setUp() {
        // Measured and laid out directly rather than attached to a window, so the view has its 200
        // by 200 size for touches and drawing.
        canvas = new BrushEraserCanvas(RuntimeEnvironment.getApplication());
        canvas.measure(View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
        canvas.layout(0, 0, 200, 200);
        // As the drawing screen sets it up.
        canvas.setDrawEnabled(true);
        shapeBuilder = new ShapeBuilder();
        shapeBuilder.color = Color.RED;
        shapeBuilder.strokeWidth = 10f;
        // Mode 1 is the mode the stroke tests draw with; the rectangle test switches to 4.
        shapeBuilder.mode = 1;
        canvas.setShapeBuilder(shapeBuilder);
    }

    /**
     * Takes x, y pairs: the first pair is a DOWN, the last an UP and the rest MOVEs. drag(20, 100,
     * 180, 100) is just a DOWN and an UP with no MOVE.
     */
    private void drag(float... points) {
        long t = SystemClock.uptimeMillis();
        for (int i = 0; i < points.length; i += 2) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == points.length - 2 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            // Event times rise by 2 ms per pair from one start time, so the gesture reads as one
            // continuous drag.
            MotionEvent event = MotionEvent.obtain(t, t + i, action, points[i], points[i + 1], 0);
            canvas.dispatchTouchEvent(event);
            event.recycle();
        }
    }

    /**
     * Each call renders the whole view again, so it always reflects the current stacks.
     */
    private int pixel(int x, int y) {
        Bitmap bitmap = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        canvas.draw(new Canvas(bitmap));
        return bitmap.getPixel(x, y);
    }

    @Test
    public void dragLeavesStrokeThatUndoAndRedoMove() {
        // The last pair only supplies the UP, so the point at x = 180 still arrives as a MOVE.
        drag(20, 100, 60, 100, 100, 100, 140, 100, 180, 100, 181, 100);
        assertEquals(Color.RED, pixel(100, 100));
        // The point 50 px below a 10 px line must stay fully transparent.
        assertEquals(0, Color.alpha(pixel(100, 150)));
        assertEquals(1, canvas.drawnStrokes.size());

        // The screen's undo: the top stroke moves onto redoStrokes.
        canvas.redoStrokes.push(canvas.drawnStrokes.pop());
        assertEquals(0, Color.alpha(pixel(100, 100)));
        // Its redo moves it back.
        canvas.drawnStrokes.push(canvas.redoStrokes.pop());
        assertEquals(Color.RED, pixel(100, 100));
    }

    @Test
    public void eraserClearsOnlyWhereItPasses() {
        drag(20, 100, 100, 100, 180, 100, 181, 100);
        canvas.setBrushEraserSize(30);
        canvas.erasing = true;
        // Both flags are set directly, as the screen would, after widening the eraser to 30.
        canvas.eraserActive = true;
        drag(100, 60, 100, 100, 100, 140, 100, 141);
        assertEquals(0, Color.alpha(pixel(100, 100)));
        // The point (40, 100) lies 60 px from the vertical eraser path at x = 100, well outside
        // its 30 px size, so the red stroke survives there.
        assertEquals(Color.RED, pixel(40, 100));
    }

    @Test
    public void rectangleModeDrawsOutlineOnly() {
        shapeBuilder.mode = 4;
        // Drags from (50, 50) through (100, 100) to (150, 150), so the rectangle spans those
        // corners.
        drag(50, 50, 100, 100, 150, 150);
        assertEquals(Color.RED, pixel(50, 100));
        assertEquals(Color.RED, pixel(150, 100));
        // The left and right edges at x = 50 and x = 150 are red, while the centre stays empty
        // because the shape is not filled.
        assertEquals(0, Color.alpha(pixel(100, 100)));
    }

    @Test
    public void glowStrokeKeepsExtraStrokeAndReportsToHistory() {
        // The canvas reports new strokes to this handler, whose ViewStack records the views added.
        UndoRedoHandler handler = new UndoRedoHandler(new ViewStack(), null);
        canvas.historyListener = handler;
        shapeBuilder.setGlow(true);
        drag(20, 100, 100, 100, 180, 100);
        assertEquals(1, canvas.extraStrokes.size());
        assertSame(canvas, handler.viewStack.addedViews.get(0));
        // The halo in the glow colour shows beside the line.
        int halo = pixel(100, 110);
        assertEquals(Color.red(Color.YELLOW), Color.red(halo));
        assertEquals(Color.green(Color.YELLOW), Color.green(halo));
    }

    @Test
    public void drawingOffIgnoresTouches() {
        // With drawing off, a whole drag leaves drawnStrokes empty.
        canvas.setDrawEnabled(false);
        drag(20, 100, 180, 100);
        assertEquals(0, canvas.drawnStrokes.size());
    }
}
