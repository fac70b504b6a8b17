package app.listeners;

import com.as.digital.signaturemaker.docusing.R;
import com.talmerio.signaturemaker.Activities.PdfSignActivity;

import callbacks.EditorEventListener;
import editor.TextOptions;

import java.util.ArrayList;

public final class PdfSignTextColorSelector implements EditorEventListener {
    public final PdfSignActivity activity;
    public final ArrayList items;
    public PdfSignTextColorSelector(PdfSignActivity activity, ArrayList items) {
        this.activity = activity;
        this.items = items;
    }

    @Override
    public void onItemSelected(int position) {
        PdfSignActivity a = activity;
        // items must hold strings. Null entries add nothing.
        String content = (String) items.get(position);
        if (content != null) {
            TextOptions options = new TextOptions();
            // Text is always added in black. The position only picks the content.
            int color = a.activityRef.getResources().getColor(R.color.black);
            options.styles.put(TextOptions.StyleKey.COLOR, color);
            a.editorController.addText(content, options);
        }
    }
}
