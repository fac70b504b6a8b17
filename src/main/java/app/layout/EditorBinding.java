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
 * Holds the editor screen's views. Every field is final, so a new binding is needed to point at
 * different views. No argument is checked, so a null argument stays null in its field.
 */
public final class EditorBinding {
    
    public final ConstraintLayout rootLayout;
    
    /**
     * The eight cards are filled in parameter order: autoSign, draw, scan, access, settings,
     * tools, share, export.
     */
    public final MaterialCardView btnBold;
    
    public final MaterialCardView btnItalic;
    
    public final MaterialCardView btnUnderline;
    
    public final MaterialCardView btnStrike;
    
    public final MaterialCardView btnAlignLeft;
    
    public final MaterialCardView btnAlignCentre;
    
    public final MaterialCardView btnAlignRight;
    
    public final MaterialCardView btnNormal;
    
    /**
     * frameContainer is the second argument even though it is declared after the cards.
     */
    public final FrameLayout frameContainer;
    
    public final ImageView imageIconOne;
    
    public final ImageView imageIconTwo;
    
    public final LinearLayout layoutPanelOne;
    
    public final LinearLayout layoutPanelTwo;
    
    public final LinearLayout layoutPanelThree;
    
    public final LinearLayout layoutPanelFour;
    
    public final LinearLayout layoutPanelFive;
    
    public final LinearLayout layoutPanelSix;
    
    public final CardView cardViewOne;
    
    public final CardView cardViewTwo;
    
    public final CardView cardViewThree;
    
    public final CardView cardViewFour;
    
    public final CardView cardViewFive;
    
    public final CardView cardViewSix;
    
    public final ImageView imageBackground;
    
    public final PhotoEditorView photoEditor;
    
    public final RelativeLayout relativeContainer;
    
    public final RecyclerView recyclerOne;
    
    public final RecyclerView recyclerTwo;
    
    public final RecyclerView recyclerThree;
    
    public final RecyclerView recyclerFour;
    
    public final RecyclerView recyclerFive;
    
    public final ImageView imagePreview;
    
    /**
     * seekBarOne to seekBarNine are filled from seek1 to seek9, in that order.
     */
    public final AppCompatSeekBar seekBarOne;
    
    public final AppCompatSeekBar seekBarTwo;
    
    public final AppCompatSeekBar seekBarThree;
    
    public final AppCompatSeekBar seekBarFour;
    
    public final AppCompatSeekBar seekBarFive;
    
    public final AppCompatSeekBar seekBarSix;
    
    public final AppCompatSeekBar seekBarSeven;
    
    public final AppCompatSeekBar seekBarEight;
    
    public final AppCompatSeekBar seekBarNine;
    
    /**
     * The last three arguments fill switchToggle, toolbar and titleText, in that order.
     */
    public final SwitchCompat switchToggle;
    
    public final MaterialToolbar toolbar;
    
    public final TextView titleText;
    
    /**
     * Arguments are matched by position only, and many share a type: eight MaterialCardView, six
     * LinearLayout, six CardView, nine AppCompatSeekBar. Swapping two of the same type still
     * compiles but binds the wrong views.
     */
    public EditorBinding(
            ConstraintLayout root,
            FrameLayout frameContainer,
            MaterialCardView autoSign,
            MaterialCardView draw,
            MaterialCardView scan,
            MaterialCardView access,
            MaterialCardView settings,
            MaterialCardView tools,
            MaterialCardView share,
            MaterialCardView export,
            ImageView icon1, ImageView icon2,
            LinearLayout panel1, LinearLayout panel2,
            LinearLayout panel3, LinearLayout panel4,
            LinearLayout panel5, LinearLayout panel6,
            CardView cardView1, CardView cardView2,
            CardView cardView3, CardView cardView4,
            CardView cardView5, CardView cardView6,
            ImageView bgImage, PhotoEditorView editor,
            RelativeLayout container, RecyclerView recycler1,
            RecyclerView recycler2, RecyclerView recycler3,
            RecyclerView recycler4, RecyclerView recycler5,
            ImageView previewImage, AppCompatSeekBar seek1,
            AppCompatSeekBar seek2, AppCompatSeekBar seek3, AppCompatSeekBar seek4,
            AppCompatSeekBar seek5, AppCompatSeekBar seek6,
            AppCompatSeekBar seek7, AppCompatSeekBar seek8,
            AppCompatSeekBar seek9, SwitchCompat switchBtn,
            MaterialToolbar toolbar, TextView titleView) {
        this.rootLayout = root;
        this.btnBold = autoSign;
        this.btnItalic = draw;
        this.btnUnderline = scan;
        this.btnStrike = access;
        this.btnAlignLeft = settings;
        this.btnAlignCentre = tools;
        this.btnAlignRight = share;
        this.btnNormal = export;
        this.frameContainer = frameContainer;
        this.imageIconOne = icon1;
        this.imageIconTwo = icon2;
        this.layoutPanelOne = panel1;
        this.layoutPanelTwo = panel2;
        this.layoutPanelThree = panel3;
        this.layoutPanelFour = panel4;
        this.layoutPanelFive = panel5;
        this.layoutPanelSix = panel6;
        this.cardViewOne = cardView1;
        this.cardViewTwo = cardView2;
        this.cardViewThree = cardView3;
        this.cardViewFour = cardView4;
        this.cardViewFive = cardView5;
        this.cardViewSix = cardView6;
        this.imageBackground = bgImage;
        this.photoEditor = editor;
        this.relativeContainer = container;
        this.recyclerOne = recycler1;
        this.recyclerTwo = recycler2;
        this.recyclerThree = recycler3;
        this.recyclerFour = recycler4;
        this.recyclerFive = recycler5;
        this.imagePreview = previewImage;
        this.seekBarOne = seek1;
        this.seekBarTwo = seek2;
        this.seekBarThree = seek3;
        this.seekBarFour = seek4;
        this.seekBarFive = seek5;
        this.seekBarSix = seek6;
        this.seekBarSeven = seek7;
        this.seekBarEight = seek8;
        this.seekBarNine = seek9;
        this.switchToggle = switchBtn;
        this.toolbar = toolbar;
        this.titleText = titleView;
    }
}
