/*
 * Runs once, on pdfView's next layout after PdfReplaceCallback fires. It hides the empty view and
 * restores full edit-option opacity only when they still hold their empty-state values, then sets
 * hasImage.
 */
package com.talmerio.signaturemaker.Activities;

import android.view.View;
import android.view.ViewTreeObserver;

public final class PdfStampLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    public final PdfStampActivity.PdfReplaceCallback pickCallback;

    public PdfStampLayoutListener(PdfStampActivity.PdfReplaceCallback pickCallback) {
        this.pickCallback = pickCallback;
    }

    @Override
    public final void onGlobalLayout() {
        PdfStampActivity activity = pickCallback.activity;

        activity.binding.pdfView.getViewTreeObserver().removeOnGlobalLayoutListener(this);

        if (activity.binding.llEmptyView.getVisibility() == View.VISIBLE) {
            activity.binding.llEmptyView.setVisibility(View.GONE);

        }

        // This is an exact float match, so only an alpha of exactly 0.5 is reset and any other
        // value is left as it is.
        if (activity.binding.mcvEditOpt.getAlpha() == 0.5f) {
            activity.binding.mcvEditOpt.setAlpha(1f);
        }

        activity.hasImage = true;
    }

}
