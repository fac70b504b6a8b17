package app.layout;

import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.appbar.MaterialToolbar;
import com.pdfview.PDFView;

/**
 * Only the frame, PDFView, button and toolbar are stored. No field refers to the root
 * ConstraintLayout.
 */
public final class PdfViewerBinding {
   public final FrameLayout adViewContainer;
   public final PDFView pdfView;
   public final ImageView saveBtn;
   public final MaterialToolbar toolbar;

   public PdfViewerBinding(ConstraintLayout rootView, FrameLayout adViewContainer, PDFView pdfView, ImageView saveBtn, MaterialToolbar toolbar) {
      this.adViewContainer = adViewContainer;
      this.pdfView = pdfView;
      this.saveBtn = saveBtn;
      this.toolbar = toolbar;
   }
}
