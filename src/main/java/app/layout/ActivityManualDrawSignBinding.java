/*
 * Holds the views of the hand-drawn signature screen in final fields that the constructor sets
 * once, in a fixed order. Each argument maps to the field of the same name, except the two size
 * labels, which are renamed. Besides the pen tools, it carries undo and redo buttons, six shape
 * buttons and a background list.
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

/** Views of the hand-drawn signature screen (activity_manual_draw_sign). */
public final class ActivityManualDrawSignBinding {
    public final ConstraintLayout rootView;
    public final FrameLayout adContainer;
    /**
     * Undo and redo are ImageViews, not the LinearLayout buttons used for the tools.
     */
    public final ImageView btnRedo, btnUndo;
    public final LinearLayout button1, button2, button3, button4, button5, button6;
    /**
     * constraintBackgrounds and constraintColors are CardViews, while the other constraint fields
     * are ConstraintLayouts.
     */
    public final CardView constraintBackgrounds;
    public final ConstraintLayout constraintBrushOptions;
    public final CardView constraintColors;
    public final ConstraintLayout constraintEraser, constraintSeekbarSize, constraintShapes;
    public final DrawingArea drawingArea;
    public final LinearLayout eraseAllBtn;
    /**
     * Six pen buttons numbered from 1; this screen has no penBtn0.
     */
    public final LinearLayout penBtn1, penBtn2, penBtn3, penBtn4, penBtn5, penBtn6;
    public final RelativeLayout relParent;
    public final RecyclerView rvBackgrounds, rvColors;
    public final ImageView saveBtn;
    public final AppCompatSeekBar seekbarEraseSize, seekbarPenSize;
    /**
     * The shape buttons use the same 1-based numbering as the pens.
     */
    public final LinearLayout shapeBtn1, shapeBtn2, shapeBtn3, shapeBtn4, shapeBtn5, shapeBtn6;
    public final MaterialToolbar toolbar;
    /** tvEraserSizeValue, the label of seekbarEraseSize. */
    public final TextView brushSizeText;
    /** tvPenSizeValue, the label of seekbarPenSize. */
    public final TextView opacityText;

    /**
     * Thirty-nine views are taken by position, and many are LinearLayouts, so a swap among them
     * compiles but binds the wrong button. Arguments must follow the field order.
     */
    public ActivityManualDrawSignBinding(ConstraintLayout rootView, FrameLayout adContainer, ImageView btnRedo, ImageView btnUndo,
                           LinearLayout button1, LinearLayout button2, LinearLayout button3, LinearLayout button4,
                           LinearLayout button5, LinearLayout button6, CardView constraintBackgrounds,
                           ConstraintLayout constraintBrushOptions, CardView constraintColors,
                           ConstraintLayout constraintEraser, ConstraintLayout constraintSeekbarSize,
                           ConstraintLayout constraintShapes, DrawingArea drawingArea, LinearLayout eraseAllBtn,
                           LinearLayout penBtn1, LinearLayout penBtn2, LinearLayout penBtn3, LinearLayout penBtn4,
                           LinearLayout penBtn5, LinearLayout penBtn6, RelativeLayout relParent,
                           RecyclerView rvBackgrounds, RecyclerView rvColors, ImageView saveBtn,
                           AppCompatSeekBar seekbarEraseSize, AppCompatSeekBar seekbarPenSize,
                           LinearLayout shapeBtn1, LinearLayout shapeBtn2, LinearLayout shapeBtn3,
                           LinearLayout shapeBtn4, LinearLayout shapeBtn5, LinearLayout shapeBtn6,
                           MaterialToolbar toolbar, TextView tvEraserSizeValue, TextView tvPenSizeValue) {
        this.rootView = rootView;
        this.adContainer = adContainer;
        this.btnRedo = btnRedo;
        this.btnUndo = btnUndo;
        this.button1 = button1;
        this.button2 = button2;
        this.button3 = button3;
        this.button4 = button4;
        this.button5 = button5;
        this.button6 = button6;
        this.constraintBackgrounds = constraintBackgrounds;
        this.constraintBrushOptions = constraintBrushOptions;
        this.constraintColors = constraintColors;
        this.constraintEraser = constraintEraser;
        this.constraintSeekbarSize = constraintSeekbarSize;
        this.constraintShapes = constraintShapes;
        this.drawingArea = drawingArea;
        this.eraseAllBtn = eraseAllBtn;
        this.penBtn1 = penBtn1;
        this.penBtn2 = penBtn2;
        this.penBtn3 = penBtn3;
        this.penBtn4 = penBtn4;
        this.penBtn5 = penBtn5;
        this.penBtn6 = penBtn6;
        this.relParent = relParent;
        this.rvBackgrounds = rvBackgrounds;
        this.rvColors = rvColors;
        this.saveBtn = saveBtn;
        this.seekbarEraseSize = seekbarEraseSize;
        this.seekbarPenSize = seekbarPenSize;
        this.shapeBtn1 = shapeBtn1;
        this.shapeBtn2 = shapeBtn2;
        this.shapeBtn3 = shapeBtn3;
        this.shapeBtn4 = shapeBtn4;
        this.shapeBtn5 = shapeBtn5;
        this.shapeBtn6 = shapeBtn6;
        this.toolbar = toolbar;
        // tvEraserSizeValue is kept as brushSizeText and tvPenSizeValue as opacityText, so code
        // that looks for the layout names must use these fields.
        this.brushSizeText = tvEraserSizeValue;
        this.opacityText = tvPenSizeValue;
    }
}
