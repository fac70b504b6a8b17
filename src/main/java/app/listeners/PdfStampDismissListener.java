/*
 * Click handler that only closes its dialog, leaving any saving to other listeners.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;

public final class PdfStampDismissListener implements View.OnClickListener {
    public final Dialog dialog;
    public PdfStampDismissListener(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
