/*
 * Stores seek bar progress as the opacity of the activity's shape builder and shows the number in
 * the opacity label.
 */
package app.listeners;

import android.widget.SeekBar;

import com.talmerio.signaturemaker.Activities.EditSignsActivity;

public final class EditSignsOpacitySeekListener implements SeekBar.OnSeekBarChangeListener {
    public final EditSignsActivity activity;

    public EditSignsOpacitySeekListener(EditSignsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // The value is passed unscaled, so progress 70 is stored as 70. The label still updates
        // when shapeBuilder is null.
        if (activity.shapeBuilder != null)
            activity.shapeBuilder.opacity = progress;
        activity.binding.opacityText.setText(String.valueOf(progress));
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
    }
}
