/*
 * Shows stamp images in a RecyclerView. Each row loads its item's path through Glide into a
 * StampTarget, which sets the bitmap on the row icon, and taps go to a StampClickListener. Rows
 * reuse the shape-row binding class over the rv_row_stamps_si layout. Each holder keeps its last
 * target, so a rebind clears the earlier load before starting the next.
 */
package app.editor.adapters;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import callbacks.EditorEventListener;
import views.RowShapeIconsBinding;
import models.StampItem;

import com.as.digital.signaturemaker.docusing.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import androidx.viewbinding.ViewBindings;

import java.util.ArrayList;
import java.util.List;

public final class StampAdapter extends RecyclerView.Adapter<StampAdapter.StampViewHolder> {

    public final Context context;
    public final List<StampItem> stamps;
    public final EditorEventListener listener;

    @Override
    public StampViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.rv_row_stamps_si, parent, false);
        ImageView icon = ViewBindings.findChildViewById(view, R.id.iv_icon);
        if (icon == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.iv_icon)));
        }
        ConstraintLayout root = (ConstraintLayout) view;
        // RowShapeIconsBinding needs only a ConstraintLayout root and an ImageView, so it fits
        // this layout as well; a layout with another root type fails at the cast above.
        RowShapeIconsBinding binding = new RowShapeIconsBinding(root, icon);
        return new StampViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(StampViewHolder holder, int position) {
        StampItem item = stamps.get(position);
        // A null item starts no load and sets no listener, so the recycled row keeps its old image
        // and tap handler.
        if (item != null) {
            // encodeQuality(50) is the compression Glide uses if it writes the bitmap to its
            // cache.
            RequestBuilder<Bitmap> builder = Glide.with(context).asBitmap().encodeQuality(50).load(item.path);
            // Clearing first keeps an earlier, slower load for another stamp from overwriting this
            // row; on a holder's first bind, target is still null.
            Glide.with(context).clear(holder.target);
            holder.target = builder.into(new StampTarget(holder));

            holder.itemView.setOnClickListener(new StampClickListener(StampAdapter.this, holder));
        }
    }

    @Override
    public int getItemCount() {
        return this.stamps.size();
    }

    public final class StampViewHolder extends RecyclerView.ViewHolder {

        public final RowShapeIconsBinding binding;
        // The target of the row's last load, cleared when the row is bound again.
        public StampTarget target;

        public StampViewHolder(RowShapeIconsBinding binding) {
            super(binding.root);
            this.binding = binding;
        }
    }


    /**
     * The list is kept by reference, so changes to it appear only after the adapter is notified.
     */
    public StampAdapter(
            Context context,
            ArrayList<StampItem> stamps,
            EditorEventListener listener
    ) {
        this.context = context;
        this.stamps = stamps;
        this.listener = listener;
    }


}
