/*
 * Handles picks from the auto-sign shadow color list. Position 0 opens a color picker dialog
 * anchored to the shadow color list. Any other position applies that entry's color as the shadow
 * of the selected text. The text view's current shadow radius and offsets are read back and kept,
 * with any zero replaced by 1.
 */
package app.listeners;

import colorpicker.ColorPickerDialog;
import callbacks.EditorEventListener;
import models.ColorItem;
import com.as.digital.signaturemaker.docusing.R;
import com.talmerio.signaturemaker.Activities.AutoSignActivity;

public final class AutoSignShadowListener implements EditorEventListener {
    public final AutoSignActivity activity;

    public AutoSignShadowListener(AutoSignActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemSelected(int position) {
        if (position == 0) {

            // The dialog starts at the black color resource, lets brightness change but not alpha,
            // and passes the chosen color to AutoSignShadowColorListener.
            ColorPickerDialog.Builder builder = new ColorPickerDialog.Builder(activity.appActivity);
            builder.initialColor = activity.appActivity.getResources().getColor(R.color.black);
            builder.enableBrightness = true;
            builder.enableAlpha = false;
            builder.okTitle = "Choose";
            builder.cancelTitle = "Cancel";
            builder.showIndicator = true;
            builder.showValue = false;

            ColorPickerDialog colorPickerDialog = new ColorPickerDialog(builder);

            colorPickerDialog.show(activity.binding.rvShadowColors, new AutoSignShadowColorListener(activity));

        } else {
            // Retrieve the color based on its position
            ColorItem colorItem = activity.colorList.get(position);

            if (colorItem != null) {
                if (activity.selectedText != null) {
                    activity.shadowRadius = activity.selectedText.getShadowRadius();
                    activity.shadowDx = activity.selectedText.getShadowDx();
                    activity.shadowDy = activity.selectedText.getShadowDy();
                    // A radius of 0 removes an Android shadow layer, so zero values are raised to
                    // 1. For example, a fresh view with radius 0 and offsets 0, 0 gets 1, 1, 1,
                    // while a radius of 4 set earlier is kept.
                    if (activity.shadowDx == 0.0f) {
                        activity.shadowDx = 1.0f;
                    }
                    if (activity.shadowDy == 0.0f) {
                        activity.shadowDy = 1.0f;
                    }
                    if (activity.shadowRadius == 0.0f) {
                        activity.shadowRadius = 1.0f;
                    }
                    activity.selectedText.setShadowLayer(activity.shadowRadius, activity.shadowDx, activity.shadowDy, colorItem.color);
                }
            }
        }
    }
}
