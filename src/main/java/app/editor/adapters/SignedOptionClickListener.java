/*
 * Click listener for a signed-option row that sends the row's current adapter position to
 * SignedOptionsAdapter.listener.
 */
package app.editor.adapters;

import android.view.View;

/**
 * Forwards a tap on a signed-option row to the editor listener. The value comes from the holder at
 * click time, not from the bind.
 */
public final class SignedOptionClickListener implements View.OnClickListener {
    public final SignedOptionsAdapter adapter;
    public final SignedOptionsAdapter.SignedOptionsHolder holder;

    public SignedOptionClickListener(SignedOptionsAdapter adapter, SignedOptionsAdapter.SignedOptionsHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public final void onClick(View v) {
        // During a removal this is RecyclerView.NO_POSITION (-1), which is passed through without
        // a check.
        adapter.listener.onItemSelected(
                holder.getAdapterPosition()
        );
    }
}
