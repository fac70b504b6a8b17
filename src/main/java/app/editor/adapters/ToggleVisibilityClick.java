package app.editor.adapters;

import android.app.Activity;
import android.view.View;
import android.view.animation.AnimationUtils;

import com.as.digital.signaturemaker.docusing.R;

/**
 * Opens or closes the action overlay of one slider row. The open state lives in the adapter, so
 * rebinding can close it on other rows.
 */
public final class ToggleVisibilityClick implements View.OnClickListener {
    public final SliderAdapter adapter;
    public final SliderAdapter.SliderHolder holder;

    public ToggleVisibilityClick(SliderAdapter adapter, SliderAdapter.SliderHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public final void onClick(View v) {
        boolean isActive = adapter.selectionActive;
        SliderAdapter.SliderHolder h = holder;
        Activity context = adapter.activity;

        if (!isActive) {
            adapter.selectionActive = true;
            // Remembers which row opened the overlay; binding other rows hides theirs.
            adapter.selectedPosition = h.getAdapterPosition();
            h.container.setVisibility(View.VISIBLE);
            h.container.startAnimation(
                    AnimationUtils.loadAnimation(context, R.anim.fade_in_anim)
            );
        } else {
            h.container.startAnimation(
                    AnimationUtils.loadAnimation(context, R.anim.fade_out_anim)
            );
            h.container.setVisibility(View.INVISIBLE);
            adapter.selectionActive = false;
        }
    }
}
