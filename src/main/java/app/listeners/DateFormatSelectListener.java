/*
 * Adds the chosen date string to the image being signed, as a new text item through the activity's
 * imageEditor.
 */
package app.listeners;

import com.as.digital.signaturemaker.docusing.R;
import callbacks.EditorEventListener;
import editor.TextOptions;
import com.talmerio.signaturemaker.Activities.SignImageActivity;

import java.util.ArrayList;

public final class DateFormatSelectListener implements EditorEventListener {
    public final SignImageActivity activity;
    /**
     * A raw list. Each entry is cast to String on use, so a non-String entry throws
     * ClassCastException when it is picked.
     */
    public final ArrayList dates;

    public DateFormatSelectListener(SignImageActivity signImageActivity, ArrayList dates) {
        this.activity = signImageActivity;
        this.dates = dates;
    }

    /**
     * The chosen string is added to the image as text. The colour is always black, whatever
     * position was picked.
     */
    @Override
    public final void onItemSelected(int position) {
        String date = (String) this.dates.get(position);
        // A null entry adds nothing, and an invalid position throws from get.
        if (date != null) {
            TextOptions textOptions = new TextOptions();
            int color = activity.contextRef.getResources().getColor(R.color.black);

            // Only the colour style is set. Every other style keeps whatever TextOptions starts
            // with.
            textOptions.styles.put(TextOptions.StyleKey.COLOR, color);
            // Each tap adds another text item. Picking the same date twice gives two copies.
            activity.imageEditor.addText(date, textOptions);
        }
    }
}
