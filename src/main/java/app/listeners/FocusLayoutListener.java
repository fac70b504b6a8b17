/*
 * Copies photoEditor's measured width and height into ivCard's layout params on the first global
 * focus change in photoEditor's view tree.
 */
package app.listeners;

import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;

import com.talmerio.signaturemaker.Activities.AutoSignActivity;

public final class FocusLayoutListener implements ViewTreeObserver.OnGlobalFocusChangeListener {
    public final AutoSignActivity activity;

    public FocusLayoutListener(AutoSignActivity autoSignActivity) {
        this.activity = autoSignActivity;
    }

    @Override
    public final void onGlobalFocusChanged(View oldFocus, View newFocus) {
        // The listener removes itself before doing anything else, so it runs once per registration
        // and later focus changes leave ivCard's size alone.
        activity.binding.photoEditor.getViewTreeObserver().removeOnGlobalFocusChangeListener(this);
        // The cast requires ivCard to sit in a RelativeLayout. Calling setLayoutParams applies the
        // new size and requests a relayout.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) activity.binding.ivCard.getLayoutParams();
        layoutParams.width = activity.binding.photoEditor.getMeasuredWidth();
        layoutParams.height = activity.binding.photoEditor.getMeasuredHeight();
        activity.binding.ivCard.setLayoutParams(layoutParams);
    }
}
