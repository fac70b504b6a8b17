/*
 * Runs once, on pdfView's first layout after a PDF is picked through PdfPickCallback: it hides the
 * empty-state view, makes the edit options fully opaque and sets hasImage on PdfStampActivity.
 */
package com.talmerio.signaturemaker.Activities;

import android.view.View;
import android.view.ViewTreeObserver;

public final class PdfStampFirstLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    public final PdfStampActivity.PdfPickCallback pickCallback;

    public PdfStampFirstLayoutListener(PdfStampActivity.PdfPickCallback pickCallback) {
        this.pickCallback = pickCallback;
    }

    @Override
    public final void onGlobalLayout() {
        PdfStampActivity activity = pickCallback.activity;

        // It removes itself first, so this runs for one layout pass and not for every later one.
        activity.binding.pdfView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        activity.binding.llEmptyView.setVisibility(View.GONE);

        activity.binding.mcvEditOpt.setAlpha(1f);
        activity.hasImage = true;
    }

}
