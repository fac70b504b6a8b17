/*
 * Moves the horizontal shadow offset of the AutoSignActivity's selected text as the SeekBar
 * changes, keeping its radius, vertical offset and color; nothing happens when no text is
 * selected.
 */
package app.listeners;

import android.widget.SeekBar;

import com.talmerio.signaturemaker.Activities.AutoSignActivity;

public final class AutoSignShadowDxListener implements SeekBar.OnSeekBarChangeListener {
    public final AutoSignActivity activity;
    public AutoSignShadowDxListener(AutoSignActivity activity) { this.activity = activity; }
    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {}
    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {}
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (activity.selectedText != null) {
            // These fields receive the shadow as it was before this change, so shadowDx holds the
            // previous offset, not the new one.
            activity.shadowRadius = activity.selectedText.getShadowRadius();
            activity.shadowDx = activity.selectedText.getShadowDx();
            activity.shadowDy = activity.selectedText.getShadowDy();
            // Progress is centred on 50: 30 gives dx -20, 50 gives 0 and 70 gives +20.
            activity.selectedText.setShadowLayer(
                activity.shadowRadius,
                (float) (progress - 50),
                activity.shadowDy,
                activity.selectedText.getShadowColor());
        }
    }
}
