package app.listeners;

import app.dialogs.ColorPickerDialog;
import app.events.EditorEventListener;
import app.models.ColorItem;
import app.views.ColorSelectionSource;
import com.as.digital.signaturemaker.docusing.R;
import com.talmerio.signaturemaker.Activities.AutoSignActivity;

/**
 * Position 0 opens a color picker; any other position applies that list color as a zero-offset
 * shadow on the selected text.
 */
public final class AutoSignOptionListener implements EditorEventListener, ColorSelectionSource.OnColorSelectedListener {
    public final Object activity;

    public AutoSignOptionListener(Object activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemSelected(int position) {
        // The stored object must be an AutoSignActivity, or this cast throws ClassCastException on
        // the first selection.
        AutoSignActivity a = (AutoSignActivity) activity;
        if (position == 0) {

            ColorPickerDialog.Builder builder = new ColorPickerDialog.Builder(a.appActivity);
            builder.defaultColor = a.appActivity.getResources().getColor(R.color.black);
            builder.mainColorAdapter = true;
            builder.enableBucketColor = false;
            builder.okText = "Choose";
            builder.cancelText = "Cancel";
            builder.showCursorInWheelColorPicker = true;
            builder.bucketColorWithCursorInEnabled = false;

            ColorPickerDialog colorPickerDialog = new ColorPickerDialog(builder);

            // The picked color comes back through ShadowColorListener, anchored on the outline
            // color view.
            colorPickerDialog.show(a.binding.outlineColorView, new ShadowColorListener(a));

        } else {
            // Retrieve the color based on its position
            ColorItem color = a.colorList.get(position);

            if (color != null) {
                if (a.selectedText != null) {
                    a.letterSpace = a.selectedText.getShadowRadius();
                    // A zero radius counts as no shadow yet, so 2 is used; an existing radius is
                    // kept.
                    if (a.letterSpace == 0.0f) {
                        a.letterSpace = 2.0f;
                    }
                    // Both offsets are 0, so the shadow sits directly behind the text.
                    a.selectedText.setShadowLayer(a.letterSpace, 0.0f, 0.0f, color.value);
                    a.selectedText.v(color.value, 1.0f);
                }
            }
        }
    }
}
