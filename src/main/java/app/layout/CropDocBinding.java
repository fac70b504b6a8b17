/*
 * Holds the views of the crop screen, one final field per view, set once by the constructor, with
 * each argument going to the field of the same name.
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

import me.pqpo.smartcropperlib.view.CropImageView;

// Views of activity_crop_doc
public final class CropDocBinding {
    public final ConstraintLayout rootView;
    public final FrameLayout adViewContainer;
    public final LinearLayout button1, button2, button3, button4, button5, button6;
    public final ConstraintLayout constraintBrightness;
    /**
     * constraintFilters is a CardView while constraintBrightness is a ConstraintLayout, despite
     * the shared prefix.
     */
    public final CardView constraintFilters;
    public final ImageView doneBtn;
    /**
     * ivCrop is a CropImageView from the smartcropper library rather than a plain ImageView.
     */
    public final CropImageView ivCrop;
    public final RecyclerView rvFilters;
    public final AppCompatSeekBar seekbarBrightness;
    public final MaterialToolbar toolbar;
    public final TextView tvBrightnessValue;
    public final TextView tvTitleSeekbar;

    /**
     * Seventeen views are taken in a fixed order. The six LinearLayouts sit side by side, so a
     * swap among button1 to button6 compiles without any error.
     */
    public CropDocBinding(ConstraintLayout rootView, FrameLayout adViewContainer, LinearLayout button1,
            LinearLayout button2, LinearLayout button3, LinearLayout button4, LinearLayout button5,
            LinearLayout button6, ConstraintLayout constraintBrightness, CardView constraintFilters,
            ImageView doneBtn, CropImageView ivCrop, RecyclerView rvFilters, AppCompatSeekBar seekbarBrightness,
            MaterialToolbar toolbar, TextView tvBrightnessValue, TextView tvTitleSeekbar) {
        this.rootView = rootView;
        this.adViewContainer = adViewContainer;
        this.button1 = button1;
        this.button2 = button2;
        this.button3 = button3;
        this.button4 = button4;
        this.button5 = button5;
        this.button6 = button6;
        this.constraintBrightness = constraintBrightness;
        this.constraintFilters = constraintFilters;
        this.doneBtn = doneBtn;
        this.ivCrop = ivCrop;
        this.rvFilters = rvFilters;
        this.seekbarBrightness = seekbarBrightness;
        this.toolbar = toolbar;
        this.tvBrightnessValue = tvBrightnessValue;
        this.tvTitleSeekbar = tvTitleSeekbar;
    }
}
