/*
 * Tints the selected stamp in the PDF stamp editor with the color picked in the dialog.
 */
package app.listeners;

import android.graphics.PorterDuff;

import com.talmerio.signaturemaker.Activities.PdfStampActivity;

import colorpicker.ColorPickerDialog;

public final class PdfStampColorListener extends ColorPickerDialog.ColorPickerListener {
    public final PdfStampActivity activity;

    public PdfStampColorListener(final PdfStampActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onColorSelected(final int color) {
        // Every link in the chain is checked: the session, its selected view and that view's image
        // view. With nothing selected the color is ignored, and SRC_IN fills the image's opaque
        // shape with the chosen color.
        if (this.activity.editorSession != null && this.activity.editorSession.getSelectedView() != null && this.activity.editorSession.getImageView(this.activity.editorSession.getSelectedView()) != null) {
            this.activity.editorSession.getImageView(this.activity.editorSession.getSelectedView()).setColorFilter(color, PorterDuff.Mode.SRC_IN);
        }
    }
}
