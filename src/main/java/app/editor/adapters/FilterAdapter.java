/*
 * Shows image filter previews in a RecyclerView, with position 0 as the no-filter row and a bottom
 * line under the selected row. Binding loads each filter's image through Glide into a
 * FilterImageView and attaches a FilterClickListener. On a tap, that listener reports the position
 * to listener, stores it in selectedPosition and rebinds every row. getItemViewType and getItemId
 * both return the position.
 */
package app.editor.adapters;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import callbacks.EditorEventListener;
import models.FilterItem;

import com.as.digital.signaturemaker.docusing.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.talmerio.signaturemaker.EditorPlugin.FilterImageView;

import java.util.List;

public final class FilterAdapter extends RecyclerView.Adapter<FilterAdapter.FilterViewHolder> {


    @Override
    public int getItemViewType (int position) {
        return position;
    }

    @Override
    public long getItemId (int position) {
        return position;
    }


    public final List<FilterItem> filters;

    public final EditorEventListener listener;
    public final Activity activity;
    /**
     * Row that shows the bottom line; -1 from the constructor matches none, and
     * FilterClickListener sets it on tap.
     */
    public int selectedPosition;

    @Override
    public FilterViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new FilterViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.rv_row_filters, parent, false));
    }

    /**
     * Views are looked up once per holder; an id absent from the layout leaves its field null, and
     * the failure shows only when onBindViewHolder uses that field.
     */
    public static final class FilterViewHolder extends RecyclerView.ViewHolder {

        public final ImageView disableIcon;
        public final FilterImageView filterImage;
        public final TextView filterName;
        public final View bottomLine;

        public FilterViewHolder(View itemView) {
            super(itemView);
            this.disableIcon = itemView.findViewById(R.id.iv_disable);
            this.filterImage = itemView.findViewById(R.id.iv_filters_frag);
            this.filterName = itemView.findViewById(R.id.tv_filters_frag);
            this.bottomLine = itemView.findViewById(R.id.bottom_line);
        }
    }

    @Override
    @SuppressLint({"NotifyDataSetChanged", "UseCompatLoadingForDrawables"})
    public void onBindViewHolder(FilterViewHolder holder, int position) {
        FilterItem filter = filters.get(position);
        if (filter != null) {
            holder.filterName.setText(filter.label);

            // Row 0 shows the disable icon on a black background and never loads an image.
            if (position == 0) {
                holder.disableIcon.setVisibility(View.VISIBLE);
                holder.filterImage.setBackgroundResource(R.color.black);
            } else {
                holder.disableIcon.setVisibility(View.GONE);
                holder.filterImage.setBackgroundResource(android.R.color.transparent);
                // A null image starts no load, so the view keeps whatever it already shows.
                if (filter.image != null) {
                    // A null activity makes Glide throw before any load starts.
                    RequestBuilder<Bitmap> builder = Glide.with(activity).asBitmap().load(filter.image);
                    DiskCacheStrategy strategy = DiskCacheStrategy.AUTOMATIC;
                    // AUTOMATIC lets Glide choose what to keep in its disk cache from the data
                    // source, and encodeQuality(30) is the compression used when a bitmap is
                    // written there.
                    builder.apply(new RequestOptions().diskCacheStrategy(strategy)).encodeQuality(30).into(holder.filterImage);
                }
            }

            // INVISIBLE rather than GONE keeps the line's space, so selecting a row does not
            // change its layout.
            if (selectedPosition == position) {
                holder.bottomLine.setVisibility(View.VISIBLE);
            } else {
                holder.bottomLine.setVisibility(View.INVISIBLE);
            }
        }
        // Set outside the null check, so rows with null entries still report taps.
        holder.itemView.setOnClickListener(new FilterClickListener(this, holder));
    }

    @Override
    public int getItemCount() {
        return this.filters.size();
    }

    /**
     * The raw List is assigned to List<FilterItem> unchecked; an element that is not a FilterItem
     * fails with ClassCastException only when its row is bound.
     */
    public FilterAdapter(Activity activity, List filters, EditorEventListener listener) {
        this.selectedPosition = -1;
        this.activity = activity;
        this.filters = filters;
        this.listener = listener;
    }


}
