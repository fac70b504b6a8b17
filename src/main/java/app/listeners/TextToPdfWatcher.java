/*
 * Watches the text-to-PDF input and hides the hint label as soon as the text first changes. The
 * other two callbacks are empty.
 */
package app.listeners;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.talmerio.signaturemaker.Activities.TextToPdfActivity;

public final class TextToPdfWatcher implements TextWatcher {
    public final TextToPdfActivity activity;

    public TextToPdfWatcher(TextToPdfActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        TextToPdfActivity a = activity;
        // GONE also removes the label from the layout, and this check skips the call once it is
        // hidden. Nothing here shows the label again, even if the text is later erased.
        if (a.binding.hintText.getVisibility() == View.VISIBLE) {
            a.binding.hintText.setVisibility(View.GONE);
        }
    }

    @Override
    public final void afterTextChanged(Editable s) {
    }
}
