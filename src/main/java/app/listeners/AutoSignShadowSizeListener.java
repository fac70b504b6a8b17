/*
 * Sets the shadow radius of the AutoSignActivity's selected text from the SeekBar progress,
 * keeping the current offsets and color; nothing happens when no text is selected.
 */
package app.listeners;

import android.widget.SeekBar;

import com.talmerio.signaturemaker.Activities.AutoSignActivity;

public final class AutoSignShadowSizeListener implements SeekBar.OnSeekBarChangeListener {
    public final AutoSignActivity activity;
    public AutoSignShadowSizeListener(AutoSignActivity activity) { this.activity = activity; }
    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {}
    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {}
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (activity.selectedText != null) {
            activity.shadowRadius = activity.selectedText.getShadowRadius();
            activity.shadowDx = activity.selectedText.getShadowDx();
            activity.shadowDy = activity.selectedText.getShadowDy();
            int shadowColor = activity.selectedText.getShadowColor();
            // A color of 0 is fully transparent, so it is replaced by activity.defaultColor to
            // make the resized shadow visible.
            if (shadowColor == 0) {
                shadowColor = activity.defaultColor;
            }
            // Progress 0 is skipped, so the radius set here is at least 1 and the last radius
            // stays in place; e.g. 12 sets radius 12.
            if (progress > 0)
                activity.selectedText.setShadowLayer(progress, activity.shadowDx, activity.shadowDy, shadowColor);
        }
    }
}
