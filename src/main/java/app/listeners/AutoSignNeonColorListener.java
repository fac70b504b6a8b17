/*
 * Receives the colour from the picker that AutoSignNeonListener opens at position 0, and applies
 * it as the neon colour of the selected text. It writes the shared activity.shadowRadius field,
 * which AutoSignNeonListener also writes.
 */
package app.listeners;

import com.talmerio.signaturemaker.Activities.AutoSignActivity;
import com.talmerio.signaturemaker.EditorPlugin.MagicZTextView;

import colorpicker.ColorPickerDialog;

/**
 * Sets both the shadow and the stroke of the selected text to the picked color.
 */
public final class AutoSignNeonColorListener extends ColorPickerDialog.ColorPickerListener {
    public final AutoSignActivity activity;

    public AutoSignNeonColorListener(AutoSignActivity autoSignActivity) {
        this.activity = autoSignActivity;
    }

    @Override
    public final void onColorSelected(int color) {
        MagicZTextView selectedText = activity.selectedText;
        if (selectedText != null) {
            // The current radius is read first, so a blur set earlier is kept. For example, a
            // radius of 10 stays 10 and only the colour changes.
            activity.shadowRadius = selectedText.getShadowRadius();
            // A radius of 0 would remove the shadow layer, so a text without a shadow gets radius
            // 2.
            if (activity.shadowRadius == 0.0f) {
                activity.shadowRadius = 2.0f;
            }
            // Both offsets are 0, so the shadow is centred behind the glyphs and reads as a glow.
            selectedText.setShadowLayer(activity.shadowRadius, 0.0f, 0.0f, color);
            // The stroke width is reset to 1 whenever this color is applied.
            selectedText.setStroke(color, 1.0f);
        }
    }
}
