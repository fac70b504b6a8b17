/*
 * Sends seek bar progress to the signature view as its shared brush and eraser size, and shows the
 * number in the brush size label.
 */
package app.listeners;

import android.widget.SeekBar;

import com.talmerio.signaturemaker.Activities.EditSignsActivity;

public final class EditSignsBrushSeekListener implements SeekBar.OnSeekBarChangeListener {
    public final EditSignsActivity activity;

    public EditSignsBrushSeekListener(EditSignsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (activity.signatureView != null)
            activity.signatureView.setBrushEraserSize(progress);
        // The label is updated even when signatureView is null, so it always shows the bar's
        // current value.
        activity.binding.brushSizeText.setText(String.valueOf(progress));
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
    }
}
