/*
 * Holds one final reference per view of the PDF stamp screen, so screen code reads views as fields
 * instead of looking each one up. Nothing is looked up or checked here. Whoever builds it passes
 * every view to the constructor, once, and the references never change afterwards.
 */
package app.layout;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.card.MaterialCardView;
import com.pdfview.PDFView;
import com.talmerio.signaturemaker.EditorPlugin.PhotoEditorView;

/** Views of activity_pdf_stamp. */
public final class PdfStampBinding {
    public final ConstraintLayout rootView;
    public final FrameLayout adViewContainer;
    /**
     * Six same-typed containers with numbered names. The binding keeps them apart only by their
     * place in the constructor's parameters.
     */
    public final LinearLayout button1, button2, button3, button4, button5, button6;
    public final ConstraintLayout constraintSeekbarOpacity, constraintSeekbarRotation;
    public final CardView cvColors, cvShapes, cvStamps;
    public final LinearLayout llEmptyView;
    /**
     * PhotoEditorView and PDFView are library view types kept like any other view. This class
     * calls none of their methods.
     */
    public final PhotoEditorView mPhotoEditorView;
    public final MaterialCardView mcvEditOpt;
    public final PDFView pdfView;
    public final RelativeLayout rlParent;
    /**
     * Three RecyclerViews, each with its own CardView field. Which card wraps which list is not
     * recorded here.
     */
    public final RecyclerView rvColors, rvShapes, rvStamps;
    public final ImageView saveBtn;
    /**
     * The two seek bars pair with tvOpacityValue and tvRotationValue and with the two seek bar
     * ConstraintLayouts only by name.
     */
    public final AppCompatSeekBar seekbarOpacity, seekbarRotate;
    public final MaterialToolbar toolbar;
    public final TextView tvOpacityValue, tvRotationValue;

    /**
     * Views are matched to fields by position alone. Many neighbouring parameters share a type
     * (six LinearLayouts, three CardViews, three RecyclerViews, two seek bars), so swapping two of
     * them still compiles and silently binds the wrong view.
     */
    public PdfStampBinding(ConstraintLayout rootView, FrameLayout adViewContainer, LinearLayout button1, LinearLayout button2,
            LinearLayout button3, LinearLayout button4, LinearLayout button5, LinearLayout button6,
            ConstraintLayout constraintSeekbarOpacity, ConstraintLayout constraintSeekbarRotation, CardView cvColors,
            CardView cvShapes, CardView cvStamps, LinearLayout llEmptyView, PhotoEditorView mPhotoEditorView,
            MaterialCardView mcvEditOpt, PDFView pdfView, RelativeLayout rlParent, RecyclerView rvColors,
            RecyclerView rvShapes, RecyclerView rvStamps, ImageView saveBtn, AppCompatSeekBar seekbarOpacity,
            AppCompatSeekBar seekbarRotate, MaterialToolbar toolbar, TextView tvOpacityValue, TextView tvRotationValue) {
        this.rootView = rootView;
        this.adViewContainer = adViewContainer;
        this.button1 = button1;
        this.button2 = button2;
        this.button3 = button3;
        this.button4 = button4;
        this.button5 = button5;
        this.button6 = button6;
        this.constraintSeekbarOpacity = constraintSeekbarOpacity;
        this.constraintSeekbarRotation = constraintSeekbarRotation;
        this.cvColors = cvColors;
        this.cvShapes = cvShapes;
        this.cvStamps = cvStamps;
        this.llEmptyView = llEmptyView;
        this.mPhotoEditorView = mPhotoEditorView;
        this.mcvEditOpt = mcvEditOpt;
        this.pdfView = pdfView;
        this.rlParent = rlParent;
        this.rvColors = rvColors;
        this.rvShapes = rvShapes;
        this.rvStamps = rvStamps;
        this.saveBtn = saveBtn;
        this.seekbarOpacity = seekbarOpacity;
        this.seekbarRotate = seekbarRotate;
        this.toolbar = toolbar;
        this.tvOpacityValue = tvOpacityValue;
        this.tvRotationValue = tvRotationValue;
    }
}
