/*
 * Holds the views of the text-entry screen in final fields that the constructor sets once; it has
 * no behaviour of its own.
 */
package databinding;

import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

import me.grantland.widget.AutofitTextView;

/** Views of the type-a-name screen (activity_text_input). */
public final class ActivityTextInputBinding {
    public final ConstraintLayout rootView;
    public final FrameLayout adViewContainer;
    public final TextInputEditText editText;
    public final MaterialButton nextBtn;
    /** textView, the live preview of the typed text. */
    public final AutofitTextView previewText;

    /**
     * The last parameter is named textView but is stored in previewText. Callers pass the preview
     * view fifth, after nextBtn, whatever they call it.
     */
    public ActivityTextInputBinding(ConstraintLayout rootView, FrameLayout adViewContainer, TextInputEditText editText,
                                    MaterialButton nextBtn, AutofitTextView textView) {
        this.rootView = rootView;
        this.adViewContainer = adViewContainer;
        this.editText = editText;
        this.nextBtn = nextBtn;
        this.previewText = textView;
    }
}
