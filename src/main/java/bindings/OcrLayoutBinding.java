/*
 * Plain, immutable holder of the OCR screen's views: every view is passed in once through the
 * constructor and then read directly by the screen.
 */
package bindings;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

// Views of activity_image_ocr; editOptionsCard is cv_edit_opt, addImageCard cv_top_add_img
public final class OcrLayoutBinding {
    public final ConstraintLayout rootView;
    public final FrameLayout adViewContainer;
    public final LottieAnimationView btnBuy;
    /**
     * Three LinearLayouts declared together; their order in the constructor alone decides which
     * view each name holds.
     */
    public final LinearLayout button1, button2, button3;
    public final CardView editOptionsCard;
    public final CardView addImageCard;
    public final TextInputEditText editText;
    public final MaterialButton extractTextBtn;
    public final ImageView imageView;
    public final LinearLayout llEmptyView;
    public final MaterialToolbar toolbar;

    /**
     * Thirteen views in a fixed order, with several of one type (three LinearLayouts, two
     * CardViews). A swapped argument compiles and silently wires the wrong view, so callers must
     * follow the declared order.
     */
    public OcrLayoutBinding(ConstraintLayout rootView, FrameLayout adViewContainer, LottieAnimationView btnBuy,
            LinearLayout button1, LinearLayout button2, LinearLayout button3, CardView cvEditOpt,
            CardView cvTopAddImg, TextInputEditText editText, MaterialButton extractTextBtn, ImageView imageView,
            LinearLayout llEmptyView, MaterialToolbar toolbar) {
        this.rootView = rootView;
        this.adViewContainer = adViewContainer;
        this.btnBuy = btnBuy;
        this.button1 = button1;
        this.button2 = button2;
        this.button3 = button3;
        // Only these two fields differ from their parameters' names.
        this.editOptionsCard = cvEditOpt;
        this.addImageCard = cvTopAddImg;
        this.editText = editText;
        this.extractTextBtn = extractTextBtn;
        this.imageView = imageView;
        this.llEmptyView = llEmptyView;
        this.toolbar = toolbar;
    }
}
