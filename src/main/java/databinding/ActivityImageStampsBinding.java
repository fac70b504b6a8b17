/*
 * Holds the views of the stamp screen in final fields that the constructor fills once and nothing
 * changes afterwards. The screen builds it from views already found in its layout and then reaches
 * every control through these fields. The class has no behaviour of its own.
 */
package databinding;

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
import com.talmerio.signaturemaker.EditorPlugin.PhotoEditorView;

/** Views of the stamp-an-image screen (activity_image_stamps), in the order the screen passes them. */
public final class ActivityImageStampsBinding {
    public final ConstraintLayout rootLayout;
    public final FrameLayout adViewContainer;
    public final LinearLayout button1;
    public final LinearLayout button2;
    public final LinearLayout button3;
    public final LinearLayout button4;
    public final LinearLayout button5;
    public final LinearLayout button6;
    public final ConstraintLayout constraintSeekbarOpacity;
    public final ConstraintLayout constraintSeekbarRotation;
    public final CardView cvColors;
    public final CardView cvShapes;
    public final CardView cvStamps;
    public final ImageView ivCard;
    public final LinearLayout llEmptyView;
    public final PhotoEditorView photoEditorView;
    public final MaterialCardView mcvEditOpt;
    public final RelativeLayout rlParent;
    /**
     * rvColors, rvShapes and rvStamps go with the cards of the same suffix, cvColors, cvShapes and
     * cvStamps. Only the names link them; nothing in this class ties one to the other.
     */
    public final RecyclerView rvColors;
    public final RecyclerView rvShapes;
    public final RecyclerView rvStamps;
    public final ImageView saveBtn;
    /**
     * Each seekbar goes with a container and a value label of the same name,
     * constraintSeekbarOpacity and opacityValueText, constraintSeekbarRotation and
     * rotationValueText. Again, only the names link them.
     */
    public final AppCompatSeekBar seekbarOpacity;
    public final AppCompatSeekBar seekbarRotate;
    public final MaterialToolbar toolbar;
    public final TextView opacityValueText;
    public final TextView rotationValueText;

    /**
     * The constructor takes its 27 views by position, and many share a type: seven LinearLayouts
     * (button1 to button6 and llEmptyView), three ConstraintLayouts, three CardViews, three
     * RecyclerViews, two ImageViews, two seekbars and two TextViews. Two arguments of the same
     * type passed in swapped order still compile. The mistake then shows only as the wrong view
     * reacting, so every call must keep this exact order.
     */
    public ActivityImageStampsBinding(ConstraintLayout rootLayout, FrameLayout adViewContainer, LinearLayout button1, LinearLayout button2, LinearLayout button3, LinearLayout button4, LinearLayout button5, LinearLayout button6, ConstraintLayout constraintSeekbarOpacity, ConstraintLayout constraintSeekbarRotation, CardView cvColors, CardView cvShapes, CardView cvStamps, ImageView ivCard, LinearLayout llEmptyView, PhotoEditorView photoEditorView, MaterialCardView mcvEditOpt, RelativeLayout rlParent, RecyclerView rvColors, RecyclerView rvShapes, RecyclerView rvStamps, ImageView saveBtn, AppCompatSeekBar seekbarOpacity, AppCompatSeekBar seekbarRotate, MaterialToolbar toolbar, TextView opacityValueText, TextView rotationValueText) {
        this.rootLayout = rootLayout;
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
        this.ivCard = ivCard;
        this.llEmptyView = llEmptyView;
        this.photoEditorView = photoEditorView;
        this.mcvEditOpt = mcvEditOpt;
        this.rlParent = rlParent;
        this.rvColors = rvColors;
        this.rvShapes = rvShapes;
        this.rvStamps = rvStamps;
        this.saveBtn = saveBtn;
        this.seekbarOpacity = seekbarOpacity;
        this.seekbarRotate = seekbarRotate;
        this.toolbar = toolbar;
        this.opacityValueText = opacityValueText;
        this.rotationValueText = rotationValueText;
    }
}
