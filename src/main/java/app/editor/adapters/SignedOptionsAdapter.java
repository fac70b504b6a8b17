/*
 * Lists saved signed images as tappable thumbnails for the editor. Each row loads its item's path
 * through Glide as a bitmap. The row's click listener is given the adapter and the holder, so it
 * can use the adapter's listener and the holder's position when tapped.
 */
package app.editor.adapters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.as.digital.signaturemaker.docusing.R;
import com.bumptech.glide.Glide;

import java.util.List;

import callbacks.EditorEventListener;
import models.ImageItem;

public final class SignedOptionsAdapter extends RecyclerView.Adapter<SignedOptionsAdapter.SignedOptionsHolder> {
    public final Activity activity;
    public final List<ImageItem> items;
    public final EditorEventListener listener;

    public SignedOptionsAdapter(Activity activity, List<ImageItem> items, EditorEventListener listener) {
        this.activity = activity;
        this.items = items;
        this.listener = listener;
    }

    @Override
    public SignedOptionsHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The inflater comes from the activity rather than from the parent's context.
        LayoutInflater inflater = LayoutInflater.from(activity);
        View view = inflater.inflate(R.layout.rv_row_saved_signed_opt_wmi, parent, false);
        return new SignedOptionsHolder(view);
    }

    @Override
    public void onBindViewHolder(SignedOptionsHolder holder, int position) {
        // A null entry returns early, so the row keeps whatever image and click listener it had
        // before.
        ImageItem item = items.get(position);

        if (item == null) return;

        // Load image with Glide
        Glide.with(activity.getApplicationContext())
                .asBitmap()
                .load(item.path)
                .into(holder.image);

        // Set click listener for the entire item
        SignedOptionClickListener clickListener = new SignedOptionClickListener(this, holder);
        // Setting the listener on each bind replaces the one from any earlier bind of this row.
        holder.itemView.setOnClickListener(clickListener);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so they change when the list changes.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Each position gets its own view type, so holders are only reused for the same position.
        return position;
    }

    /**
     * Holds only the thumbnail view, found once per inflated row.
     */
    public final class SignedOptionsHolder extends RecyclerView.ViewHolder {
        public final ImageView image;

        public SignedOptionsHolder(View v) {
            super(v);
            this.image = v.findViewById(R.id.iv_icon);
        }
    }
}
