/*
 * Groups the views of one watermark editing screen as public final fields, so other code reaches
 * all of them through a single object. Its only behaviour is the constructor. It takes a
 * ConstraintLayout named rootView followed by 41 views, and copies each view into the field of the
 * same name. Whoever builds the binding therefore decides which view lands in which field. Because
 * the fields are final, that mapping lasts for the object's whole life.
 */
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
 * Holds the image watermark screen's views. All fields are final and are assigned straight from the
 * constructor without checks.
 */
public final class DocumentToolsBinding {
   public final FrameLayout adViewContainer;
   /**
    * The three seekbar containers and constraintSelectionOpt are four ConstraintLayout parameters
    * in a row. Swapping any two of them at the call site still compiles and only goes wrong at run
    * time.
    */
   public final ConstraintLayout constraintSeekbarOpacity;
   public final ConstraintLayout constraintSeekbarRotation;
   public final ConstraintLayout constraintSeekbarSize;
   public final ConstraintLayout constraintSelectionOpt;
   public final CardView cvColors;
   public final CardView cvFonts;
   public final CardView cvSavedImages;
   public final ImageView previewImage;
   public final MaterialButton imgOptSelectBtn;
   /**
    * imgWmButton1 to imgWmButton6 are six LinearLayout parameters in sequence, the longest
    * same-typed run here together with txtWmButton1 to txtWmButton6. For example, passing button 2
    * where button 3 belongs compiles cleanly and leaves imgWmButton3 holding the second button.
    */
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
   /**
    * rootConstraint is taken as its own argument, after replaceBgImgBtn, and is not the rootView
    * parameter that opens the constructor. Both have the type ConstraintLayout, so the compiler
    * accepts either one in either slot.
    */
   public final ConstraintLayout rootConstraint;
   public final RecyclerView rvColors;
   public final RecyclerView rvFonts;
   public final RecyclerView rvSavedImages;
   public final ImageView saveBtn;
   /**
    * seekbarOpacity, seekbarRotate and seekbarSize come in the same opacity, rotation, size order
    * as their containers above and the three value TextViews below, which keeps the parallel
    * groups easy to line up.
    */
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
    * Arguments are bound purely by position: the Nth view argument goes to the Nth field listed
    * above. Adding a view means changing the field list, this parameter list, the assignments and
    * every caller together, keeping the same relative order in all four.
    */
   public DocumentToolsBinding(ConstraintLayout rootView, FrameLayout adViewContainer, ConstraintLayout constraintSeekbarOpacity, ConstraintLayout constraintSeekbarRotation, ConstraintLayout constraintSeekbarSize, ConstraintLayout constraintSelectionOpt, CardView cvColors, CardView cvFonts, CardView cvSavedImages, ImageView previewImage, MaterialButton imgOptSelectBtn, LinearLayout imgWmButton1, LinearLayout imgWmButton2, LinearLayout imgWmButton3, LinearLayout imgWmButton4, LinearLayout imgWmButton5, LinearLayout imgWmButton6, ConstraintLayout imgWmOptions, LinearLayout llEmptyView, LinearLayout loadFromGalleryBtn, MaterialCardView mcvEditOpt, MaterialCardView replaceBgImgBtn, ConstraintLayout rootConstraint, RecyclerView rvColors, RecyclerView rvFonts, RecyclerView rvSavedImages, ImageView saveBtn, AppCompatSeekBar seekbarOpacity, AppCompatSeekBar seekbarRotate, AppCompatSeekBar seekbarSize, MaterialButton textOptSelectBtn, MaterialToolbar toolbar, TextView tvOpacityValue, TextView tvRotationValue, TextView tvSizeValue, LinearLayout txtWmButton1, LinearLayout txtWmButton2, LinearLayout txtWmButton3, LinearLayout txtWmButton4, LinearLayout txtWmButton5, LinearLayout txtWmButton6, ConstraintLayout txtWmOptions) {
      this.adViewContainer = adViewContainer;
      this.constraintSeekbarOpacity = constraintSeekbarOpacity;
      this.constraintSeekbarRotation = constraintSeekbarRotation;
      this.constraintSeekbarSize = constraintSeekbarSize;
      this.constraintSelectionOpt = constraintSelectionOpt;
      this.cvColors = cvColors;
      this.cvFonts = cvFonts;
      this.cvSavedImages = cvSavedImages;
      this.previewImage = previewImage;
      this.imgOptSelectBtn = imgOptSelectBtn;
      this.imgWmButton1 = imgWmButton1;
      this.imgWmButton2 = imgWmButton2;
      this.imgWmButton3 = imgWmButton3;
      this.imgWmButton4 = imgWmButton4;
      this.imgWmButton5 = imgWmButton5;
      this.imgWmButton6 = imgWmButton6;
      // imgWmOptions sits between imgWmButton6 and llEmptyView, matching its position in the
      // parameter list.
      this.imgWmOptions = imgWmOptions;
      this.llEmptyView = llEmptyView;
      this.loadFromGalleryBtn = loadFromGalleryBtn;
      this.mcvEditOpt = mcvEditOpt;
      this.replaceBgImgBtn = replaceBgImgBtn;
      this.rootConstraint = rootConstraint;
      this.rvColors = rvColors;
      this.rvFonts = rvFonts;
      this.rvSavedImages = rvSavedImages;
      this.saveBtn = saveBtn;
      this.seekbarOpacity = seekbarOpacity;
      this.seekbarRotate = seekbarRotate;
      this.seekbarSize = seekbarSize;
      this.textOptSelectBtn = textOptSelectBtn;
      this.toolbar = toolbar;
      this.tvOpacityValue = tvOpacityValue;
      this.tvRotationValue = tvRotationValue;
      this.tvSizeValue = tvSizeValue;
      this.txtWmButton1 = txtWmButton1;
      this.txtWmButton2 = txtWmButton2;
      this.txtWmButton3 = txtWmButton3;
      this.txtWmButton4 = txtWmButton4;
      this.txtWmButton5 = txtWmButton5;
      this.txtWmButton6 = txtWmButton6;
      this.txtWmOptions = txtWmOptions;
   }
}
