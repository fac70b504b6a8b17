/*
 * Rotates the image view of the selected item in the stamp editor to the seek bar's progress, in
 * degrees, and shows that value in the rotation label.
 */
package app.listeners;

import android.widget.SeekBar;

import editor.EditorController;
import com.talmerio.signaturemaker.Activities.PdfStampActivity;

public final class PdfRotationSeekListener implements SeekBar.OnSeekBarChangeListener {
    public final PdfStampActivity activity;

    public PdfRotationSeekListener(PdfStampActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // The session, its selected view and that view's image view can each be null, so each is
        // checked first. In any of those cases only the label changes.
        if (activity.editorSession != null && activity.editorSession.getSelectedView() != null) {
            EditorController editorSession = activity.editorSession;
            if (editorSession.getImageView(editorSession.getSelectedView()) != null) {
                // setRotation turns the view about its pivot, so progress 90 turns the image a
                // quarter turn clockwise.
                activity.editorSession.getImageView(activity.editorSession.getSelectedView()).setRotation(progress);
            }
        }
        activity.binding.tvRotationValue.setText(String.valueOf(progress));

    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {

    }
}
