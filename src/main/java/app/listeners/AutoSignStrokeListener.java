/*
 * Handles taps in the stroke colour list of the auto-sign screen. Position 0 builds a colour
 * picker anchored on rvStrokeColors and passes the result to AutoSignStrokeColorListener. Other
 * positions apply a swatch from activity.colorList. Both paths change only the colour of the
 * selected text's stroke, never its width, so the width remains under
 * AutoSignStrokeWidthListener's control.
 */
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
    public final void onItemSelected(final int position) {
        // Position 0 opens a colour picker instead of applying a swatch, so colorList entry 0 is
        // never used here.
        if (position == 0) {
            // The dialog is built from the activity's appActivity and reads black from the app
            // resources as its starting colour.
            final ColorPickerDialog.Builder builder = new ColorPickerDialog.Builder(activity.appActivity);
            builder.initialColor = activity.appActivity.getResources().getColor(R.color.black);
            builder.enableBrightness = true;
            // The alpha slider and hex input are off, and black is the starting colour.
            builder.enableAlpha = false;
            builder.okTitle = "Choose";
            builder.cancelTitle = "Cancel";
            builder.showIndicator = true;
            builder.showValue = false;
            final ColorPickerDialog dialog = new ColorPickerDialog(builder);
            final AutoSignStrokeColorListener listener = new AutoSignStrokeColorListener(activity);
            // A new result listener is made per tap and bound to the same activity, so the picked
            // colour reaches whichever text is selected when the dialog closes, not when it
            // opened.
            dialog.show(activity.binding.rvStrokeColors, listener);
        }
        else {
            // The same shared colorList feeds the neon list. A position past its end throws from
            // get.
            final ColorItem colorItem = activity.colorList.get(position);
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
