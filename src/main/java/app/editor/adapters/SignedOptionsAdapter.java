package app.editor.adapters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.as.digital.signaturemaker.docusing.R;
import com.talmerio.signaturemaker.MainActivity;

import java.util.List;

import v4.EditorEventListener;
import w4.ImageItem;

/**
 * List of signed-option thumbnails. A tap reports the row through the editor listener.
 */
public final class SignedOptionsAdapter extends RecyclerView.e_2<SignedOptionsAdapter.SignedOptionsHolder> {
    public final Activity activity;
    public final List<ImageItem> items;
    public final EditorEventListener listener;

    public SignedOptionsAdapter(MainActivity activity, List<ImageItem> items, EditorEventListener listener) {
        this.activity = activity;
        this.items = items;
        this.listener = listener;
    }

    @Override
    public SignedOptionsHolder g(RecyclerView parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(activity);
        View view = inflater.inflate(R.layout.rv_row_saved_signed_opt_wmi, parent, false);
        return new SignedOptionsHolder(view);
    }

    @Override
    public void f(SignedOptionsHolder holder, int position) {
        ImageItem item = items.get(position);

        // Null items are left unbound, with no image load and no click listener. A recycled row
        // keeps what it had.
        if (item == null) return;

        // Load image with Glide
        com.bumptech.glide.b_2.e(activity.getApplicationContext())
                .k()
                .z(item.path)
                .w(holder.image);

        // Set click listener for the entire item
        ItemClick itemClick = new ItemClick(this, holder);
        // The listener reads the holder at click time, so later reordering does not leave it
        // pointing at a stale index.
        holder.a.setOnClickListener(itemClick);
    }

    @Override
    public int a() {
        return items.size();
    }

    @Override
    public long b(int position) {
        return position;
    }

    @Override
    public int c(int position) {
        return position;
    }

    public final class SignedOptionsHolder extends RecyclerView.b0_2 {
        public final ImageView image;

        public SignedOptionsHolder(View v) {
            super(v);
            this.image = v.findViewById(R.id.iv_icon);
        }
    }
}
