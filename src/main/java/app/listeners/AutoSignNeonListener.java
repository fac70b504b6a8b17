/*
 * Handles taps in the neon colour list of the auto-sign screen. Position 0 builds and shows a
 * colour picker whose result comes back through AutoSignNeonColorListener. Any other position
 * reads a swatch from the shared activity.colorList and applies it directly. Both paths apply the
 * same styling.
 */
package app.listeners;

import colorpicker.ColorPickerDialog;
import callbacks.EditorEventListener;
import models.ColorItem;
import com.as.digital.signaturemaker.docusing.R;
import com.talmerio.signaturemaker.Activities.AutoSignActivity;

/**
 * Position 0 opens a color picker; any other position applies that list color as a zero-offset
 * shadow on the selected text.
 */
public final class AutoSignNeonListener implements EditorEventListener {
    public final AutoSignActivity activity;

    public AutoSignNeonListener(AutoSignActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemSelected(int position) {
        // Because position 0 is taken by the picker, colorList entry 0 is never applied from this
        // list.
        if (position == 0) {

            // The picker opens on black, with a brightness slider and no alpha slider. The value
            // is hidden and the selection indicator is shown.
            ColorPickerDialog.Builder builder = new ColorPickerDialog.Builder(activity.appActivity);
            builder.initialColor = activity.appActivity.getResources().getColor(R.color.black);
            builder.enableBrightness = true;
            builder.enableAlpha = false;
            builder.okTitle = "Choose";
            builder.cancelTitle = "Cancel";
            builder.showIndicator = true;
            builder.showValue = false;

            ColorPickerDialog colorPickerDialog = new ColorPickerDialog(builder);

            // The picked color comes back through AutoSignNeonColorListener, anchored on the neon
            // color view.
            colorPickerDialog.show(activity.binding.rvNeonColors, new AutoSignNeonColorListener(activity));

        } else {
            // Retrieve the color based on its position
            ColorItem colorItem = activity.colorList.get(position);

            // A null list entry, or no selected text, leaves everything unchanged. A position past
            // the end of colorList throws from get.
            if (colorItem != null) {
                if (activity.selectedText != null) {
                    // The existing radius comes from the text itself. If the blur seek bar last
                    // set it to 10, a swatch tap keeps 10 and changes only the colour.
                    activity.shadowRadius = activity.selectedText.getShadowRadius();
                    // A zero radius counts as no shadow yet, so 2 is used; an existing radius is
                    // kept.
                    if (activity.shadowRadius == 0.0f) {
                        activity.shadowRadius = 2.0f;
                    }
                    // Both offsets are 0, so the shadow sits directly behind the text.
                    activity.selectedText.setShadowLayer(activity.shadowRadius, 0.0f, 0.0f, colorItem.color);
                    // The stroke width is set to 1 each time, replacing any width set earlier, for
                    // example the 2 that the neon blur seek bar applies.
                    activity.selectedText.setStroke(colorItem.color, 1.0f);
                }
            }
        }
    }
}
