// Stands in for Material's password-toggle end-icon state: the text field it masks.
package textfield;

import android.widget.EditText;

public final class TextEditorState {
    public EditText textView;

    public TextEditorState(EditText textView) {
        this.textView = textView;
    }

    /** Redraws the field after its masking changed. */
    public void updateToggleState() {
        textView.refreshDrawableState();
    }
}
