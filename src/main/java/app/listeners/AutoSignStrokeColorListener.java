/*
 * Callback for the colour picker opened by AutoSignStrokeListener at position 0. It is the
 * picker-side counterpart of the swatch branch there, and changes the stroke colour the same way.
 */
package app.listeners;

import com.talmerio.signaturemaker.Activities.AutoSignActivity;
import com.talmerio.signaturemaker.EditorPlugin.MagicZTextView;

import colorpicker.ColorPickerDialog;

/**
 * Applies the picked color as the selected text's stroke color. The current stroke width is kept.
 */
public final class AutoSignStrokeColorListener extends ColorPickerDialog.ColorPickerListener {
    public final AutoSignActivity activity;

    public AutoSignStrokeColorListener(AutoSignActivity autoSignActivity) {
        this.activity = autoSignActivity;
    }

    @Override
    public final void onColorSelected(int color) {
        MagicZTextView selectedText = this.activity.selectedText;
        // Colors picked while no text is selected are dropped.
        if (selectedText != null) {
            // The width is read back from the text before setting. A stroke of width 5 stays 5
            // after the new colour is applied.
            selectedText.setStroke(color, selectedText.getStrokeWidth());
        }
    }
}
