/*
 * Leaves multi-select mode on a saved-images adapter. It zeroes the count, hides the selection
 * bar, unchecks every item and the select-all box, then rebinds all rows.
 */
package app.editor.adapters;

import android.view.View;

public final class ClearSelectionClick implements View.OnClickListener {
    public final SavedImagesAdapter adapter;

    public ClearSelectionClick(SavedImagesAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View v) {
        adapter.selectedCount = 0;
        adapter.selectionBar.setVisibility(View.GONE);
        adapter.selectionMode = false;

        // Clear all selections
        for (int i = 0; i < adapter.items.size(); i++) {
            adapter.items.get(i).selected = false;
        }

        adapter.selectAllCheckBox.setChecked(false);
        adapter.selectAllCheckBox.setText("Select All");

        // A full rebind is needed because every row's checkbox visibility and checked state
        // changed at once.
        adapter.notifyDataSetChanged();
    }
}
