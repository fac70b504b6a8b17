package app.listeners;

import colorpicker.ColorPickerDialog;
import callbacks.EditorEventListener;
import models.ColorItem;
import com.as.digital.signaturemaker.docusing.R;
import com.talmerio.signaturemaker.Activities.AutoSignActivity;

/**
 * Position 0 opens a color picker; other positions set that list color as the selected text's
 * shadow.
 */
public final class AutoSignShadowListener implements EditorEventListener {
    public final AutoSignActivity activity;

    public AutoSignShadowListener(AutoSignActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemSelected(int position) {
        AutoSignActivity a = activity;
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

            // The custom color arrives through AutoSignShadowColorListener, anchored on the shadow
            // color view.
            colorPickerDialog.show(a.binding.rvShadowColors, new AutoSignShadowColorListener(a));

        } else {
            // Retrieve the color based on its position
            ColorItem color = a.colorList.get(position);

            if (color != null) {
                if (a.selectedText != null) {
                    // The current radius and offsets are kept so that only the color changes.
                    a.shadowRadius = a.selectedText.getShadowRadius();
                    a.shadowDx = a.selectedText.getShadowDx();
                    a.shadowDy = a.selectedText.getShadowDy();
                    // Each zero becomes 1: no shadow yields radius 1 at offset 1,1; radius 4, dx
                    // 0, dy 3 yields 4, 1, 3.
                    if (a.shadowDx == 0.0f) {
                        a.shadowDx = 1.0f;
                    }
                    if (a.shadowDy == 0.0f) {
                        a.shadowDy = 1.0f;
                    }
                    if (a.shadowRadius == 0.0f) {
                        a.shadowRadius = 1.0f;
                    }
                    a.selectedText.setShadowLayer(a.shadowRadius, a.shadowDx, a.shadowDy, color.color);
                }
            }
        }
    }
}
