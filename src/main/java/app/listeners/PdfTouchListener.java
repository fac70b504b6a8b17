/*
 * On every touch event it receives, clears the editor's selection, switches to tab 7 and hides the
 * stamp, opacity, colour, shape and rotation panels.
 */
package app.listeners;

import android.view.MotionEvent;
import android.view.View;

import editor.EditorController;
import com.talmerio.signaturemaker.Activities.PdfStampActivity;

public final class PdfTouchListener implements View.OnTouchListener {
    public final PdfStampActivity activity;

    public PdfTouchListener(PdfStampActivity pdfStampActivity) {
        this.activity = pdfStampActivity;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        EditorController editorSession = activity.editorSession;
        // The selection is cleared only when an editor session exists; the tab switch and the
        // panels below run either way.
        if (editorSession != null) {
            editorSession.clearSelection();
        }
        activity.selectTab(7);
        activity.animateGroupVisibility(activity.binding.cvStamps, false);
        activity.animateGroupVisibility(activity.binding.constraintSeekbarOpacity, false);
        activity.animateGroupVisibility(activity.binding.cvColors, false);
        activity.animateGroupVisibility(activity.binding.cvShapes, false);
        activity.animateGroupVisibility(activity.binding.constraintSeekbarRotation, false);
        // Returning false leaves the event unconsumed, so the view's own touch handling still
        // receives it.
        return false;
    }
}
