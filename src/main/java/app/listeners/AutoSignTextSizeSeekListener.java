/*
 * Sets the selected text view's size straight from seek bar progress, in pixels, and ignores
 * changes while no text is selected.
 */
package app.listeners;

import android.util.TypedValue;
import android.widget.SeekBar;

import com.talmerio.signaturemaker.Activities.AutoSignActivity;

public final class AutoSignTextSizeSeekListener implements SeekBar.OnSeekBarChangeListener {
    public final AutoSignActivity activity;

    public AutoSignTextSizeSeekListener(AutoSignActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Progress of 8 or below is ignored, so the text keeps the size it last got above 8.
        // Dragging from 20 down to 5 leaves whatever size was applied last.
        if (progress > 8) {
            androidx.appcompat.widget.AppCompatTextView selectedText = activity.selectedText;
            if (selectedText != null) {
                // Progress 24 means 24 pixels, not scaled sp.
                selectedText.setTextSize(TypedValue.COMPLEX_UNIT_PX, progress);
            }
        }
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {

    }
}
