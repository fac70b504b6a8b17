/*
 * Shows saved images one per row, each with a file-name title and an overlay holding delete and
 * share buttons. A tap on the row toggles the overlay through ToggleVisibilityClick, which writes
 * overlayOpen and openPosition back into this adapter. Binding reads those two fields to hide the
 * overlay on other rows. Delete taps go to DeleteClick with the callback given at construction,
 * and share taps go to ShareClick.
 */
package app.editor.adapters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.as.digital.signaturemaker.docusing.R;
import com.bumptech.glide.Glide;

import java.util.List;

import models.ImageItem;

public final class SliderAdapter extends RecyclerView.Adapter<SliderAdapter.SliderHolder> {
    public final Activity activity;
    public final List<ImageItem> items;
    public final SliderCallback callback;
    /**
     * overlayOpen and openPosition are one pair for the whole adapter. openPosition starts at 0
     * and only matters while overlayOpen is true.
     */
    public boolean overlayOpen;
    public int openPosition=0;

    /**
     * The constructor accepts only a DeleteCallback, which is the type DeleteClick casts the
     * callback back to.
     */
    public SliderAdapter(Activity activity, List<ImageItem> items, DeleteCallback callback) {
        this.activity = activity;
        this.items = items;
        this.callback = callback;
    }

    public interface SliderCallback {}

    @Override
    public SliderHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(activity);
        View view = inflater.inflate(R.layout.rv_row_img_slider, parent, false);
        return new SliderHolder(view);
    }

    @Override
    public void onBindViewHolder(SliderHolder holder, int position) {
        ImageItem item = items.get(position);

        // The delete listener is set before the null check, so even a row with a null item gets
        // one, holding the bind-time position.
        holder.deleteButton.setOnClickListener(new DeleteClick(holder, callback, item, position));
        if (item == null) return;

        // Load image with Glide
        Glide.with(activity.getApplicationContext()).load(item.path).into(holder.image);

        // Display the file name
        String imgName = item.path.substring(item.path.lastIndexOf("/") + 1);
        // The title is everything after the last slash, e.g. /a/b/sig.png gives sig.png. A path
        // with no slash gives the whole path, since lastIndexOf returns -1.
        holder.title.setText(imgName);

        // The flag is shared by all rows and binding leaves it; rows other than the opened one and
        // unflagged rows hide their overlay.
        if (!overlayOpen || openPosition != position) holder.container.setVisibility(View.INVISIBLE);

        // A new toggle listener is made on each bind and reads the holder's position only when
        // tapped.
        holder.itemView.setOnClickListener(new
                ToggleVisibilityClick(
                this,
                holder
        ));

        // Share uses the item bound here, not a position lookup.
        holder.shareButton.setOnClickListener(
                new ShareClick(this,item)

        );
    }


    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override public long getItemId(int position) { return position; }
    @Override public int getItemViewType(int position) { return position; }

    /**
     * container is the overlay that ToggleVisibilityClick fades in and out and that binding hides.
     */
    public final class SliderHolder extends RecyclerView.ViewHolder {
        public final ImageView image;
        public final TextView title, deleteButton, shareButton;
        public final RelativeLayout container;

        public SliderHolder(View v) {
            super(v);
            this.image = v.findViewById(R.id.iv_img_slider);
            this.title = v.findViewById(R.id.tv_title_sq_iv);
            this.deleteButton = v.findViewById(R.id.btn_delete);
            this.shareButton = v.findViewById(R.id.btn_share);
            this.container = v.findViewById(R.id.rel_items_saved);
        }
    }

}
