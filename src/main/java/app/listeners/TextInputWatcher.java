/*
 * Keeps the preview text in step with the input field. Every change copies the full current text
 * into previewText, while the before and after callbacks do nothing.
 */
package app.listeners;

import android.text.Editable;
import android.text.TextWatcher;

import com.talmerio.signaturemaker.Activities.TextInputActivity;

public final class TextInputWatcher implements TextWatcher {
    public final TextInputActivity activity;

    public TextInputWatcher(final TextInputActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void afterTextChanged(final Editable editable) {
    }

    @Override
    public final void beforeTextChanged(final CharSequence text, final int start, final int count, final int after) {
    }

    @Override
    public final void onTextChanged(final CharSequence text, final int start, final int before, final int count) {
        // The whole text is copied rather than just the changed range that start, before and count
        // describe, so the preview always matches the field.
        this.activity.binding.previewText.setText(text.toString());
    }
}
