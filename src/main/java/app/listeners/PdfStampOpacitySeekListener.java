/*
 * Maps the opacity bar to the alpha of the selected stamp image and mirrors the raw value in a
 * label.
 */
package app.listeners;

import android.widget.SeekBar;

import com.talmerio.signaturemaker.Activities.PdfStampActivity;

public final class PdfStampOpacitySeekListener implements SeekBar.OnSeekBarChangeListener {
    public final PdfStampActivity activity;

    public PdfStampOpacitySeekListener(final PdfStampActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onProgressChanged(final SeekBar seekBar, final int progress, final boolean fromUser) {
        // Progress is divided by 100, so a value of 40 becomes an alpha of 0.4.
        final float alpha = progress / 100.0f;
        // If there is no session, selected view or image view, the alpha step is skipped and only
        // the label below changes.
        if (this.activity.editorSession != null && this.activity.editorSession.getSelectedView() != null && this.activity.editorSession.getImageView(this.activity.editorSession.getSelectedView()) != null) {
            this.activity.editorSession.getImageView(this.activity.editorSession.getSelectedView()).setAlpha(alpha);
        }
        // The label shows the raw progress, not the computed alpha.
        this.activity.binding.tvOpacityValue.setText(String.valueOf(progress));
    }

    @Override
    public final void onStartTrackingTouch(final SeekBar seekBar) {
    }

    @Override
    public final void onStopTrackingTouch(final SeekBar seekBar) {
    }
}
