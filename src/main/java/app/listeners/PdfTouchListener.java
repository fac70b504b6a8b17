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
        PdfStampActivity pdfStampActivity = this.activity;
        EditorController editorSession = pdfStampActivity.editorSession;
        if (editorSession != null) {
            editorSession.clearSelection();
        }
        pdfStampActivity.selectTab(7);
        pdfStampActivity.animateGroupVisibility(pdfStampActivity.binding.cvStamps, false);
        pdfStampActivity.animateGroupVisibility(pdfStampActivity.binding.constraintSeekbarOpacity, false);
        pdfStampActivity.animateGroupVisibility(pdfStampActivity.binding.cvColors, false);
        pdfStampActivity.animateGroupVisibility(pdfStampActivity.binding.cvShapes, false);
        pdfStampActivity.animateGroupVisibility(pdfStampActivity.binding.constraintSeekbarRotation, false);
        return false;
    }
}
