/*
 * Moves the vertical shadow offset of the AutoSignActivity's selected text as the SeekBar changes,
 * keeping its radius, horizontal offset and color; nothing happens when no text is selected.
 */
package app.listeners;

import android.widget.SeekBar;

import com.talmerio.signaturemaker.Activities.AutoSignActivity;

public final class AutoSignShadowDyListener implements SeekBar.OnSeekBarChangeListener {
    public final AutoSignActivity activity;
    public AutoSignShadowDyListener(AutoSignActivity activity) { this.activity = activity; }
    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {}
    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {}
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (activity.selectedText != null) {
            // These fields receive the shadow as it was before this change, so shadowDy holds the
            // previous offset, not the new one.
            activity.shadowRadius = activity.selectedText.getShadowRadius();
            activity.shadowDx = activity.selectedText.getShadowDx();
            activity.shadowDy = activity.selectedText.getShadowDy();
            int shadowColor = activity.selectedText.getShadowColor();
            // Progress is centred on 50: 20 gives dy -30, 50 gives 0 and 80 gives +30.
            activity.selectedText.setShadowLayer(
                activity.shadowRadius, activity.shadowDx, (float) (progress - 50), shadowColor);
        }
    }
}
