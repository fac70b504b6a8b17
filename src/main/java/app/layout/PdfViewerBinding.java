package app.layout;

import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.appbar.MaterialToolbar;
import com.pdfview.PDFView;

/**
 * Only the frame, PDFView, icon and toolbar are stored. No field refers to the root
 * ConstraintLayout.
 */
public final class PdfViewerBinding {
   public final FrameLayout adViewContainer;
   public final PDFView pdfView;
   public final ImageView imageIcon;
   public final MaterialToolbar toolbar;

   public PdfViewerBinding(ConstraintLayout rootView, FrameLayout frameLayout, PDFView pDFView, ImageView imageView, MaterialToolbar materialToolbar) {
      this.adViewContainer = frameLayout;
      this.pdfView = pDFView;
      this.imageIcon = imageView;
      this.toolbar = materialToolbar;
   }
}
