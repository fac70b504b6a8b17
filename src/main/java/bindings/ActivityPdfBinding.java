/*
 * Plain holder of the image-to-PDF screen's views. It is created once with every view already
 * found and then read by the screen, and because the fields are final the set of views never
 * changes after construction.
 */
package bindings;

import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;

import me.grantland.widget.AutofitTextView;

/** Views of activity_image_to_pdf. */
public final class ActivityPdfBinding {
    public final ConstraintLayout rootView;
    public final FrameLayout adViewContainer;
    public final MaterialButton addImgBtn;
    public final LottieAnimationView btnBuy;
    public final CardView cvSavedPdf;
    public final ImageView imageView;
    /**
     * btnBuy and lottieProgressView share a type, so they too can be swapped in the constructor
     * without a compile error.
     */
    public final LottieAnimationView lottieProgressView;
    public final MaterialButton makePdfBtn;
    public final MaterialButton openPdfBtn;
    public final ImageView saveBtn;
    public final MaterialToolbar toolbar;
    public final AutofitTextView tvSavedPath;

    /**
     * Parameters come in the same order as the fields, so callers must pass views in exactly that
     * order. Swapping two views of the same type, such as makePdfBtn and openPdfBtn, compiles but
     * wires the wrong button.
     */
    public ActivityPdfBinding(ConstraintLayout rootView, FrameLayout adViewContainer, MaterialButton addImgBtn, LottieAnimationView btnBuy,
            CardView cvSavedPdf, ImageView imageView, LottieAnimationView lottieProgressView, MaterialButton makePdfBtn,
            MaterialButton openPdfBtn, ImageView saveBtn, MaterialToolbar toolbar, AutofitTextView tvSavedPath) {
        this.rootView = rootView;
        this.adViewContainer = adViewContainer;
        this.addImgBtn = addImgBtn;
        this.btnBuy = btnBuy;
        this.cvSavedPdf = cvSavedPdf;
        this.imageView = imageView;
        this.lottieProgressView = lottieProgressView;
        this.makePdfBtn = makePdfBtn;
        this.openPdfBtn = openPdfBtn;
        this.saveBtn = saveBtn;
        this.toolbar = toolbar;
        this.tvSavedPath = tvSavedPath;
    }
}
