/*
 * Holds the stamp screen it was built for and forwards each click to it, so any override of
 * onBackPressed there also governs this button.
 */
package app.listeners;

import android.view.View;

import com.talmerio.signaturemaker.Activities.PdfStampActivity;

/**
 * Back button handler that calls the activity's onBackPressed, so it behaves like the system back
 * key.
 */
public final class PdfStampBackClickListener implements View.OnClickListener {
    public final PdfStampActivity activity;

    @Override
    public final void onClick(View view) {
        activity.onBackPressed();
    }

    public PdfStampBackClickListener(PdfStampActivity pdfStampActivity) {
        this.activity = pdfStampActivity;
    }
}
