/*
 * Binds a strip of color swatches for the editor. Position 0 is a picker button drawn black with a
 * picker icon, and every later position is filled with its item's color. Taps go through
 * MultiClick kind 0, which reports the row's adapter position at tap time to the
 * EditorEventListener. The adapter only displays and reports taps; it does not change its own
 * selectedPosition.
 */
package app.editor.adapters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.as.digital.signaturemaker.docusing.R;

import java.util.ArrayList;
import java.util.List;

import callbacks.EditorEventListener;
import models.ColorItem;

public final class ColorAdapter extends RecyclerView.Adapter<ColorAdapter.ColorHolder> {
    public final int selectedPosition;
    public final Activity activity;
    public final List<ColorItem> items;
    public final EditorEventListener listener;

    public ColorAdapter(Activity activity, ArrayList<ColorItem> items, EditorEventListener listener) {
        // -1 matches no adapter position.
        this.selectedPosition = -1;
        this.activity = activity;
        this.items = items;
        this.listener = listener;
    }

    @Override
    public ColorHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.rv_row_text_colors_small, parent, false);
        return new ColorHolder(view);
    }

    @Override
    public void onBindViewHolder(ColorHolder holder, int position) {
        // The item is read before the position check, so the list must hold an entry at index 0
        // even though its color is never drawn.
        ColorItem item = items.get(position);

        // First item is the color picker button
        if (position == 0) {
            // Position 0 ignores item.color and always shows the black resource color behind the
            // picker icon.
            holder.swatch.setBackgroundColor(activity.getResources().getColor(R.color.black));
            holder.pickerIcon.setVisibility(View.VISIBLE);
        } else {
            holder.pickerIcon.setVisibility(View.GONE);
            // item.color is used directly as a packed ARGB int.
            holder.swatch.setBackgroundColor(item.color);
        }

        // Show selection indicator if this is current selected position
        if (selectedPosition == position) {
            holder.selectionCard.setVisibility(View.VISIBLE);
        } else {
            holder.selectionCard.setVisibility(View.GONE);
        }

        // MultiClick kind 0 gets this adapter and holder and forwards the holder's getAdapterPosition() to the
        // listener at click time.
        holder.swatch.setOnClickListener(
                new MultiClick(this, 0, holder)
        );
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public long getItemId(int position) {
        // Ids are just positions, so they shift whenever the list changes.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Every position is its own view type, so RecyclerView only recycles a holder into the
        // same position it was created for.
        return position;
    }

    /**
     * Holds the three child views, looked up once per inflated row: swatch, picker icon and
     * selection card.
     */
    public final class ColorHolder extends RecyclerView.ViewHolder {
        public final View swatch;
        public final ImageView pickerIcon;
        public final CardView selectionCard;

        public ColorHolder(View v) {
            super(v);
            this.swatch = v.findViewById(R.id.button_id_row_rv1);
            this.selectionCard = v.findViewById(R.id.slv_icon);
            this.pickerIcon = v.findViewById(R.id.iv_picker);
        }
    }
}
