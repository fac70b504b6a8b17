/*
 * Turns stroke width seek bar moves into stroke changes on the selected signature text of the
 * auto-sign screen.
 */
package app.listeners;

import android.widget.SeekBar;

import com.talmerio.signaturemaker.Activities.AutoSignActivity;

public final class AutoSignStrokeWidthListener implements SeekBar.OnSeekBarChangeListener {
    public final AutoSignActivity activity;

    public AutoSignStrokeWidthListener(AutoSignActivity activity) {
        this.activity = activity;
    }

    /**
     * Progress is used directly as the stroke width. The text's own stroke colour wins, and the
     * activity default applies only when it has none. With no selected text, moves are ignored.
     */
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        int strokeColor = activity.defaultStrokeColor;
        if (activity.selectedText != null) {
            if (activity.selectedText.getStrokeColor() != null) {
                strokeColor = activity.selectedText.getStrokeColor();
            }
            // Progress 0 is passed through as a width of 0, unlike the neon blur listener, which
            // skips 0. For example, progress 4 on a text with a red stroke gives setStroke(red,
            // 4).
            activity.selectedText.setStroke(strokeColor, progress);
        }
    }

    /**
     * The touch start and stop callbacks do nothing. fromUser is not checked either, so progress
     * set from code also restrokes the text.
     */
    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }
}
