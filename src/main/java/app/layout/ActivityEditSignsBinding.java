/*
 * Holds the views of the scan-editing screen so the activity reaches them through fields instead
 * of lookups. Every field is final and the constructor sets each one once. The constructor takes
 * the views in a fixed order and maps each argument to the field of the same name, except for the
 * three renamed as their comments say. Fields of the same type are told apart only by name.
 */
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
import com.talmerio.signaturemaker.CustomClasses.DrawingArea;

/** Views of the draw-over-a-scan screen (activity_edit_signs). */
public final class ActivityEditSignsBinding {
    /**
     * The root of the layout, passed in separately from the views inside it.
     */
    public final ConstraintLayout rootView;
    public final FrameLayout adViewContainer;
    public final LinearLayout button1, button2, button3, button4, button5, button6;
    public final ConstraintLayout constraintBrushOptions;
    /**
     * constraintColors and constraintFilters are CardViews despite their prefix, unlike the other
     * constraint fields, so code must not treat them as ConstraintLayouts.
     */
    public final CardView constraintColors;
    public final ConstraintLayout constraintEraser;
    public final CardView constraintFilters;
    public final ConstraintLayout constraintSeekbarSize;
    public final DrawingArea drawingArea;
    public final LinearLayout eraseAllBtn;
    /** The scan, shown filtered or as loaded. */
    public final ImageView imageViewBg;
    /**
     * Seven pen buttons numbered from 0, one more than on the manual drawing screen, where the
     * pens start at 1.
     */
    public final LinearLayout penBtn0, penBtn1, penBtn2, penBtn3, penBtn4, penBtn5, penBtn6;
    public final RelativeLayout relMainParent, relParent;
    public final RecyclerView rvColors;
    /** rvFilters. */
    public final RecyclerView filterList;
    public final ImageView saveBtn;
    public final AppCompatSeekBar seekbarEraseSize, seekbarPenSize;
    public final MaterialToolbar toolbar;
    /** tvEraserSizeValue, the label of seekbarEraseSize. */
    public final TextView brushSizeText;
    /** tvPenSizeValue, the label of seekbarPenSize. */
    public final TextView opacityText;

    /**
     * All 33 views are taken by position and many share a type, so swapping two LinearLayout,
     * ImageView or TextView arguments still compiles but wires the wrong view. The argument order
     * must match the field list.
     */
    public ActivityEditSignsBinding(ConstraintLayout rootView, FrameLayout adViewContainer, LinearLayout button1,
                                    LinearLayout button2, LinearLayout button3, LinearLayout button4,
                                    LinearLayout button5, LinearLayout button6,
                                    ConstraintLayout constraintBrushOptions, CardView constraintColors,
                                    ConstraintLayout constraintEraser, CardView constraintFilters,
                                    ConstraintLayout constraintSeekbarSize, DrawingArea drawingArea,
                                    LinearLayout eraseAllBtn, ImageView imageViewBg, LinearLayout penBtn0,
                                    LinearLayout penBtn1, LinearLayout penBtn2, LinearLayout penBtn3,
                                    LinearLayout penBtn4, LinearLayout penBtn5, LinearLayout penBtn6,
                                    RelativeLayout relMainParent, RelativeLayout relParent, RecyclerView rvColors,
                                    RecyclerView rvFilters, ImageView saveBtn, AppCompatSeekBar seekbarEraseSize,
                                    AppCompatSeekBar seekbarPenSize, MaterialToolbar toolbar,
                                    TextView tvEraserSizeValue, TextView tvPenSizeValue) {
        this.rootView = rootView;
        this.adViewContainer = adViewContainer;
        this.button1 = button1;
        this.button2 = button2;
        this.button3 = button3;
        this.button4 = button4;
        this.button5 = button5;
        this.button6 = button6;
        this.constraintBrushOptions = constraintBrushOptions;
        this.constraintColors = constraintColors;
        this.constraintEraser = constraintEraser;
        this.constraintFilters = constraintFilters;
        this.constraintSeekbarSize = constraintSeekbarSize;
        this.drawingArea = drawingArea;
        this.eraseAllBtn = eraseAllBtn;
        this.imageViewBg = imageViewBg;
        this.penBtn0 = penBtn0;
        this.penBtn1 = penBtn1;
        this.penBtn2 = penBtn2;
        this.penBtn3 = penBtn3;
        this.penBtn4 = penBtn4;
        this.penBtn5 = penBtn5;
        this.penBtn6 = penBtn6;
        this.relMainParent = relMainParent;
        this.relParent = relParent;
        this.rvColors = rvColors;
        this.filterList = rvFilters;
        this.saveBtn = saveBtn;
        this.seekbarEraseSize = seekbarEraseSize;
        this.seekbarPenSize = seekbarPenSize;
        this.toolbar = toolbar;
        this.brushSizeText = tvEraserSizeValue;
        this.opacityText = tvPenSizeValue;
    }
}
