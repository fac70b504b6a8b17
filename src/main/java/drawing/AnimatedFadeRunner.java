/*
 * Runs once per animation frame on the controller's view, moving the ink's alpha from the start
 * colour's alpha toward the end colour's over settings.duration milliseconds.
 */
package drawing;

import android.graphics.Color;
import android.view.animation.AnimationUtils;

import drawingcontrol.ToolController;
import effects.FadeSettings;

/**
 * The clear fade of the ink: each frame sets alpha from the alpha of the settings' start colour
 * to that of the end colour. When the fade is done the ink is cleared and alpha is back at 1.
 */
public class AnimatedFadeRunner implements Runnable {
    public final ToolController owner;
    public final FadeSettings settings;
    /** Opacity the ink is drawn with, 0-1. */
    public float alpha = 1.0F;
    public boolean isRunning;
    public long startTime;

    public AnimatedFadeRunner(ToolController owner, FadeSettings settings) {
        this.owner = owner;
        this.settings = settings;
    }

    @Override
    public void run() {
        // Nothing happens unless isRunning is set, so clearing it stops the fade at the next
        // frame.
        if (!isRunning) {
            return;
        }
        long elapsed = AnimationUtils.currentAnimationTimeMillis() - startTime;
        // Example: with a duration of 400 and 100 ms elapsed, t is 0.25, so a fade from alpha 1.0
        // to 0.0 draws at 0.75. A duration of zero or less jumps straight to the end, and the
        // clamp keeps t between 0 and 1.
        float t = settings.duration <= 0 ? 1f : Math.max(0f, Math.min(1f, elapsed / (float) settings.duration));
        float from = Color.alpha(settings.startColor) / 255f;
        float to = Color.alpha(settings.endColor) / 255f;
        alpha = from + (to - from) * t;
        if (t >= 1f) {
            isRunning = false;
            alpha = 1.0F;
            owner.state.animating = false;
            owner.isActive = false;
            if (owner.currentTool != null) {
                owner.currentTool.deactivate();
            }
        } else {
            // The runner reposts itself for the next frame until t reaches 1. The view is
            // invalidated on every frame, the last one included.
            owner.view.postOnAnimation(this);
        }
        owner.view.invalidate();
    }
}
