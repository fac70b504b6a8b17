package app.editor.adapters;

import app.listeners.ActionClickListener;
import app.listeners.MultiClickListener;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.as.digital.signaturemaker.docusing.R;
import com.bumptech.glide.Glide;

import java.util.List;

import models.ImageItem;

/**
 * Saved-images grid with a multi-select mode. selectionMode shows per-row checkboxes; selectedCount 0
 * keeps the select-all label at "Select All".
 */
public final class SavedImagesAdapter extends RecyclerView.Adapter<SavedImagesAdapter.SavedImageHolder> {
    public final Activity activity;
    public final List<ImageItem> items;
    public final RelativeLayout selectionBar;
    public final Button clearButton;
    public final Button deleteButton;
    public final CheckBox selectAllCheckBox;
    public boolean selectionMode = false;
    public int selectedCount = 0;

    /**
     * The buttons, checkbox and container belong to the screen, not a row. Every bind reattaches
     * their listeners to this adapter.
     */
    public SavedImagesAdapter(Activity activity, List<ImageItem> items, RelativeLayout selectionBar, Button clearButton, Button deleteButton, CheckBox selectAllCheckBox) {
        this.activity = activity;
        this.items = items;
        this.selectionBar = selectionBar;
        this.clearButton = clearButton;
        this.deleteButton = deleteButton;
        this.selectAllCheckBox = selectAllCheckBox;
    }

    @Override
    public SavedImageHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.rv_row_saved_images, parent, false);
        return new SavedImageHolder(view);
    }

    @Override
    public void onBindViewHolder(SavedImageHolder holder, int pos) {
        // Get image item at position
        ImageItem item = items.get(pos);
        if (item == null) return;

        // Configure checkbox visibility and state
        int checkboxVisibility = selectionMode ? View.VISIBLE : View.GONE;
        // Checkboxes show only while selectionMode is true. Otherwise they are GONE and take no space.
        holder.checkBox.setVisibility(checkboxVisibility);
        // Always set from the item, so a recycled row never keeps another item's tick.
        holder.checkBox.setChecked(item.selected);

        // Handle select all checkbox click
        MultiClickListener selectAllClick = new MultiClickListener(2, this);
        // Rebound on every row bind. Each listener points at this adapter, so the last one set
        // behaves the same.
        selectAllCheckBox.setOnClickListener(selectAllClick);

        // Only a zero selectedCount resets the label. Any other value leaves the last text in
        // place.
        if (selectedCount == 0) {
            selectAllCheckBox.setText("Select All");
        }

        // Handle checkbox click
        holder.checkBox.setOnClickListener(new SelectionClickListener(this, holder, item));

        // Load image using Glide. The request manager is obtained from the activity, not the
        // application context.
        Glide.with(activity).load(item.path).into(holder.image);

        // Handle image click and long click
        holder.image.setOnClickListener(new ImageClick(this, pos));
        holder.image.setOnLongClickListener(new ImageLongClick(this, pos));

        // Handle clear button click
        ClearSelectionClick clearClick = new ClearSelectionClick(this);
        clearButton.setOnClickListener(clearClick);

        // Handle delete button click
        ActionClickListener actionClick = new ActionClickListener(2, this);
        deleteButton.setOnClickListener(actionClick);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Ids and view types both equal the position.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        return position;
    }

    public final class SavedImageHolder extends RecyclerView.ViewHolder {
        public final ImageView image;
        public final CheckBox checkBox;

        public SavedImageHolder(View v) {
            super(v);
            this.image = v.findViewById(R.id.iv_row_saved_quotes);
            this.checkBox = v.findViewById(R.id.checkbox_row_saved);
        }
    }
}
