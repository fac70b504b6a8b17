/*
 * Maps seek bar progress to the letter spacing of the activity's selected text view, ignoring
 * changes while no text is selected.
 */
package app.listeners;

import android.widget.SeekBar;
import android.widget.TextView;

import com.talmerio.signaturemaker.Activities.AutoSignActivity;

public final class AutoSignSpacingSeekListener implements SeekBar.OnSeekBarChangeListener {
    public final AutoSignActivity activity;

    public AutoSignSpacingSeekListener(AutoSignActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        TextView selectedText = activity.selectedText;
        if (selectedText != null) {
            // Letter spacing is measured in ems, so each step of progress adds one fiftieth of an
            // em: progress 25 gives 0.5 em.
            selectedText.setLetterSpacing(progress / 50.0f);
        }
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {

    }
}
