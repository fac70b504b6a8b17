/*
 * Tracks whether the owning ToolController's fade is running and acts through the owner's
 * fadeAnimation, paint settings and view. Each change that affects drawing ends with invalidate,
 * so the view redraws.
 */
package brushes;

import drawing.AnimatedFadeRunner;
import drawingcontrol.ToolController;

/**
 * Animation state of a ToolController's clear fade.
 */
public class ToolState {
    public final ToolController owner;
    public boolean animating;

    public ToolState(ToolController owner) {
        this.owner = owner;
    }

    /** Before a fade: with colorChanged the ink takes the fade's start colour. */
    public void update(boolean colorChanged) {
        if (colorChanged) {
            owner.getPaintSettings().color = owner.fadeAnimation.settings.startColor;
            owner.view.invalidate();
        }
    }

    public void onAnimationStart() {
        // Set when a fade begins; within this class only pause clears it.
        animating = true;
    }

    /** Stops a running fade where it is; the ink stays, at full opacity. */
    public void pause() {
        AnimatedFadeRunner runner = owner.fadeAnimation.runner;
        runner.isRunning = false;
        runner.alpha = 1.0F;
        // Removing the runner's queued callbacks stops further fade steps.
        owner.view.removeCallbacks(runner);
        animating = false;
        owner.view.invalidate();
    }
}
