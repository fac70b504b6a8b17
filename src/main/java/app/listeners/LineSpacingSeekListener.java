/*
 * Applies the seek bar's progress to the line spacing of the text view currently selected in
 * AutoSignActivity.
 */
package app.listeners;

import android.widget.SeekBar;
import android.widget.TextView;

import com.talmerio.signaturemaker.Activities.AutoSignActivity;

public final class LineSpacingSeekListener implements SeekBar.OnSeekBarChangeListener {
    public final AutoSignActivity activity;

    public LineSpacingSeekListener(AutoSignActivity autoSignActivity) {
        this.activity = autoSignActivity;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        TextView textView = this.activity.selectedText;
        // With no selected text, the change is dropped and is not kept for later.
        if (textView != null) {
            // Progress becomes the extra spacing in pixels while the existing multiplier is kept;
            // for example, progress 12 adds 12px between lines.
            textView.setLineSpacing((float) progress, textView.getLineSpacingMultiplier());
        }
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
    }
}
