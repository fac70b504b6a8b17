package app.listeners;

import com.talmerio.signaturemaker.Activities.AutoSignActivity;

import colorpicker.ColorPickerDialog;

public final class AutoSignShadowColorListener extends ColorPickerDialog.ColorPickerListener {
    public final AutoSignActivity activity;
    public AutoSignShadowColorListener(AutoSignActivity activity) { this.activity = activity; }
    @Override
    public void onColorSelected(int color) {
        AutoSignActivity a = activity;
        if (a.selectedText != null) {
            a.shadowRadius = a.selectedText.getShadowRadius();
            a.shadowDx = a.selectedText.getShadowDx();
            a.shadowDy = a.selectedText.getShadowDy();
            // Zeros become 1 because a zero radius would remove the shadow layer, which would hide
            // the newly picked color.
            if (a.shadowDx == 0.0f) a.shadowDx = 1.0f;
            if (a.shadowDy == 0.0f) a.shadowDy = 1.0f;
            if (a.shadowRadius == 0.0f) a.shadowRadius = 1.0f;
            a.selectedText.setShadowLayer(a.shadowRadius, a.shadowDx, a.shadowDy, color);
        }
    }
}
