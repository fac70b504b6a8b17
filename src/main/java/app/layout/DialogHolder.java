/*
 * Holds the four views of the watermark text dialog and builds them from the layout in one inflate
 * call.
 */
package app.layout;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import com.as.digital.signaturemaker.docusing.R;

// Views of the watermark text dialog: the text field with its close and confirm buttons
public final class DialogHolder {

    public final View root;

    public final EditText input;

    public final View cancelButton;

    public final View confirmButton;

    public DialogHolder(View root, EditText input, View cancelButton, View confirmButton) {
        this.root = root;
        this.input = input;
        this.cancelButton = cancelButton;
        this.confirmButton = confirmButton;
    }

    public static DialogHolder inflate(LayoutInflater inflater) {
        // No parent is given, so the root gets no layout params from a container, and the caller
        // must attach it somewhere before it can show.
        View root = inflater.inflate(R.layout.dialog_layout_watermark_text, null, false);
        // Each findViewById result is used as is. A missing id leaves that field null, and the
        // wmTextInput view must be an EditText or the assignment throws ClassCastException.
        return new DialogHolder(root, root.findViewById(R.id.wmTextInput), root.findViewById(R.id.wmTextCancel), root.findViewById(R.id.wmTextConfirm));
    }
}
