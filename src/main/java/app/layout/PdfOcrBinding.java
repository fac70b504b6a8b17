/*
 * Holds the views of the PDF text-extraction screen in final fields that the constructor sets
 * once.
 */
package app.layout;

import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.pdfview.PDFView;

// Views of activity_pdf_ocr; resultPanel is cv_edit_opt, actionPanel cv_top_add_img
public final class PdfOcrBinding {
    public final ConstraintLayout rootView;
    public final FrameLayout adViewContainer;
    /**
     * Three numbered buttons, fewer than the six on the editing screens.
     */
    public final LinearLayout button1, button2, button3;
    public final CardView resultPanel;
    public final CardView actionPanel;
    public final TextInputEditText textInput;
    public final MaterialButton extractButton;
    public final LinearLayout emptyView;
    public final PDFView pdfView;
    public final MaterialToolbar toolbar;

    /**
     * Several arguments are stored under new names: editText as textInput, extractTextBtn as
     * extractButton and llEmptyView as emptyView, besides the two panels.
     */
    public PdfOcrBinding(ConstraintLayout rootView, FrameLayout adViewContainer, LinearLayout button1,
            LinearLayout button2, LinearLayout button3, CardView cvEditOpt, CardView cvTopAddImg,
            TextInputEditText editText, MaterialButton extractTextBtn, LinearLayout llEmptyView, PDFView pdfView,
            MaterialToolbar toolbar) {
        this.rootView = rootView;
        this.adViewContainer = adViewContainer;
        this.button1 = button1;
        this.button2 = button2;
        this.button3 = button3;
        this.resultPanel = cvEditOpt;
        this.actionPanel = cvTopAddImg;
        this.textInput = editText;
        this.extractButton = extractTextBtn;
        this.emptyView = llEmptyView;
        this.pdfView = pdfView;
        this.toolbar = toolbar;
    }
}
