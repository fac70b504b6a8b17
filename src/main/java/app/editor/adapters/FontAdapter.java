/*
 * Lists fonts from the assets fonts folder, each row showing the font's name and sampleText drawn
 * in that font. Each bind builds a Typeface from the asset path and attaches a FontClickListener
 * for the row.
 */
package app.editor.adapters;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import callbacks.EditorEventListener;
import models.FontItem;

import com.as.digital.signaturemaker.docusing.R;

import java.util.ArrayList;
import java.util.List;

public final class FontAdapter extends RecyclerView.Adapter<FontAdapter.FontViewHolder> {

    public final Context context;
    public final List<FontItem> fonts;
    /**
     * The same text is set on every row's sample view, so only the typeface differs between rows.
     */
    public final String sampleText;
    public final EditorEventListener listener;

    @Override
    public FontViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new FontViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.rv_row_fonts, parent, false));
    }

    @Override
    public void onBindViewHolder(FontViewHolder holder, int position) {
        String fileName;
        FontItem item = this.fonts.get(position);
        // A null item leaves the recycled row, including its name, sample and click listener, as
        // it was last bound.
        if (item != null) {
            fileName = item.fileName;
            // Font name without its four-character file extension
            holder.fontName.setText(fileName != null && fileName.length() > 0 ? fileName.substring(0, fileName.length() - 4) : fileName);

            // A Typeface is created from the asset on every bind and is not cached;
            // createFromAsset throws if the file cannot be read. Example: fileName Roboto.ttf
            // gives the path fonts/Roboto.ttf and the label Roboto.
            Typeface typeface = Typeface.createFromAsset(context.getAssets(), "fonts/" + item.fileName);

            holder.sampleView.setText(sampleText);
            holder.sampleView.setTypeface(typeface);

            holder.itemView.setOnClickListener(new FontClickListener(this, holder));
        }
    }

    @Override
    public int getItemCount() {
        return this.fonts.size();
    }

    public FontAdapter(Context context, ArrayList<FontItem> fonts, String sampleText, EditorEventListener listener) {
        this.context = context;
        this.fonts = fonts;
        this.sampleText = sampleText;
        this.listener = listener;
    }


    public final class FontViewHolder extends RecyclerView.ViewHolder {

        public final TextView fontName;
        public final TextView sampleView;

        public FontViewHolder(View itemView) {
            super(itemView);
            this.fontName = itemView.findViewById(R.id.tv_font);
            this.sampleView = itemView.findViewById(R.id.tv_text);
        }
    }


}
