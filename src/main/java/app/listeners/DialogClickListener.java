/*
 * Handles clicks for three targets chosen by kind. Kind 0 closes a PdfSignActivity through its
 * back handling. Kind 1 takes the text typed into a TextInputActivity and either returns it to the
 * caller or starts AutoSignActivity with it. Any other kind dismisses a ColorPickerDialog. The
 * target is cast according to the kind, so the two must be paired correctly when the listener is
 * created.
 */
package app.listeners;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.talmerio.signaturemaker.Activities.AutoSignActivity;
import com.talmerio.signaturemaker.Activities.PdfSignActivity;
import com.talmerio.signaturemaker.Activities.TextInputActivity;

import colorpicker.ColorPickerDialog;

public final class DialogClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public DialogClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0:
                PdfSignActivity pdfSignActivity = (PdfSignActivity) target;
                pdfSignActivity.onBackPressed();
                return;
            case 1:
                TextInputActivity textInputActivity = (TextInputActivity) target;
                String text = textInputActivity.binding.editText.getText().toString();
                // Opened for request 54 (a "text" extra), the edited text goes back to the caller.
                if (textInputActivity.getIntent().hasExtra("text")) {
                    textInputActivity.setResult(Activity.RESULT_OK, new Intent().putExtra("text", text));
                    textInputActivity.finish();
                    return;
                }
                // Without a "text" extra, the text goes on as "signsText" to a new
                // AutoSignActivity with "isShowAd" set to false, and this activity stays open.
                textInputActivity.startActivity(new Intent(textInputActivity.activity, AutoSignActivity.class).putExtra("isShowAd", false).putExtra("signsText", text));
                return;
            default:
                ((ColorPickerDialog) target).dialog.dismiss();
                return;
        }
    }
}
