package app.listeners;

import android.view.MotionEvent;
import android.view.View;

import app.editor.ColorAdapter;
import com.talmerio.signaturemaker.Activities.PdfStampActivity;

public final class PdfTouchListener implements View.OnTouchListener {
    public final PdfStampActivity activity;

    public PdfTouchListener(PdfStampActivity pdfStampActivity) {
        this.activity = pdfStampActivity;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        PdfStampActivity pdfStampActivity = this.activity;
        ColorAdapter editorSession = pdfStampActivity.editorSession;
        if (editorSession != null) {
            editorSession.clearSelection();
        }
        pdfStampActivity.selectTab(7);
        pdfStampActivity.setOptionSelected(pdfStampActivity.binding.toolSign, false);
        pdfStampActivity.setOptionSelected(pdfStampActivity.binding.toolText, false);
        pdfStampActivity.setOptionSelected(pdfStampActivity.binding.toolImage, false);
        pdfStampActivity.setOptionSelected(pdfStampActivity.binding.toolDate, false);
        pdfStampActivity.setOptionSelected(pdfStampActivity.binding.toolStamp, false);
        return false;
    }
}
