/*
 * Works out the ink widths' screen density when it is built. The first call to ensureReady creates
 * the two brushes, the drawing tool and the tool state, and later calls return at once. The fade
 * runner and the drawing tool both hold this controller and read and change its shared flags,
 * paint settings and fade settings. Anything that draws or fades therefore needs ensureReady to
 * have run first.
 */
package drawingcontrol;

import android.graphics.Color;
import android.view.View;

import brushes.BrushHolder;
import brushes.ToolState;
import drawing.AnimatedFadeRunner;
import drawing.DrawingListener;
import drawingsettings.StrokeSettings;
import drawingtools.DrawingTool;
import effects.FadeSettings;
import marker.PenBrush;
import quill.QuillBrush;

/**
 * The ink engine of a DrawingArea: its paint settings, its tool and brushes, and the clear fade.
 * ensureReady() makes it ready (tool, brushes, animation state) the first time it is needed.
 */
public class ToolController {
    /** The view the ink is drawn on and the fade runs on. */
    public final View view;
    public DrawingListener listener;
    public boolean isReady;
    /** There is ink to draw. */
    public boolean isActive;
    public boolean isTouching;
    public boolean resumed;
    public DrawingTool currentTool;
    public final ToolSelector toolSelector = new ToolSelector();
    public final FadeEffect fadeAnimation = new FadeEffect();
    public ToolState state;
    private final PaintSettings paintSettings;

    public ToolController(View view) {
        this.view = view;
        this.paintSettings = new PaintSettings(new StrokeSettings(view.getResources().getDisplayMetrics()));
        // The runner keeps a reference to the same FadeSettings object, so a change made through
        // fadeAnimation.settings reaches a fade that is already running.
        fadeAnimation.runner = new AnimatedFadeRunner(this, fadeAnimation.settings);
    }

    public PaintSettings getPaintSettings() {
        return paintSettings;
    }

    public void ensureReady() {
        if (isReady) {
            return;
        }
        BrushHolder brushes = paintSettings.brushes;
        brushes.marker = new PenBrush();
        brushes.quill = new QuillBrush();
        // The pen brush starts as the current brush. DrawingTool asks the current brush for every
        // segment width, so this must be set before any touch reaches the tool.
        brushes.current = brushes.marker;
        // The new tool is stored in toolSelector.selectedTool. currentTool, which the fade's last
        // frame clears, is left as it was.
        toolSelector.selectedTool = new DrawingTool(this);
        state = new ToolState(this);
        isReady = true;
    }

    public static class PaintSettings {
        public int color = Color.BLACK;
        public final StrokeSettings strokeSettings;
        public final BrushHolder brushes = new BrushHolder();

        public PaintSettings(StrokeSettings strokeSettings) {
            this.strokeSettings = strokeSettings;
        }
    }

    public static class ToolSelector {
        public DrawingTool selectedTool;
    }

    public static class FadeEffect {
        public final FadeSettings settings = new FadeSettings();
        public AnimatedFadeRunner runner;
    }
}
