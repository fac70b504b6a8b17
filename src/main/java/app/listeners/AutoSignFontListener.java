/*
 * Applies the font picked in the editor's list to the activity's selected text. onItemSelected
 * takes the FontItem at the chosen index and builds a Typeface from the asset at "fonts/" plus its
 * file name, then sets it on selectedText. A null item or a missing text view is skipped, and any
 * loading failure is printed and swallowed.
 */
package app.listeners;

import android.graphics.Typeface;
import android.widget.TextView;

import com.talmerio.signaturemaker.Activities.AutoSignActivity;

import java.util.ArrayList;
import java.util.List;

import callbacks.EditorEventListener;
import models.FontItem;

public final class AutoSignFontListener implements EditorEventListener {
    public final AutoSignActivity activity;
    public final List<FontItem> fonts;

    public AutoSignFontListener(final AutoSignActivity activity, final ArrayList<FontItem> fonts) {
        this.activity = activity;
        this.fonts = fonts;
    }

    @Override
    public final void onItemSelected(final int index) {
        // The index is used as is, so it must lie within fonts. An index out of range throws here,
        // outside the try block.
        final FontItem fontItem = this.fonts.get(index);
        if (fontItem != null) {
            try {
                final Typeface typeface = Typeface.createFromAsset(activity.appActivity.getAssets(), "fonts/" + fontItem.fileName);
                final TextView selectedText = activity.selectedText;
                if (selectedText != null) {
                    selectedText.setTypeface(typeface);
                }
            }
            catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }
}
