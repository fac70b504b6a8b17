/*
 * Sends seek bar progress to the drawing view as its shared brush and eraser size, and shows the
 * number in the brush size label.
 */
package app.listeners;

import android.widget.SeekBar;

import com.talmerio.signaturemaker.Activities.ManualDrawSignActivity;

public final class ManualDrawBrushSeekListener implements SeekBar.OnSeekBarChangeListener {
    public final ManualDrawSignActivity activity;

    public ManualDrawBrushSeekListener(ManualDrawSignActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (activity.drawingView != null)
            activity.drawingView.setBrushEraserSize(progress);
        // The label is updated even when drawingView is null, so it always shows the bar's current
        // value.
        activity.binding.brushSizeText.setText(String.valueOf(progress));
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
    }
}
