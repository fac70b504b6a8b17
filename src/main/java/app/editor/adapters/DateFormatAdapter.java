/*
 * Lists date format strings as RecyclerView rows, each showing one string in an AutofitTextView
 * from the rv_row_date_formats binding. Each bind attaches a DateFormatClickListener that gets the
 * adapter and holder; the adapter itself keeps no selection.
 */
package app.editor.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import callbacks.EditorEventListener;

import com.as.digital.signaturemaker.docusing.R;
import androidx.viewbinding.ViewBindings;
import views.RowDateFormatsBinding;
import com.google.android.material.card.MaterialCardView;

import java.util.ArrayList;

import me.grantland.widget.AutofitTextView;

public final class DateFormatAdapter extends RecyclerView.Adapter<DateFormatAdapter.DateFormatViewHolder> {


    /**
     * Rows in display order; getItemCount is its size, and an entry may be null.
     */
    public final ArrayList<String> dates;

    public final EditorEventListener listener;



    public final class DateFormatViewHolder extends RecyclerView.ViewHolder {
        public final RowDateFormatsBinding binding;
        public DateFormatViewHolder(RowDateFormatsBinding binding) {
            super(binding.root);
            this.binding = binding;
        }
    }

    @Override
    public DateFormatViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.rv_row_date_formats, parent, false);
        AutofitTextView title = ViewBindings.findChildViewById(view, R.id.tv_title);
        // Fails row creation at once, naming tv_title's resource, if the layout lacks that view,
        // instead of failing later when the text is set.
        if (title == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.tv_title)));
        }
        MaterialCardView root = (MaterialCardView) view;
        RowDateFormatsBinding binding = new RowDateFormatsBinding(root, title);
        return new DateFormatViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(DateFormatViewHolder holder, int position) {
        String item = dates.get(position);
        // A null string keeps whatever text the recycled row showed before.
        if (item != null) {
             holder.binding.tvTitle.setText(item);
        }
        // The click listener is set outside the null check, so a row with a null entry is still
        // tappable.
        holder.itemView.setOnClickListener(new DateFormatClickListener(DateFormatAdapter.this, holder));
    }

    @Override
    public int getItemCount() {
        return this.dates.size();
    }

    public DateFormatAdapter(ArrayList<String> dates, EditorEventListener listener) {
        this.dates = dates;
        this.listener = listener;
    }


}
