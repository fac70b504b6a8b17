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
    public final Object activity;

    public AutoSignNeonListener(Object activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemSelected(int position) {
        // The stored object must be an AutoSignActivity, or this cast throws ClassCastException on
        // the first selection.
        AutoSignActivity a = (AutoSignActivity) activity;
        if (position == 0) {

            ColorPickerDialog.Builder builder = new ColorPickerDialog.Builder(a.appActivity);
            builder.initialColor = a.appActivity.getResources().getColor(R.color.black);
            builder.enableBrightness = true;
            builder.enableAlpha = false;
            builder.okTitle = "Choose";
            builder.cancelTitle = "Cancel";
            builder.showIndicator = true;
            builder.showValue = false;

            ColorPickerDialog colorPickerDialog = new ColorPickerDialog(builder);

            // The picked color comes back through AutoSignNeonColorListener, anchored on the neon
            // color view.
            colorPickerDialog.show(a.binding.rvNeonColors, new AutoSignNeonColorListener(a));

        } else {
            // Retrieve the color based on its position
            ColorItem color = a.colorList.get(position);

            if (color != null) {
                if (a.selectedText != null) {
                    a.shadowRadius = a.selectedText.getShadowRadius();
                    // A zero radius counts as no shadow yet, so 2 is used; an existing radius is
                    // kept.
                    if (a.shadowRadius == 0.0f) {
                        a.shadowRadius = 2.0f;
                    }
                    // Both offsets are 0, so the shadow sits directly behind the text.
                    a.selectedText.setShadowLayer(a.shadowRadius, 0.0f, 0.0f, color.color);
                    a.selectedText.setStroke(color.color, 1.0f);
                }
            }
        }
    }
}
