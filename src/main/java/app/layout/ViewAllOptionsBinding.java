/*
 * Holds one final reference per view of the all-options screen: a toolbar, an ad container, an
 * animated buy view and a set of option buttons. The constructor assigns each argument to the
 * field of the same name, and nothing changes afterwards. The class adds no listeners or
 * behaviour, so all click handling lives in the code that builds it.
 */
package app.layout;

import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;

// Views of activity_view_all_options, in the order ViewAllOptionsActivity passes them
public final class ViewAllOptionsBinding {
    /**
     * Fields are declared with their names sorted as strings. That is why btn10TextPdf and
     * btn11ImgPdf come before btn1AutoSign, and the numbers in the names do not give the order.
     */
    public final ConstraintLayout rootView;
    public final FrameLayout adViewContainer;
    public final MaterialButton btn10TextPdf;
    public final MaterialButton btn11ImgPdf;
    public final MaterialButton btn1AutoSign;
    public final MaterialButton btn2ManualSign;
    public final MaterialButton btn3SignImg;
    public final MaterialButton btn4SignPdf;
    public final MaterialButton btn5ImgOcr;
    public final MaterialButton btn6PdfOcr;
    public final MaterialButton btn7ScanSign;
    public final MaterialButton btn8ImgWater;
    public final MaterialButton btn9PdfWater;
    /**
     * Unlike its neighbours, btnBuy is a LottieAnimationView, not a MaterialButton, so code that
     * treats every option as a button has to handle it apart.
     */
    public final LottieAnimationView btnBuy;
    public final MaterialButton btnCreateStamps;
    public final MaterialButton btnMyCreation;
    public final MaterialButton btnScanCard;
    public final MaterialButton btnStampImg;
    public final MaterialButton btnStampPdf;
    /**
     * Five numbered buttons whose names say nothing about what they open. Only the code that wires
     * them knows.
     */
    public final MaterialButton othBtn1;
    public final MaterialButton othBtn2;
    public final MaterialButton othBtn3;
    public final MaterialButton othBtn4;
    public final MaterialButton othBtn5;
    public final MaterialToolbar toolbar;

    /**
     * Twenty-one MaterialButton parameters in a row. A caller that swaps two of them compiles
     * without error and binds the wrong button, so keep the argument order the same as this
     * parameter list.
     */
    public ViewAllOptionsBinding(
            ConstraintLayout rootView,
            FrameLayout adViewContainer,
            MaterialButton btn10TextPdf,
            MaterialButton btn11ImgPdf,
            MaterialButton btn1AutoSign,
            MaterialButton btn2ManualSign,
            MaterialButton btn3SignImg,
            MaterialButton btn4SignPdf,
            MaterialButton btn5ImgOcr,
            MaterialButton btn6PdfOcr,
            MaterialButton btn7ScanSign,
            MaterialButton btn8ImgWater,
            MaterialButton btn9PdfWater,
            LottieAnimationView btnBuy,
            MaterialButton btnCreateStamps,
            MaterialButton btnMyCreation,
            MaterialButton btnScanCard,
            MaterialButton btnStampImg,
            MaterialButton btnStampPdf,
            MaterialButton othBtn1,
            MaterialButton othBtn2,
            MaterialButton othBtn3,
            MaterialButton othBtn4,
            MaterialButton othBtn5,
            MaterialToolbar toolbar) {
        // Straight field assignment. Passing null is not checked, and a null here would only
        // surface later, when the field is used.
        this.rootView = rootView;
        this.adViewContainer = adViewContainer;
        this.btn10TextPdf = btn10TextPdf;
        this.btn11ImgPdf = btn11ImgPdf;
        this.btn1AutoSign = btn1AutoSign;
        this.btn2ManualSign = btn2ManualSign;
        this.btn3SignImg = btn3SignImg;
        this.btn4SignPdf = btn4SignPdf;
        this.btn5ImgOcr = btn5ImgOcr;
        this.btn6PdfOcr = btn6PdfOcr;
        this.btn7ScanSign = btn7ScanSign;
        this.btn8ImgWater = btn8ImgWater;
        this.btn9PdfWater = btn9PdfWater;
        this.btnBuy = btnBuy;
        this.btnCreateStamps = btnCreateStamps;
        this.btnMyCreation = btnMyCreation;
        this.btnScanCard = btnScanCard;
        this.btnStampImg = btnStampImg;
        this.btnStampPdf = btnStampPdf;
        this.othBtn1 = othBtn1;
        this.othBtn2 = othBtn2;
        this.othBtn3 = othBtn3;
        this.othBtn4 = othBtn4;
        this.othBtn5 = othBtn5;
        this.toolbar = toolbar;
    }
}
