/*
 * Keeps SavedImagesAdapter's selectedCount and selectAllCheckBox in step with one row's checkbox.
 * A checked box marks the item and increments the count, and an unchecked box reverses that and
 * always unticks select-all; either way the select-all text then shows the new count.
 */
package app.editor.adapters;

import android.view.View;
import android.widget.CheckBox;

import models.ImageItem;

public final class SelectionClickListener implements View.OnClickListener {

    public final SavedImagesAdapter adapter;
    public final SavedImagesAdapter.SavedImageHolder holder;
    public final ImageItem item;



    @Override
    public final void onClick(View v) {
        CheckBox checkBox = adapter.selectAllCheckBox;
        if (holder.checkBox.isChecked()) {
            ++adapter.selectedCount;
            // Example: with 3 items and 2 already counted, this tap makes the count 3, equal to
            // the list size, so select-all is ticked.
            if (adapter.selectedCount == adapter.items.size()) {
                checkBox.setChecked(true);
            }
            item.selected = true;
        } else {
            --adapter.selectedCount;
            item.selected = false;
            checkBox.setChecked(false);
        }

        checkBox.setText("Selected " + adapter.selectedCount);
    }




    public SelectionClickListener(SavedImagesAdapter adapter, SavedImagesAdapter.SavedImageHolder holder, ImageItem item) {
        this.adapter = adapter;
        this.holder = holder;
        this.item = item;
    }


}
