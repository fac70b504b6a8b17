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
                    a.letterSpace = a.selectedText.getShadowRadius();
                    a.lineSpace = a.selectedText.getShadowDx();
                    a.strokeSize = a.selectedText.getShadowDy();
                    // Each zero becomes 1: no shadow yields radius 1 at offset 1,1; radius 4, dx
                    // 0, dy 3 yields 4, 1, 3.
                    if (a.lineSpace == 0.0f) {
                        a.lineSpace = 1.0f;
                    }
                    if (a.strokeSize == 0.0f) {
                        a.strokeSize = 1.0f;
                    }
                    if (a.letterSpace == 0.0f) {
                        a.letterSpace = 1.0f;
                    }
                    a.selectedText.setShadowLayer(a.letterSpace, a.lineSpace, a.strokeSize, color.color);
                }
            }
        }
    }
}
