package app.editor.adapters;

import android.view.View;

/**
 * Passes holder.c() for a tapped font row to the adapter's listener. The adapter tracks no
 * selection.
 */
public final class FontClickListener implements View.OnClickListener {

    public final FontAdapter adapter;
    public final FontAdapter.FontViewHolder holder;

    @Override
    public final void onClick(View v) {
        adapter.listener.onSelectionChanged(holder.c());
    }

    public FontClickListener(FontAdapter adapter, FontAdapter.FontViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

}
