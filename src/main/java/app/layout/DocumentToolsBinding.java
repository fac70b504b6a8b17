package app.layout;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

/**
 * Holds the document tools screen's views. All fields are final and are assigned straight from the
 * constructor without checks.
 */
public final class DocumentToolsBinding {
   public final FrameLayout adViewContainer;
   public final ConstraintLayout constraintSeekbarOpacity;
   public final ConstraintLayout constraintSeekbarRotation;
   public final ConstraintLayout constraintSeekbarSize;
   public final ConstraintLayout constraintSelectionOpt;
   public final CardView cvColors;
   public final CardView cvFonts;
   public final CardView cvSavedImages;
   public final ImageView previewImage;
   public final MaterialButton imgOptSelectBtn;
   public final LinearLayout imgWmButton1;
   public final LinearLayout imgWmButton2;
   public final LinearLayout imgWmButton3;
   public final LinearLayout imgWmButton4;
   public final LinearLayout imgWmButton5;
   public final LinearLayout imgWmButton6;
   public final ConstraintLayout imgWmOptions;
   public final LinearLayout llEmptyView;
   public final LinearLayout loadFromGalleryBtn;
   public final MaterialCardView mcvEditOpt;
   public final MaterialCardView replaceBgImgBtn;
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
    * Arguments are matched by position only, and the types repeat: fourteen LinearLayout, eight
    * ConstraintLayout including rootView, three CardView, three RecyclerView. A misordered call
    * still compiles.
    */
   public DocumentToolsBinding(ConstraintLayout rootView, FrameLayout frameLayout, ConstraintLayout constraintLayout1, ConstraintLayout constraintLayout2, ConstraintLayout constraintLayout3, ConstraintLayout constraintLayout4, CardView cardView, CardView cardView1, CardView cardView2, ImageView imageView, MaterialButton materialButton, LinearLayout linearLayout, LinearLayout linearLayout1, LinearLayout linearLayout2, LinearLayout linearLayout3, LinearLayout linearLayout4, LinearLayout linearLayout5, ConstraintLayout constraintLayout5, LinearLayout linearLayout6, LinearLayout linearLayout7, MaterialCardView materialCardView, MaterialCardView materialCardView1, ConstraintLayout constraintLayout6, RecyclerView recyclerView, RecyclerView recyclerView1, RecyclerView recyclerView2, ImageView imageView1, AppCompatSeekBar appCompatSeekBar, AppCompatSeekBar appCompatSeekBar1, AppCompatSeekBar appCompatSeekBar2, MaterialButton materialButton1, MaterialToolbar materialToolbar, TextView textView, TextView textView1, TextView textView2, LinearLayout linearLayout8, LinearLayout linearLayout9, LinearLayout linearLayout10, LinearLayout linearLayout11, LinearLayout linearLayout12, LinearLayout linearLayout13, ConstraintLayout constraintLayout7) {
      this.adViewContainer = frameLayout;
      this.constraintSeekbarOpacity = constraintLayout1;
      this.constraintSeekbarRotation = constraintLayout2;
      this.constraintSeekbarSize = constraintLayout3;
      this.constraintSelectionOpt = constraintLayout4;
      // cardView, cardView1 and cardView2 fill cvColors, cvFonts and cvSavedImages.
      this.cvColors = cardView;
      this.cvFonts = cardView1;
      this.cvSavedImages = cardView2;
      this.previewImage = imageView;
      this.imgOptSelectBtn = materialButton;
      // The numeric suffixes are off by one. For example, linearLayout fills imgWmButton1 and
      // linearLayout13 fills txtWmButton6.
      this.imgWmButton1 = linearLayout;
      this.imgWmButton2 = linearLayout1;
      this.imgWmButton3 = linearLayout2;
      this.imgWmButton4 = linearLayout3;
      this.imgWmButton5 = linearLayout4;
      this.imgWmButton6 = linearLayout5;
      // imgWmOptions sits between imgWmButton6 and llEmptyView, matching its position in the
      // parameter list.
      this.imgWmOptions = constraintLayout5;
      this.llEmptyView = linearLayout6;
      this.loadFromGalleryBtn = linearLayout7;
      this.mcvEditOpt = materialCardView;
      this.replaceBgImgBtn = materialCardView1;
      this.rootConstraint = constraintLayout6;
      this.rvColors = recyclerView;
      this.rvFonts = recyclerView1;
      this.rvSavedImages = recyclerView2;
      this.saveBtn = imageView1;
      // appCompatSeekBar to appCompatSeekBar2 fill seekbarOpacity to seekbarSize.
      this.seekbarOpacity = appCompatSeekBar;
      this.seekbarRotate = appCompatSeekBar1;
      this.seekbarSize = appCompatSeekBar2;
      this.textOptSelectBtn = materialButton1;
      this.toolbar = materialToolbar;
      // textView, textView1 and textView2 fill tvOpacityValue, tvRotationValue and tvSizeValue, in that order.
      this.tvOpacityValue = textView;
      this.tvRotationValue = textView1;
      this.tvSizeValue = textView2;
      this.txtWmButton1 = linearLayout8;
      this.txtWmButton2 = linearLayout9;
      this.txtWmButton3 = linearLayout10;
      this.txtWmButton4 = linearLayout11;
      this.txtWmButton5 = linearLayout12;
      this.txtWmButton6 = linearLayout13;
      this.txtWmOptions = constraintLayout7;
   }
}
