/*
 * Forwards a click from any view to the held PdfOcrActivity's onBackPressed, so the button acts
 * like the back key.
 */
package app.listeners;

import android.view.View;

import com.talmerio.signaturemaker.Activities.PdfOcrActivity;

public final class BackClickListener implements View.OnClickListener {
    public final PdfOcrActivity activity;

    public BackClickListener(PdfOcrActivity ocrActivity) {
        this.activity = ocrActivity;
    }

    @Override
    public final void onClick(View v) {
        activity.onBackPressed();
    }
}
