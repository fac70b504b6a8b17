/*
 * Shares one click listener between two targets chosen by kind. Kind 0 dismisses a Dialog. Any
 * other kind toggles whether a TextEditorState's text view masks its text as a password, then
 * updates the toggle.
 */
package app.listeners;

import android.app.Dialog;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.TextView;

import textfield.TextEditorState;

public final class PasswordToggleClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public PasswordToggleClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        Object obj = target;
        switch (kind) {
            default:
                TextEditorState textEditorState = (TextEditorState) obj;
                TextView textView = textEditorState.textView;
                if (textView != null) {
                    // The cursor end is read before the transformation changes and put back
                    // afterwards, but only when it is not negative (-1 means the view has no
                    // selection).
                    int selectionEnd = textView.getSelectionEnd();
                    TextView textView2 = textEditorState.textView;
                    boolean hidden = true;
                    // hidden is true only when the view currently masks its text with a
                    // PasswordTransformationMethod; in that case the mask is removed, otherwise it
                    // is applied.
                    if (!(textView2 != null && textView2.getTransformationMethod() instanceof PasswordTransformationMethod)) {
                        hidden = false;
                    }
                    textEditorState.textView.setTransformationMethod(hidden ? null : PasswordTransformationMethod.getInstance());
                    if (selectionEnd >= 0) {
                        textEditorState.textView.setSelection(selectionEnd);
                    }
                    // Runs after the switch, so it sees the new transformation method.
                    textEditorState.updateToggleState();
                    return;
                }
                return;
            case 0:
                Dialog dialog = (Dialog) obj;
                dialog.dismiss();
                return;
        }
    }
}
