/*
 * Shows background thumbnails in a RecyclerView and marks one row as selected. Rows are built from
 * a view binding of rv_row_backgrounds. Each bind loads the item's url through Glide as a bitmap
 * and hands it to a BackgroundTarget for that holder. It shows the mark only on the row equal to
 * selectedPosition and attaches a SelectClick that carries the adapter, holder and item. The
 * context, list and listener are fixed at construction, and selectedPosition is the one mutable
 * field, read on every bind.
 */
package app.editor.adapters;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import binding.RowBackgroundsBinding;
import callbacks.EditorEventListener;
import models.BackgroundItem;

import com.as.digital.signaturemaker.docusing.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.card.MaterialCardView;

import java.util.ArrayList;
import java.util.List;

public final class BackgroundAdapter extends RecyclerView.Adapter<BackgroundAdapter.BackgroundViewHolder> {

    public final Context context;
    public final List<BackgroundItem> backgrounds;
    public final EditorEventListener listener;
    /**
     * Position whose row shows the selection mark; the constructor sets it to -1, which matches no
     * row until it is changed.
     */
    public int selectedPosition;

    @Override
    public BackgroundViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.rv_row_backgrounds, parent, false);
        // Id of the first view that could not be found, reported in the exception below
        int missingId = R.id.iv_icon;
        ImageView icon = ViewBindings.findChildViewById(view, R.id.iv_icon);
        if (icon != null) {
            // The icon was found, so the next lookup that can fail is the selected mark.
            missingId = R.id.iv_trp;
            ImageView selectedMark = ViewBindings.findChildViewById(view, R.id.iv_trp);
            if (selectedMark != null) {
                // The row's root must be a MaterialCardView; a layout with another root type fails
                // here with ClassCastException.
                MaterialCardView root = (MaterialCardView) view;
                RowBackgroundsBinding binding = new RowBackgroundsBinding(root, icon, selectedMark);
                return new BackgroundViewHolder(binding);
            }
        }
        // Reached only when a lookup returned null; missingId then names the first id not found,
        // for example R.id.iv_trp when the icon exists but the mark does not.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    @Override
    public void onBindViewHolder(BackgroundViewHolder holder, int position) {
        BackgroundItem item = backgrounds.get(position);
        // A null item starts no load and sets nothing, so a recycled row keeps the image, mark and
        // click handler it was last bound with.
        if (item != null) {
            RequestBuilder<Bitmap> builder = Glide.with(context).asBitmap().encodeQuality(30).load(item.url);
            builder.into(new BackgroundTarget(holder));

            // Both branches set visibility, since a recycled holder may still show the mark from
            // the position it showed before.
            if (selectedPosition == position) {
                holder.binding.ivTrp.setVisibility(View.VISIBLE);
            } else {
                holder.binding.ivTrp.setVisibility(View.GONE);
            }

            holder.itemView.setOnClickListener(new SelectClick(BackgroundAdapter.this, holder, item));
        }
    }

    /**
     * The list is kept by reference, so changes to it appear only after the adapter is notified.
     */
    public BackgroundAdapter(Context context, ArrayList<BackgroundItem> backgrounds, EditorEventListener listener) {
        this.selectedPosition = -1;
        this.context = context;
        this.backgrounds = backgrounds;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return backgrounds.size();
    }

    public final class BackgroundViewHolder extends RecyclerView.ViewHolder {

        public final RowBackgroundsBinding binding;

        public BackgroundViewHolder(RowBackgroundsBinding binding) {
            super(binding.root);
            this.binding = binding;
        }
    }
}
