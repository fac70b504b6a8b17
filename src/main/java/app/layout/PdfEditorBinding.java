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
 * Same fields as DocumentToolsBinding, plus pdfView and relativeContainer. Its parameter order
 * differs, so one argument list can't serve both constructors.
 */
public final class PdfEditorBinding {
   public final FrameLayout frameContainer;
   public final ConstraintLayout constraintOne;
   public final ConstraintLayout constraintTwo;
   public final ConstraintLayout constraintThree;
   public final ConstraintLayout constraintFour;
   public final CardView cardOne;
   public final CardView cardTwo;
   public final CardView cardThree;
   public final MaterialButton buttonOne;
   public final LinearLayout layoutOne;
   public final LinearLayout layoutTwo;
   public final LinearLayout layoutThree;
   public final LinearLayout layoutFour;
   public final LinearLayout layoutFive;
   public final LinearLayout layoutSix;
   public final ConstraintLayout constraintFive;
   public final ImageView imageOne;
   public final LinearLayout layoutSeven;
   public final LinearLayout layoutEight;
   public final MaterialCardView cardFour;
   public final PDFView pdfView;
   public final MaterialCardView cardFive;
   public final RelativeLayout relativeContainer;
   public final ConstraintLayout constraintSix;
   public final RecyclerView recyclerOne;
   public final RecyclerView recyclerTwo;
   public final RecyclerView recyclerThree;
   public final ImageView imageTwo;
   public final AppCompatSeekBar seekBarOne;
   public final AppCompatSeekBar seekBarTwo;
   public final AppCompatSeekBar seekBarThree;
   public final MaterialButton buttonTwo;
   public final MaterialToolbar toolbar;
   public final TextView titleText;
   public final TextView subtitleText;
   public final TextView captionText;
   public final LinearLayout layoutNine;
   public final LinearLayout layoutTen;
   public final LinearLayout layoutEleven;
   public final LinearLayout layoutTwelve;
   public final LinearLayout layoutThirteen;
   public final LinearLayout layoutFourteen;
   public final ConstraintLayout constraintSeven;

   /**
    * imageView comes after constraintLayout5 here, not after cardView2 as in DocumentToolsBinding.
    * Arguments are matched by position, so moving a list across unchanged still compiles but
    * misbinds views.
    */
   public PdfEditorBinding(ConstraintLayout rootView, FrameLayout frameLayout, ConstraintLayout constraintLayout1, ConstraintLayout constraintLayout2, ConstraintLayout constraintLayout3, ConstraintLayout constraintLayout4, CardView cardView, CardView cardView1, CardView cardView2, MaterialButton materialButton, LinearLayout linearLayout, LinearLayout linearLayout1, LinearLayout linearLayout2, LinearLayout linearLayout3, LinearLayout linearLayout4, LinearLayout linearLayout5, ConstraintLayout constraintLayout5, ImageView imageView, LinearLayout linearLayout6, LinearLayout linearLayout7, MaterialCardView materialCardView, PDFView pDFView, MaterialCardView materialCardView2, RelativeLayout relativeLayout, ConstraintLayout constraintLayout6, RecyclerView recyclerView, RecyclerView recyclerView2, RecyclerView recyclerView3, ImageView imageView2, AppCompatSeekBar appCompatSeekBar, AppCompatSeekBar appCompatSeekBar1, AppCompatSeekBar appCompatSeekBar2, MaterialButton materialButton1, MaterialToolbar materialToolbar, TextView textView, TextView textView1, TextView textView2, LinearLayout linearLayout8, LinearLayout linearLayout9, LinearLayout linearLayout10, LinearLayout linearLayout11, LinearLayout linearLayout12, LinearLayout linearLayout13, ConstraintLayout constraintLayout7) {
      this.frameContainer = frameLayout;
      this.constraintOne = constraintLayout1;
      this.constraintTwo = constraintLayout2;
      this.constraintThree = constraintLayout3;
      this.constraintFour = constraintLayout4;
      this.cardOne = cardView;
      this.cardTwo = cardView1;
      this.cardThree = cardView2;
      this.buttonOne = materialButton;
      this.layoutOne = linearLayout;
      this.layoutTwo = linearLayout1;
      this.layoutThree = linearLayout2;
      this.layoutFour = linearLayout3;
      this.layoutFive = linearLayout4;
      this.layoutSix = linearLayout5;
      this.constraintFive = constraintLayout5;
      this.imageOne = imageView;
      this.layoutSeven = linearLayout6;
      this.layoutEight = linearLayout7;
      this.cardFour = materialCardView;
      this.pdfView = pDFView;
      // materialCardView2 fills cardFive.
      this.cardFive = materialCardView2;
      this.relativeContainer = relativeLayout;
      this.constraintSix = constraintLayout6;
      this.recyclerOne = recyclerView;
      // Unlike the other groups, the suffixes here match the field names: recyclerView2 fills
      // recyclerTwo and recyclerView3 fills recyclerThree.
      this.recyclerTwo = recyclerView2;
      this.recyclerThree = recyclerView3;
      this.imageTwo = imageView2;
      this.seekBarOne = appCompatSeekBar;
      this.seekBarTwo = appCompatSeekBar1;
      this.seekBarThree = appCompatSeekBar2;
      this.buttonTwo = materialButton1;
      this.toolbar = materialToolbar;
      this.titleText = textView;
      this.subtitleText = textView1;
      this.captionText = textView2;
      // linearLayout8 to linearLayout13 fill layoutNine to layoutFourteen, one off as in
      // DocumentToolsBinding.
      this.layoutNine = linearLayout8;
      this.layoutTen = linearLayout9;
      this.layoutEleven = linearLayout10;
      this.layoutTwelve = linearLayout11;
      this.layoutThirteen = linearLayout12;
      this.layoutFourteen = linearLayout13;
      this.constraintSeven = constraintLayout7;
   }
}
