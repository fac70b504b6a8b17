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
   public final FrameLayout frameContainer;
   public final ConstraintLayout constraintOne;
   public final ConstraintLayout constraintTwo;
   public final ConstraintLayout constraintThree;
   public final ConstraintLayout constraintFour;
   public final CardView cardOne;
   public final CardView cardTwo;
   public final CardView cardThree;
   public final ImageView imageOne;
   public final MaterialButton buttonOne;
   public final LinearLayout layoutOne;
   public final LinearLayout layoutTwo;
   public final LinearLayout layoutThree;
   public final LinearLayout layoutFour;
   public final LinearLayout layoutFive;
   public final LinearLayout layoutSix;
   public final ConstraintLayout constraintFive;
   public final LinearLayout layoutSeven;
   public final LinearLayout layoutEight;
   public final MaterialCardView cardFour;
   public final MaterialCardView cardFive;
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
    * Arguments are matched by position only, and the types repeat: fourteen LinearLayout, eight
    * ConstraintLayout including rootView, three CardView, three RecyclerView. A misordered call
    * still compiles.
    */
   public DocumentToolsBinding(ConstraintLayout rootView, FrameLayout frameLayout, ConstraintLayout constraintLayout1, ConstraintLayout constraintLayout2, ConstraintLayout constraintLayout3, ConstraintLayout constraintLayout4, CardView cardView, CardView cardView1, CardView cardView2, ImageView imageView, MaterialButton materialButton, LinearLayout linearLayout, LinearLayout linearLayout1, LinearLayout linearLayout2, LinearLayout linearLayout3, LinearLayout linearLayout4, LinearLayout linearLayout5, ConstraintLayout constraintLayout5, LinearLayout linearLayout6, LinearLayout linearLayout7, MaterialCardView materialCardView, MaterialCardView materialCardView1, ConstraintLayout constraintLayout6, RecyclerView recyclerView, RecyclerView recyclerView1, RecyclerView recyclerView2, ImageView imageView1, AppCompatSeekBar appCompatSeekBar, AppCompatSeekBar appCompatSeekBar1, AppCompatSeekBar appCompatSeekBar2, MaterialButton materialButton1, MaterialToolbar materialToolbar, TextView textView, TextView textView1, TextView textView2, LinearLayout linearLayout8, LinearLayout linearLayout9, LinearLayout linearLayout10, LinearLayout linearLayout11, LinearLayout linearLayout12, LinearLayout linearLayout13, ConstraintLayout constraintLayout7) {
      this.frameContainer = frameLayout;
      this.constraintOne = constraintLayout1;
      this.constraintTwo = constraintLayout2;
      this.constraintThree = constraintLayout3;
      this.constraintFour = constraintLayout4;
      // cardView, cardView1 and cardView2 fill cardOne, cardTwo and cardThree.
      this.cardOne = cardView;
      this.cardTwo = cardView1;
      this.cardThree = cardView2;
      this.imageOne = imageView;
      this.buttonOne = materialButton;
      // The numeric suffixes are off by one. For example, linearLayout fills layoutOne and
      // linearLayout13 fills layoutFourteen.
      this.layoutOne = linearLayout;
      this.layoutTwo = linearLayout1;
      this.layoutThree = linearLayout2;
      this.layoutFour = linearLayout3;
      this.layoutFive = linearLayout4;
      this.layoutSix = linearLayout5;
      // constraintFive sits between layoutSix and layoutSeven, matching its position in the
      // parameter list.
      this.constraintFive = constraintLayout5;
      this.layoutSeven = linearLayout6;
      this.layoutEight = linearLayout7;
      this.cardFour = materialCardView;
      this.cardFive = materialCardView1;
      this.constraintSix = constraintLayout6;
      this.recyclerOne = recyclerView;
      this.recyclerTwo = recyclerView1;
      this.recyclerThree = recyclerView2;
      this.imageTwo = imageView1;
      // appCompatSeekBar to appCompatSeekBar2 fill seekBarOne to seekBarThree.
      this.seekBarOne = appCompatSeekBar;
      this.seekBarTwo = appCompatSeekBar1;
      this.seekBarThree = appCompatSeekBar2;
      this.buttonTwo = materialButton1;
      this.toolbar = materialToolbar;
      // textView, textView1 and textView2 fill title, subtitle and caption, in that order.
      this.titleText = textView;
      this.subtitleText = textView1;
      this.captionText = textView2;
      this.layoutNine = linearLayout8;
      this.layoutTen = linearLayout9;
      this.layoutEleven = linearLayout10;
      this.layoutTwelve = linearLayout11;
      this.layoutThirteen = linearLayout12;
      this.layoutFourteen = linearLayout13;
      this.constraintSeven = constraintLayout7;
   }
}
