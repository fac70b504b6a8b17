package app.listeners;

import com.as.digital.signaturemaker.docusing.R;
import com.talmerio.signaturemaker.Activities.AutoSignActivity;
import com.talmerio.signaturemaker.EditorPlugin.MagicZTextView;

import callbacks.EditorEventListener;
import colorpicker.ColorPickerDialog;
import models.ColorItem;

public final class AutoSignStrokeListener implements EditorEventListener {
    public final AutoSignActivity activity;

    public AutoSignStrokeListener(final AutoSignActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemSelected(final int n) {
        final AutoSignActivity activity = this.activity;
        // Position 0 opens a colour picker instead of applying a swatch, so colorList entry 0 is
        // never used here.
        if (n == 0) {
            final ColorPickerDialog.Builder a = new ColorPickerDialog.Builder(activity.appActivity);
            a.initialColor = activity.appActivity.getResources().getColor(R.color.black);
            a.enableBrightness = true;
            // The alpha slider and hex input are off, and black is the starting colour.
            a.enableAlpha = false;
            a.okTitle = "Choose";
            a.cancelTitle = "Cancel";
            a.showIndicator = true;
            a.showValue = false;
            final ColorPickerDialog b = new ColorPickerDialog(a);
            final AutoSignStrokeColorListener o = new AutoSignStrokeColorListener(activity);
            b.show(activity.binding.rvStrokeColors, o);
        }
        else {
            final ColorItem colorItem = activity.colorList.get(n);
            if (colorItem != null) {
                final MagicZTextView selectedText = activity.selectedText;
                if (selectedText != null) {
                    // Only the stroke colour changes and the current stroke width is passed back
                    // unchanged. A null entry or no selected text does nothing.
                    selectedText.setStroke(colorItem.color, selectedText.getStrokeWidth());
                }
            }
        }
    }
}
