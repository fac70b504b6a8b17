/*
 * Turns a tap on a date row of the PDF signing screen into a text item. The row position indexes
 * dateStrings, and the string found there is added through the activity's editorController, styled
 * by a TextOptions that carries only a colour.
 */
package app.listeners;

import com.as.digital.signaturemaker.docusing.R;
import com.talmerio.signaturemaker.Activities.PdfSignActivity;

import callbacks.EditorEventListener;
import editor.TextOptions;

import java.util.ArrayList;

public final class PdfSignDateSelectListener implements EditorEventListener {
    public final PdfSignActivity activity;
    public final ArrayList dateStrings;
    public PdfSignDateSelectListener(PdfSignActivity activity, ArrayList dateStrings) {
        this.activity = activity;
        this.dateStrings = dateStrings;
    }

    @Override
    public void onItemSelected(int position) {
        // dateStrings must hold strings. Null entries add nothing.
        String content = (String) dateStrings.get(position);
        if (content != null) {
            TextOptions options = new TextOptions();
            // Text is always added in black. The position only picks the content.
            int color = activity.activityRef.getResources().getColor(R.color.black);
            // Only the COLOR style is set, so every other style keeps whatever default TextOptions
            // gives it.
            options.styles.put(TextOptions.StyleKey.COLOR, color);
            activity.editorController.addText(content, options);
        }
    }
}
