/*
 * One click handler shared by several screens, with index deciding what target is. Index 0 runs
 * back handling on an ImageOcrActivity and index 1 on a PdfWaterMarkActivity. Any other index
 * treats target as a SavedImagesAdapter and sets every item's selection to match its select-all
 * checkbox.
 */
package app.listeners;

import android.view.View;

import app.editor.adapters.SavedImagesAdapter;
import com.talmerio.signaturemaker.Activities.ImageOcrActivity;
import com.talmerio.signaturemaker.Activities.PdfWaterMarkActivity;

public final class MultiClickListener implements View.OnClickListener {
    public final int index;
    public final Object target;

    public MultiClickListener(int index, Object target) {
        this.index = index;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        switch (index) {
            case 0: {

            ImageOcrActivity activity = (ImageOcrActivity) target;
            activity.onBackPressed();

            break;
        }
        case 1: {

            PdfWaterMarkActivity activity = (PdfWaterMarkActivity) target;
            activity.onBackPressed();

            break;
        }
        default: {

            SavedImagesAdapter adapter = (SavedImagesAdapter) target;
            boolean isChecked = adapter.selectAllCheckBox.isChecked();
            String checkBoxText;
            // When checked, every item is marked selected and the count becomes the list size, so
            // 5 items give "Selected 5". When unchecked, every item is cleared and the count and
            // label reset.
            if (isChecked) {
                for (int j = 0; j < adapter.items.size(); j++) {
                    adapter.items.get(j).selected = true;
                }
                adapter.selectedCount = adapter.items.size();
                checkBoxText = "Selected " + adapter.selectedCount;
            } else {
                for (int j = 0; j < adapter.items.size(); j++) {
                    adapter.items.get(j).selected = false;
                }
                adapter.selectedCount = 0;
                checkBoxText = "Select All";
            }
            adapter.selectAllCheckBox.setText(checkBoxText);
            // This redraws every row so each row's check state matches the new selected flags.
            adapter.notifyDataSetChanged();

            break;
        }
        }
    }
}
