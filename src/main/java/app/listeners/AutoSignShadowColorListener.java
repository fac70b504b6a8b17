/*
 * Applies a picked color to the shadow of the AutoSignActivity's selected text, keeping that
 * text's radius and offsets and copying them into the activity's shadow fields; nothing happens
 * when no text is selected.
 */
package app.listeners;

import com.talmerio.signaturemaker.Activities.AutoSignActivity;

import colorpicker.ColorPickerDialog;

public final class AutoSignShadowColorListener extends ColorPickerDialog.ColorPickerListener {
    public final AutoSignActivity activity;
    public AutoSignShadowColorListener(AutoSignActivity activity) { this.activity = activity; }
    @Override
    public void onColorSelected(int color) {
        if (activity.selectedText != null) {
            activity.shadowRadius = activity.selectedText.getShadowRadius();
            activity.shadowDx = activity.selectedText.getShadowDx();
            activity.shadowDy = activity.selectedText.getShadowDy();
            // A zero offset or radius is raised to 1 so that the newly colored shadow shows; e.g.
            // a text with no shadow gets radius 1 at offset (1, 1).
            if (activity.shadowDx == 0.0f) activity.shadowDx = 1.0f;
            if (activity.shadowDy == 0.0f) activity.shadowDy = 1.0f;
            if (activity.shadowRadius == 0.0f) activity.shadowRadius = 1.0f;
            activity.selectedText.setShadowLayer(activity.shadowRadius, activity.shadowDx, activity.shadowDy, color);
        }
    }
}
