/*
 * Collects 45 views of one editing screen, including a PhotoEditorView canvas, into a single
 * object. The constructor is its only method and copies each argument into its field, so the
 * object carries no behaviour and no state beyond these references. Unlike the watermark and PDF
 * bindings, the root ConstraintLayout is kept, as rootLayout.
 */
package app.layout;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.talmerio.signaturemaker.EditorPlugin.PhotoEditorView;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.card.MaterialCardView;

/**
 * Holds the views of the typed-signature editor (activity_auto_sign). Every field is final, so a new binding is needed to point at
 * different views. No argument is checked, so a null argument stays null in its field.
 */
public final class EditorBinding {
    
    /**
     * rootLayout is the first constructor argument and is stored, so callers can reach the whole
     * screen through this field.
     */
    public final ConstraintLayout rootLayout;
    
    /** The eight format buttons: bold, italic, underline, strike, left, centre, right, normal. */
    public final MaterialCardView btnBold;
    
    public final MaterialCardView btnItalic;
    
    public final MaterialCardView btnUnderline;
    
    public final MaterialCardView btnStrike;
    
    public final MaterialCardView btnAlignLeft;
    
    public final MaterialCardView btnAlignCentre;
    
    public final MaterialCardView btnAlignRight;
    
    /**
     * btnNormal closes the run of eight MaterialCardView arguments. Since all of them share a
     * type, their positions are the only thing tying each card to bold, italic and so on.
     */
    public final MaterialCardView btnNormal;
    
    /**
     * adViewContainer is the second argument even though it is declared after the cards.
     */
    public final FrameLayout adViewContainer;
    
    /**
     * btnRedo comes before btnUndo in both the field list and the parameter list. The two are
     * ImageViews side by side, so a swap at the call site would still compile.
     */
    public final ImageView btnRedo;
    
    public final ImageView btnUndo;
    
    /**
     * button1 to button6 are six LinearLayout parameters in a row, with nothing but position to
     * tell them apart.
     */
    public final LinearLayout button1;
    
    public final LinearLayout button2;
    
    public final LinearLayout button3;
    
    public final LinearLayout button4;
    
    public final LinearLayout button5;
    
    public final LinearLayout button6;
    
    /**
     * The six constraint fields are CardViews despite their names, so code that expects a
     * ConstraintLayout here will not compile.
     */
    public final CardView constraintColors;
    
    public final CardView constraintFonts;
    
    public final CardView constraintFormatText;
    
    public final CardView constraintTextNeon;
    
    public final CardView constraintTextShadow;
    
    public final CardView constraintTextStroke;
    
    public final ImageView ivCard;
    
    /**
     * photoEditor is the only field whose type comes from the EditorPlugin package rather than
     * from Android, AndroidX or Material.
     */
    public final PhotoEditorView photoEditor;
    
    public final RelativeLayout rlParent;
    
    public final RecyclerView rvColors;
    
    public final RecyclerView rvFonts;
    
    /**
     * rvNeonColors, rvShadowColors and rvStrokeColors sit in the same neon, shadow, stroke order
     * as the constraintTextNeon, constraintTextShadow and constraintTextStroke cards.
     */
    public final RecyclerView rvNeonColors;
    
    public final RecyclerView rvShadowColors;
    
    public final RecyclerView rvStrokeColors;
    
    public final ImageView saveBtn;
    
    /**
     * Nine AppCompatSeekBar parameters run back to back from seekbarAlpha to seekbarY, the longest
     * same-typed run in the constructor. Swapping the views for seekbarX and seekbarY at the call
     * site compiles and leaves each field holding the other's bar.
     */
    public final AppCompatSeekBar seekbarAlpha;
    
    public final AppCompatSeekBar seekbarBlur;
    
    public final AppCompatSeekBar seekbarBlurShadow;
    
    public final AppCompatSeekBar seekbarLetterSpace;
    
    public final AppCompatSeekBar seekbarLineSpace;
    
    public final AppCompatSeekBar seekbarStroke;
    
    public final AppCompatSeekBar seekbarTextSize;
    
