/*
 * Shows shape icons in a RecyclerView from an int array. Each row loads its shape with Glide into
 * a ShapeTarget, which sets the bitmap on the row's icon, and taps go to a ShapeClickListener.
 * Each holder keeps the target of its last load, so rebinding a recycled holder clears that
 * request before starting the new one.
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

import com.as.digital.signaturemaker.docusing.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import androidx.viewbinding.ViewBindings;

public final class ShapeAdapter extends RecyclerView.Adapter<ShapeAdapter.ShapeViewHolder> {

    public final Context context;
    /**
     * Values handed to Glide's load(int), which Glide treats as resource ids; one row per element,
     * and the array length is the item count.
     */
    public final int[] shapes;
    public final EditorEventListener listener;

    @Override
    public ShapeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.rv_row_shape_icons, parent, false);
        ImageView icon = ViewBindings.findChildViewById(view, R.id.iv_icon);
        if (icon == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.iv_icon)));
        }
        ConstraintLayout root = (ConstraintLayout) view;
        RowShapeIconsBinding binding = new RowShapeIconsBinding(root, icon);
        return new ShapeViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(ShapeViewHolder holder, int position) {
        int shape = shapes[position];
        RequestBuilder<Bitmap> builder = Glide.with(context).asBitmap().load(shape);
        // Clearing the previous target first keeps a slower load started for another position from
        // setting its bitmap on this row afterwards; on a holder's first bind, target is still
        // null.
        Glide.with(context).clear(holder.target);
        // into returns the target it was given, so it is kept here for the next clear.
        holder.target = builder.into(new ShapeTarget(holder));
        holder.itemView.setOnClickListener(new ShapeClickListener(ShapeAdapter.this, holder));
    }

    @Override
    public int getItemCount() {
        return this.shapes.length;
    }

    public final class ShapeViewHolder extends RecyclerView.ViewHolder {

        public final RowShapeIconsBinding binding;
        // The target of the row's last load, cleared when the row is bound again.
        public ShapeTarget target;

        public ShapeViewHolder(RowShapeIconsBinding binding) {
            super(binding.root);
            this.binding = binding;
        }
    }


    public ShapeAdapter(Context context, int[] shapes, EditorEventListener listener) {
        this.context = context;
        this.shapes = shapes;
        this.listener = listener;
    }



}
