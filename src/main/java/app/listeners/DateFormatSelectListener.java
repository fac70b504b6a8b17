package app.listeners;

import com.as.digital.signaturemaker.docusing.R;
import callbacks.EditorEventListener;
import editor.TextOptions;
import com.talmerio.signaturemaker.Activities.SignImageActivity;

import java.util.ArrayList;

public final class DateFormatSelectListener implements EditorEventListener {
    public final SignImageActivity activity;
    public final ArrayList items;

    public DateFormatSelectListener(SignImageActivity signImageActivity, ArrayList arrayList) {
        this.activity = signImageActivity;
        this.items = arrayList;
    }

    /**
     * The chosen string is added to the image as text. The colour is always black, whatever
     * position was picked.
     */
    @Override
    public final void onItemSelected(int position) {
        int defaultPosition = SignImageActivity.defaultPosition;
        SignImageActivity activity = this.activity;
        String str = (String) this.items.get(position);
        // A null entry adds nothing, and an invalid position throws from get.
        if (str != null) {
            TextOptions textOptions = new TextOptions();
            int color = activity.contextRef.getResources().getColor(R.color.black);

            textOptions.styles.put(TextOptions.StyleKey.COLOR, color);
            activity.imageEditor.addText(str, textOptions);
        }
    }
}