    public final AppCompatSeekBar seekbarX;
    
    public final AppCompatSeekBar seekbarY;
    
    public final SwitchCompat switchFillText;
    
    public final MaterialToolbar toolbar;
    
    public final TextView tvNeonBlurValue;
    
    /**
     * Every argument maps to the field of the same name. The assignment order below has no effect,
     * since nothing reads a field during construction.
     */
    public EditorBinding(
            ConstraintLayout rootLayout,
            FrameLayout adViewContainer,
            MaterialCardView btnBold,
            MaterialCardView btnItalic,
            MaterialCardView btnUnderline,
            MaterialCardView btnStrike,
            MaterialCardView btnAlignLeft,
            MaterialCardView btnAlignCentre,
            MaterialCardView btnAlignRight,
            MaterialCardView btnNormal,
            ImageView btnRedo, ImageView btnUndo,
            LinearLayout button1, LinearLayout button2,
            LinearLayout button3, LinearLayout button4,
            LinearLayout button5, LinearLayout button6,
            CardView constraintColors, CardView constraintFonts,
            CardView constraintFormatText, CardView constraintTextNeon,
            CardView constraintTextShadow, CardView constraintTextStroke,
            ImageView ivCard, PhotoEditorView photoEditor,
            RelativeLayout rlParent, RecyclerView rvColors,
            RecyclerView rvFonts, RecyclerView rvNeonColors,
            RecyclerView rvShadowColors, RecyclerView rvStrokeColors,
            ImageView saveBtn, AppCompatSeekBar seekbarAlpha,
            AppCompatSeekBar seekbarBlur, AppCompatSeekBar seekbarBlurShadow, AppCompatSeekBar seekbarLetterSpace,
            AppCompatSeekBar seekbarLineSpace, AppCompatSeekBar seekbarStroke,
            AppCompatSeekBar seekbarTextSize, AppCompatSeekBar seekbarX,
            AppCompatSeekBar seekbarY, SwitchCompat switchFillText,
            MaterialToolbar toolbar, TextView tvNeonBlurValue) {
        this.rootLayout = rootLayout;
        this.btnBold = btnBold;
        this.btnItalic = btnItalic;
        this.btnUnderline = btnUnderline;
        this.btnStrike = btnStrike;
        this.btnAlignLeft = btnAlignLeft;
        this.btnAlignCentre = btnAlignCentre;
        this.btnAlignRight = btnAlignRight;
        this.btnNormal = btnNormal;
        this.adViewContainer = adViewContainer;
        this.btnRedo = btnRedo;
        this.btnUndo = btnUndo;
        this.button1 = button1;
        this.button2 = button2;
        this.button3 = button3;
        this.button4 = button4;
        this.button5 = button5;
        this.button6 = button6;
        this.constraintColors = constraintColors;
        this.constraintFonts = constraintFonts;
        this.constraintFormatText = constraintFormatText;
        this.constraintTextNeon = constraintTextNeon;
        this.constraintTextShadow = constraintTextShadow;
        this.constraintTextStroke = constraintTextStroke;
        this.ivCard = ivCard;
        this.photoEditor = photoEditor;
        this.rlParent = rlParent;
        this.rvColors = rvColors;
        this.rvFonts = rvFonts;
        this.rvNeonColors = rvNeonColors;
        this.rvShadowColors = rvShadowColors;
        this.rvStrokeColors = rvStrokeColors;
        this.saveBtn = saveBtn;
        this.seekbarAlpha = seekbarAlpha;
        this.seekbarBlur = seekbarBlur;
        this.seekbarBlurShadow = seekbarBlurShadow;
        this.seekbarLetterSpace = seekbarLetterSpace;
        this.seekbarLineSpace = seekbarLineSpace;
        this.seekbarStroke = seekbarStroke;
        this.seekbarTextSize = seekbarTextSize;
        this.seekbarX = seekbarX;
        this.seekbarY = seekbarY;
        this.switchFillText = switchFillText;
        this.toolbar = toolbar;
        this.tvNeonBlurValue = tvNeonBlurValue;
    }
}
