/*
 * Click handler that passes a view's click to the PDF viewer activity's back handling, the same
 * handler the system back action uses.
 */
package app.listeners;

import android.view.View;

import com.talmerio.signaturemaker.Activities.PdfViewActivity;

public final class PdfViewBackClickListener implements View.OnClickListener {
    public final PdfViewActivity activity;

    public PdfViewBackClickListener(PdfViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.onBackPressed();
    }
}
