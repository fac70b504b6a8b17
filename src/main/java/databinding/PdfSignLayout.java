/*
 * Holds every view of the PDF-signing screen in final fields that the constructor fills once; the
 * class has no logic. Besides the PDF view and the photo editor surface, it keeps numbered sets of
 * buttons (button1-6, imgOptBtn1-6, textOptBtn1-6), six option cards and four lists.
 */
package databinding;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.card.MaterialCardView;
import com.pdfview.PDFView;
import com.talmerio.signaturemaker.EditorPlugin.PhotoEditorView;

/** Views of activity_pdf_sign. */
public final class PdfSignLayout {
    public final ConstraintLayout rootView;
    public final FrameLayout adViewContainer;
    /**
     * Several fields share one declaration line, but each is still a separate final field. The
     * constructor must assign every one of them, or the class does not compile.
     */
    public final LinearLayout button1, button2, button3, button4, button5, button6, createSignBtn;
    public final CardView cvDateFormats, cvImgOptions, cvLoadSigns, cvShapes, cvStamps, cvTextOption;
    /**
     * imgOptBtn1 to imgOptBtn6 and textOptBtn1 to textOptBtn6 are told apart only by their number
     * and their place in the constructor.
     */
    public final LinearLayout drawSignBtn, emptyViewSavedImg, imgOptBtn1, imgOptBtn2, imgOptBtn3, imgOptBtn4, imgOptBtn5, imgOptBtn6;
    public final LinearLayout llEmptyView, loadImgBtn;
    /**
     * mPhotoEditorView has the same type as the photoEditorView of ActivityImageStampsBinding;
     * only this field carries the m prefix.
     */
    public final PhotoEditorView mPhotoEditorView;
    public final MaterialCardView mcvEditOpt;
    public final PDFView pdfView;
    public final RelativeLayout rlParent;
    public final RecyclerView rvDateFormats, rvSavedImages, rvShapes, rvStamps;
    public final ImageView saveBtn;
    public final LinearLayout textOptBtn1, textOptBtn2, textOptBtn3, textOptBtn4, textOptBtn5, textOptBtn6;
    public final MaterialToolbar toolbar;

    /**
     * The constructor takes 41 views by position, among them 23 LinearLayouts, six CardViews and
     * four RecyclerViews, in the order the fields are declared above. Arguments of the same type
     * can be swapped without a compile error, and the mistake would show only as the wrong control
     * reacting. Every call must follow this exact order.
     */
    public PdfSignLayout(ConstraintLayout rootView, FrameLayout adViewContainer, LinearLayout button1, LinearLayout button2,
            LinearLayout button3, LinearLayout button4, LinearLayout button5, LinearLayout button6, LinearLayout createSignBtn,
            CardView cvDateFormats, CardView cvImgOptions, CardView cvLoadSigns, CardView cvShapes, CardView cvStamps,
            CardView cvTextOption, LinearLayout drawSignBtn, LinearLayout emptyViewSavedImg, LinearLayout imgOptBtn1,
            LinearLayout imgOptBtn2, LinearLayout imgOptBtn3, LinearLayout imgOptBtn4, LinearLayout imgOptBtn5,
            LinearLayout imgOptBtn6, LinearLayout llEmptyView, LinearLayout loadImgBtn, PhotoEditorView mPhotoEditorView,
            MaterialCardView mcvEditOpt, PDFView pdfView, RelativeLayout rlParent, RecyclerView rvDateFormats,
            RecyclerView rvSavedImages, RecyclerView rvShapes, RecyclerView rvStamps, ImageView saveBtn,
            LinearLayout textOptBtn1, LinearLayout textOptBtn2, LinearLayout textOptBtn3, LinearLayout textOptBtn4,
            LinearLayout textOptBtn5, LinearLayout textOptBtn6, MaterialToolbar toolbar) {
        this.rootView = rootView;
        this.adViewContainer = adViewContainer;
        this.button1 = button1;
        this.button2 = button2;
        this.button3 = button3;
        this.button4 = button4;
        this.button5 = button5;
        this.button6 = button6;
        this.createSignBtn = createSignBtn;
        this.cvDateFormats = cvDateFormats;
        this.cvImgOptions = cvImgOptions;
        this.cvLoadSigns = cvLoadSigns;
        this.cvShapes = cvShapes;
        this.cvStamps = cvStamps;
        this.cvTextOption = cvTextOption;
        this.drawSignBtn = drawSignBtn;
        this.emptyViewSavedImg = emptyViewSavedImg;
        this.imgOptBtn1 = imgOptBtn1;
        this.imgOptBtn2 = imgOptBtn2;
        this.imgOptBtn3 = imgOptBtn3;
        this.imgOptBtn4 = imgOptBtn4;
        this.imgOptBtn5 = imgOptBtn5;
        this.imgOptBtn6 = imgOptBtn6;
        this.llEmptyView = llEmptyView;
        this.loadImgBtn = loadImgBtn;
        this.mPhotoEditorView = mPhotoEditorView;
        this.mcvEditOpt = mcvEditOpt;
        this.pdfView = pdfView;
        this.rlParent = rlParent;
        this.rvDateFormats = rvDateFormats;
        this.rvSavedImages = rvSavedImages;
        this.rvShapes = rvShapes;
        this.rvStamps = rvStamps;
        this.saveBtn = saveBtn;
        this.textOptBtn1 = textOptBtn1;
        this.textOptBtn2 = textOptBtn2;
        this.textOptBtn3 = textOptBtn3;
        this.textOptBtn4 = textOptBtn4;
        this.textOptBtn5 = textOptBtn5;
        this.textOptBtn6 = textOptBtn6;
        this.toolbar = toolbar;
    }
}
