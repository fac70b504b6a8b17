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
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.pdfview.PDFView;

/**
 * Same fields as DocumentToolsBinding, plus pdfView and rlMain. Its parameter order
 * differs, so one argument list can't serve both constructors.
 */
public final class PdfEditorBinding {
   public final FrameLayout adViewContainer;
   public final ConstraintLayout constraintSeekbarOpacity;
   public final ConstraintLayout constraintSeekbarRotation;
   public final ConstraintLayout constraintSeekbarSize;
   public final ConstraintLayout constraintSelectionOpt;
   public final CardView cvColors;
   public final CardView cvFonts;
   public final CardView cvSavedImages;
   public final MaterialButton imgOptSelectBtn;
   public final LinearLayout imgWmButton1;
   public final LinearLayout imgWmButton2;
   public final LinearLayout imgWmButton3;
   public final LinearLayout imgWmButton4;
   public final LinearLayout imgWmButton5;
   public final LinearLayout imgWmButton6;
   public final ConstraintLayout imgWmOptions;
   public final ImageView ivTransparent;
   public final LinearLayout llEmptyView;
   public final LinearLayout loadFromGalleryBtn;
   public final MaterialCardView mcvEditOpt;
   public final PDFView pdfView;
   public final MaterialCardView replaceBgImgBtn;
   public final RelativeLayout rlMain;
   public final ConstraintLayout rootConstraint;
   public final RecyclerView rvColors;
   public final RecyclerView rvFonts;
   public final RecyclerView rvSavedImages;
   public final ImageView saveBtn;
   public final AppCompatSeekBar seekbarOpacity;
   public final AppCompatSeekBar seekbarRotate;
   public final AppCompatSeekBar seekbarSize;
   public final MaterialButton textOptSelectBtn;
   public final MaterialToolbar toolbar;
   public final TextView tvOpacityValue;
   public final TextView tvRotationValue;
   public final TextView tvSizeValue;
   public final LinearLayout txtWmButton1;
   public final LinearLayout txtWmButton2;
   public final LinearLayout txtWmButton3;
   public final LinearLayout txtWmButton4;
   public final LinearLayout txtWmButton5;
   public final LinearLayout txtWmButton6;
   public final ConstraintLayout txtWmOptions;

   /**
    * imageView comes after constraintLayout5 here, not after cvSavedImages as in DocumentToolsBinding.
    * Arguments are matched by position, so moving a list across unchanged still compiles but
    * misbinds views.
    */
   public PdfEditorBinding(ConstraintLayout rootView, FrameLayout frameLayout, ConstraintLayout constraintLayout1, ConstraintLayout constraintLayout2, ConstraintLayout constraintLayout3, ConstraintLayout constraintLayout4, CardView cardView, CardView cardView1, CardView cardView2, MaterialButton materialButton, LinearLayout linearLayout, LinearLayout linearLayout1, LinearLayout linearLayout2, LinearLayout linearLayout3, LinearLayout linearLayout4, LinearLayout linearLayout5, ConstraintLayout constraintLayout5, ImageView imageView, LinearLayout linearLayout6, LinearLayout linearLayout7, MaterialCardView materialCardView, PDFView pDFView, MaterialCardView materialCardView2, RelativeLayout relativeLayout, ConstraintLayout constraintLayout6, RecyclerView recyclerView, RecyclerView recyclerView2, RecyclerView recyclerView3, ImageView imageView2, AppCompatSeekBar appCompatSeekBar, AppCompatSeekBar appCompatSeekBar1, AppCompatSeekBar appCompatSeekBar2, MaterialButton materialButton1, MaterialToolbar materialToolbar, TextView textView, TextView textView1, TextView textView2, LinearLayout linearLayout8, LinearLayout linearLayout9, LinearLayout linearLayout10, LinearLayout linearLayout11, LinearLayout linearLayout12, LinearLayout linearLayout13, ConstraintLayout constraintLayout7) {
      this.adViewContainer = frameLayout;
      this.constraintSeekbarOpacity = constraintLayout1;
      this.constraintSeekbarRotation = constraintLayout2;
      this.constraintSeekbarSize = constraintLayout3;
      this.constraintSelectionOpt = constraintLayout4;
      this.cvColors = cardView;
      this.cvFonts = cardView1;
      this.cvSavedImages = cardView2;
      this.imgOptSelectBtn = materialButton;
      this.imgWmButton1 = linearLayout;
      this.imgWmButton2 = linearLayout1;
      this.imgWmButton3 = linearLayout2;
      this.imgWmButton4 = linearLayout3;
      this.imgWmButton5 = linearLayout4;
      this.imgWmButton6 = linearLayout5;
      this.imgWmOptions = constraintLayout5;
      this.ivTransparent = imageView;
      this.llEmptyView = linearLayout6;
      this.loadFromGalleryBtn = linearLayout7;
      this.mcvEditOpt = materialCardView;
      this.pdfView = pDFView;
      // materialCardView2 fills replaceBgImgBtn.
      this.replaceBgImgBtn = materialCardView2;
      this.rlMain = relativeLayout;
      this.rootConstraint = constraintLayout6;
      this.rvColors = recyclerView;
      // Unlike the other groups, the suffixes here match the field names: recyclerView2 fills
      // rvFonts and recyclerView3 fills rvSavedImages.
      this.rvFonts = recyclerView2;
      this.rvSavedImages = recyclerView3;
      this.saveBtn = imageView2;
      this.seekbarOpacity = appCompatSeekBar;
      this.seekbarRotate = appCompatSeekBar1;
      this.seekbarSize = appCompatSeekBar2;
      this.textOptSelectBtn = materialButton1;
      this.toolbar = materialToolbar;
      this.tvOpacityValue = textView;
      this.tvRotationValue = textView1;
      this.tvSizeValue = textView2;
      // linearLayout8 to linearLayout13 fill txtWmButton1 to txtWmButton6, one off as the
      // imgWmButton ones are.
      this.txtWmButton1 = linearLayout8;
      this.txtWmButton2 = linearLayout9;
      this.txtWmButton3 = linearLayout10;
      this.txtWmButton4 = linearLayout11;
      this.txtWmButton5 = linearLayout12;
      this.txtWmButton6 = linearLayout13;
      this.txtWmOptions = constraintLayout7;
   }
}
