package app.listeners;

import android.view.View;

import com.talmerio.signaturemaker.Activities.PdfStampActivity;

/**
 * Back button handler that calls the activity's onBackPressed, so it behaves like the system back
 * key.
 */
public final class BackClickListener2 implements View.OnClickListener {
    public final PdfStampActivity ownerContext;

    @Override
    public final void onClick(View view) {
        ownerContext.onBackPressed();
    }

    public BackClickListener2(PdfStampActivity pdfStampActivity) {
        this.ownerContext = pdfStampActivity;
    }
}
