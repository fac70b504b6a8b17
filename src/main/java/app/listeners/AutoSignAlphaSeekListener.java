/*
 * Maps seek bar progress to the opacity of the activity's selected text view, doing nothing while
 * no text is selected.
 */
package app.listeners;

import android.widget.SeekBar;

import com.talmerio.signaturemaker.Activities.AutoSignActivity;

public final class AutoSignAlphaSeekListener implements SeekBar.OnSeekBarChangeListener {
    public final AutoSignActivity activity;

    public AutoSignAlphaSeekListener(AutoSignActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Dividing by 100 turns progress into an alpha fraction: progress 40 gives 0.4, and
        // progress 100 gives 1.0, fully opaque.
        float alpha = ((float) progress) / 100.0f;
        if (activity.selectedText != null) {
            activity.selectedText.setAlpha(alpha);
        }
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {

    }
}
