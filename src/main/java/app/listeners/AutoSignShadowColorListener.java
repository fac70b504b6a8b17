package app.listeners;

import com.talmerio.signaturemaker.Activities.AutoSignActivity;

import colorpicker.ColorPickerDialog;

public final class AutoSignShadowColorListener extends ColorPickerDialog.ColorPickerListener {
    public final AutoSignActivity activity;
    public AutoSignShadowColorListener(AutoSignActivity activity) { this.activity = activity; }
    @Override
    public void onColorSelected(int color) {
        // letterSpace, lineSpace and strokeSize hold the shadow radius, dx and dy here.
        AutoSignActivity a = activity;
        if (a.selectedText != null) {
            a.letterSpace = a.selectedText.getShadowRadius();
            a.lineSpace = a.selectedText.getShadowDx();
            a.strokeSize = a.selectedText.getShadowDy();
            // Zeros become 1 because a zero radius would remove the shadow layer, which would hide
            // the newly picked color.
            if (a.lineSpace == 0.0f) a.lineSpace = 1.0f;
            if (a.strokeSize == 0.0f) a.strokeSize = 1.0f;
            if (a.letterSpace == 0.0f) a.letterSpace = 1.0f;
            a.selectedText.setShadowLayer(a.letterSpace, a.lineSpace, a.strokeSize, color);
        }
    }
}
