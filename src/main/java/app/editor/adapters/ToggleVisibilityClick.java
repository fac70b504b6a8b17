/*
 * Toggles a slider row's overlay with a fade. It decides what to do from the adapter's shared
 * overlayOpen flag rather than from the row's own visibility.
 */
package app.editor.adapters;

import android.app.Activity;
import android.view.View;
import android.view.animation.AnimationUtils;

import com.as.digital.signaturemaker.docusing.R;

public final class ToggleVisibilityClick implements View.OnClickListener {
    public final SliderAdapter adapter;
    public final SliderAdapter.SliderHolder holder;

    public ToggleVisibilityClick(SliderAdapter adapter, SliderAdapter.SliderHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public final void onClick(View v) {
        Activity context = adapter.activity;

        // Because the flag is shared, a tap on any row while an overlay is open runs the closing
        // branch on the tapped row's container, whichever row opened it.
        if (!adapter.overlayOpen) {
            adapter.overlayOpen = true;
            // Remembers which row opened the overlay; binding other rows hides theirs.
            adapter.openPosition = holder.getAdapterPosition();
            // The container is made visible before the fade-in starts, so the animation is shown.
            holder.container.setVisibility(View.VISIBLE);
            holder.container.startAnimation(
                    AnimationUtils.loadAnimation(context, R.anim.fade_in_anim)
            );
        } else {
            holder.container.startAnimation(
                    AnimationUtils.loadAnimation(context, R.anim.fade_out_anim)
            );
            // The container is set INVISIBLE right after the fade-out starts; it keeps its layout
            // space.
            holder.container.setVisibility(View.INVISIBLE);
            adapter.overlayOpen = false;
        }
    }
}
