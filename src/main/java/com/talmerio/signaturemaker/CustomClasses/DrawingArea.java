/*
 * A layout that lets the user draw strokes through a ToolController. setupCanvas creates and
 * configures the controller, onTouchEvent feeds touch points to the controller's current tool, and
 * draw paints that tool over the layout's own content. setupCanvas must run before the first
 * touch, because onTouchEvent uses signatureController without a null check. draw, by contrast,
 * skips drawing until the controller exists and is active.
 */
package com.talmerio.signaturemaker.CustomClasses;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

import drawing.AnimatedFadeRunner;
import drawing.DrawingListener;
import drawingcontrol.ToolController;
import drawingsettings.StrokeSettings;
import drawingtools.DrawingTool;

public class DrawingArea extends RelativeLayout implements DrawingListener {
    public ToolController signatureController;

    public final void setupCanvas() {
        // Layouts skip their own drawing by default. Clearing that flag lets the overridden draw
        // run, so strokes appear.
        setWillNotDraw(false);
        signatureController = new ToolController(this);
        signatureController.getPaintSettings().color = Color.RED;
        // Stroke widths are scaled by the display density (25400 micrometres per inch).
        StrokeSettings strokeSettings = signatureController.getPaintSettings().strokeSettings;
        int micronsPerPixel = (int) (25400.0F / strokeSettings.screen.dpi);
        int minWidth = strokeSettings.minWidth = 50 / micronsPerPixel;
        strokeSettings.maxWidth = 80 / micronsPerPixel;
        // Kept at exactly twice minWidth, so it must change whenever minWidth changes.
        strokeSettings.doubledMinWidth = minWidth * 2;
        // With the listener set to this view, the cancel branch of onTouchEvent can reach back and
        // re-ready the controller.
        signatureController.listener = this;
    }

    public void draw(Canvas canvas) {
        // The children and background are drawn first, so the stroke is painted on top of them.
        super.draw(canvas);
        if (signatureController != null && signatureController.isActive) {
            signatureController.currentTool.draw(canvas);
        }
    }

    public boolean onTouchEvent(MotionEvent motionEvent) {
        // Coordinates are truncated to whole pixels; for example, 120.8 becomes 120.
        int x = (int) motionEvent.getX();
        int y = (int) motionEvent.getY();
        switch (motionEvent.getActionMasked()) {
            case MotionEvent.ACTION_DOWN /*0*/:
                ToolController controller = this.signatureController;
                controller.isTouching = true;
                if (!controller.isReady) {
                    controller.ensureReady();
                }
                DrawingTool selectedTool = controller.toolSelector.selectedTool;
                DrawingTool currentTool = controller.currentTool;
                // Tools are switched only at the start of a stroke, so a tool chosen mid-stroke
                // takes effect on the next press. The old tool is deactivated before it is
                // replaced.
                if (currentTool != selectedTool) {
                    if (currentTool != null) {
                        currentTool.deactivate();
                    }
                    controller.currentTool = selectedTool;
                }
                controller.currentTool.touchDown(x, y);
                AnimatedFadeRunner animatedFadeRunner = controller.fadeAnimation.runner;
                // Resetting the fade runner and removing its queued callback stops any running
                // fade, so the new stroke appears at full opacity.
                animatedFadeRunner.alpha = 1.0F;
                animatedFadeRunner.isRunning = false;
                animatedFadeRunner.owner.view.removeCallbacks(animatedFadeRunner);
                break;
            case MotionEvent.ACTION_MOVE /*2*/:
                // Android batches intermediate samples into one move event. Replaying the history
                // oldest first, before the current point, keeps fast strokes from cutting corners.
                for (int i = 0; i < motionEvent.getHistorySize(); i++) {
                    int historicalX = (int) motionEvent.getHistoricalX(i);
                    int historicalY = (int) motionEvent.getHistoricalY(i);
                    if (signatureController.isTouching) {
                        signatureController.currentTool.touchMove(historicalX, historicalY);
                        if (signatureController.isActive) {
                            signatureController.currentTool.refresh();
                        }
                    }
                }
                if (signatureController.isTouching) {
                    signatureController.currentTool.touchMove(x, y);
                    if (signatureController.isActive) {
                        signatureController.currentTool.refresh();
                    }
                }
                break;
            case MotionEvent.ACTION_UP /*1*/:
                // A release without a matching press is ignored rather than passed to the tool.
                if (signatureController.isTouching) {
                    signatureController.isTouching = false;
                    signatureController.currentTool.touchUp();
                    break;
                }
                break;
            // Every other action, such as ACTION_CANCEL or a second finger's ACTION_POINTER_DOWN,
            // abandons the stroke. The tool is cancelled, drawing stops, the fade is reset and the
            // controller is readied again through the listener.
            default:
                signatureController.isTouching = false;
                signatureController.isActive = false;
                signatureController.currentTool.cancel();
                AnimatedFadeRunner fadeRunner = signatureController.fadeAnimation.runner;
                fadeRunner.alpha = 1.0F;
                fadeRunner.isRunning = false;
                fadeRunner.owner.view.removeCallbacks(fadeRunner);
                DrawingListener listener = signatureController.listener;
                if (listener != null) {
                    ((DrawingArea) listener).signatureController.ensureReady();
                    break;
                }
                break;
        }
        // Returning true for every event keeps the rest of the gesture coming to this view.
        return true;
    }

    public DrawingArea(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }
}
