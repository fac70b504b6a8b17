/*
 * Long-click listener on a saved-image tile that turns on SavedImagesAdapter's selection mode,
 * marks the pressed item selected, updates the select-all checkbox and its count text, and redraws
 * the whole list.
 */
package app.editor.adapters;

import android.view.View;

import models.ImageItem;

/**
 * A long tap on a saved image: enters selection mode (row checkboxes and the selection bar show)
 * with the pressed image selected.
 */
public final class ImageLongClick implements View.OnLongClickListener {
    public final SavedImagesAdapter adapter;
    public final int position;

    public ImageLongClick(SavedImagesAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final boolean onLongClick(View v) {
        adapter.selectionMode = true;
        adapter.selectionBar.setVisibility(View.VISIBLE);
        ImageItem item = adapter.items.get(position);
        // The guard stops a second long press on the same image from counting it twice.
        if (!item.selected) {
            item.selected = true;
            ++adapter.selectedCount;
        }
        // Example: with 3 items, selecting the last unselected one makes selectedCount 3 and
        // checks the box; with 2 of 3 selected it stays unchecked.
        adapter.selectAllCheckBox.setChecked(adapter.selectedCount == adapter.items.size());
        adapter.selectAllCheckBox.setText("Selected " + adapter.selectedCount);
        adapter.notifyDataSetChanged();
        // Returning true consumes the press, so no click follows it.
        return true;
    }
}
