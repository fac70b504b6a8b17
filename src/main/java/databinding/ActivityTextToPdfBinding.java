/*
 * Holds the views of the text-to-PDF screen in final fields that the constructor fills once; it
 * has no behaviour of its own. The screen reaches its input field, buttons, toolbar and saved-path
 * label through these fields.
 */
package databinding;

import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

import me.grantland.widget.AutofitTextView;

/** Views of activity_text_to_pdf. */
public final class ActivityTextToPdfBinding {
    public final ConstraintLayout rootView;
    public final FrameLayout adViewContainer;
    public final LottieAnimationView btnBuy;
    public final TextInputEditText editText;
    public final MaterialButton hintText;
    public final MaterialButton makePdfBtn;
    public final MaterialButton openPdfBtn;
    public final MaterialToolbar toolbar;
    public final AutofitTextView tvSavedPath;

    /**
     * hintText, makePdfBtn and openPdfBtn are all MaterialButtons, told apart only by their
     * position, so any call must keep this order. btnBuy is a Lottie animation view, not a button.
     */
    public ActivityTextToPdfBinding(ConstraintLayout rootView, FrameLayout adViewContainer, LottieAnimationView btnBuy, TextInputEditText editText,
            MaterialButton hintText, MaterialButton makePdfBtn, MaterialButton openPdfBtn, MaterialToolbar toolbar, AutofitTextView tvSavedPath) {
        this.rootView = rootView;
        this.adViewContainer = adViewContainer;
        this.btnBuy = btnBuy;
        this.editText = editText;
        this.hintText = hintText;
        this.makePdfBtn = makePdfBtn;
        this.openPdfBtn = openPdfBtn;
        this.toolbar = toolbar;
        this.tvSavedPath = tvSavedPath;
    }
}
