package com.talmerio.signaturemaker.Activities;

import app.listeners.AutoSignAlphaSeekListener;
import app.listeners.AutoSignFontListener;
import app.listeners.AutoSignStrokeListener;
import app.listeners.AutoSignNeonListener;
import app.listeners.AutoSignStrokeWidthListener;
import app.listeners.AutoSignNeonBlurListener;
import app.listeners.AutoSignShadowDxListener;
import app.listeners.AutoSignShadowDyListener;
import app.listeners.AutoSignShadowListener;
import app.listeners.AutoSignShadowSizeListener;
import app.listeners.AutoSignSpacingSeekListener;
import app.listeners.AutoSignTextColorListener;
import app.listeners.AutoSignTextSizeSeekListener;
import app.listeners.FocusLayoutListener;
import app.listeners.LineSpacingSeekListener;
import app.listeners.BackNavigationListener;
import app.editor.adapters.ColorAdapter;
import app.editor.adapters.FontAdapter;
import app.layout.EditorBinding;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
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

import com.talmerio.signaturemaker.AdsNetwork.AppControllerZ;
import com.talmerio.signaturemaker.EditorPlugin.MagicZTextView;
import com.talmerio.signaturemaker.EditorPlugin.PhotoEditorView;
import com.talmerio.signaturemaker.MainActivity;
import com.as.digital.signaturemaker.docusing.R;
import com.google.android.gms.ads.AdView;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.card.MaterialCardView;

import java.util.ArrayList;

import editor.PhotoEditorBinder;
import editor.PhotoEditorListener;
import editor.EditorController;
import editor.TextOptions;

import colorpicker.ColorPickerDialog;

import callbacks.EditorEventListener;

import models.ColorItem;

/**
 * Editor screen that puts the text from the "signsText" extra onto a PhotoEditorView and lets the
 * user restyle it through six bottom panels and eight format buttons. It builds its own
 * EditorController and receives that controller's callbacks. Every seek bar and color listener
 * built in onCreate is handed this activity.
 */
public class AutoSignActivity extends MainActivity implements View.OnClickListener, PhotoEditorListener, EditorEventListener {
    /**
     * Null until onCreate has found every required view and built it. Nothing that reads it may
     * run before onCreate completes.
     */
    public EditorBinding binding;
    public EditorController magicController;
    /**
     * Value of the launching Intent's "signsText" extra, or null if the extra is absent. It is
     * used for the first text, passed to the font adapter, and restored by the "normal" format
     * button.
     */
    public String signsText;
    /**
     * onItemSelected indexes into this list, so it must be the same instance the color adapters
     * were built with. Otherwise tapped positions and list indices drift apart.
     */
    public ArrayList<ColorItem> colorList;
    /**
     * The text view currently being styled. It is null until a text view is selected, and each use
     * checks it first.
     */
    public MagicZTextView selectedText;
    /**
     * Both fields are this activity. Code uses them interchangeably wherever a Context or Activity
     * is wanted.
     */
    public final AutoSignActivity contextActivity = this;
    public final AutoSignActivity appActivity = this;
    /**
     * Shadow state starts at zero radius and zero offset.
     */
    public float shadowRadius = 0.0f;
    public float shadowDx = 0.0f;
    public float shadowDy = 0.0f;
    public int defaultColor = Color.BLACK, defaultStrokeColor = Color.BLACK, transparentColor = Color.TRANSPARENT;

    @Override
    public final void onItemSelected(int position) {
        ColorItem colorItem = colorList.get(position);
        // A null entry is ignored entirely, position 0 included, so no picker opens for it.
        if (colorItem != null) {
            if (position == 0) {
                // The first entry opens a free color picker
                ColorPickerDialog.Builder builder = new ColorPickerDialog.Builder(appActivity);
                // The picker always opens on black, whatever color selectedText has at the moment.
                builder.initialColor = appActivity.getResources().getColor(R.color.black);
                builder.enableBrightness = true;
                builder.enableAlpha = false;
                builder.okTitle = "Choose";
                builder.cancelTitle = "Cancel";
                builder.showIndicator = true;
                builder.showValue = false;
                // rvColors is passed to show; it is the list whose adapter reports taps to this
                // method.
                new ColorPickerDialog(builder).show(binding.rvColors, new ColorPickerDialog.ColorPickerListener() {
                    @Override
                    public final void onColorSelected(int color) {
                        // Checked when the color is picked rather than when the dialog opened,
                        // since the field may still be null or may point at another view by then.
                        if (AutoSignActivity.this.selectedText != null) {
                            AutoSignActivity.this.selectedText.setTextColor(color);
                        }
                    }
                });
                // Position 0 never applies its own item color; only the color picked in the
                // callback above is applied.
                return;
            }
            if (selectedText != null) {
                selectedText.setTextColor(colorItem.color);
            }
        }
    }

    @Override
    public final void onEditTextChange(String text, int color) {
        if (magicController != null && magicController.getSelectedView() != null) {
            if (magicController.getTextView(magicController.getSelectedView()) != null) {
                // The text is applied before the input screen opens, so the view already shows it
                // whatever that screen returns.
                magicController.getTextView(magicController.getSelectedView()).setText(text);
                // The result comes back under request code 54 with the keys "text" and
                // "textColor". Any result handling has to use the same code and keys.
                contextActivity.startActivityForResult(new Intent(contextActivity, TextInputActivity.class).putExtra("text", text).putExtra("textColor", color), 54);
            }
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Clearing FLAG_TRANSLUCENT_STATUS keeps the layout from being drawn behind the status
        // bar.
        contextActivity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        // The banner is always created here, but it is attached below only when no purchase is
        // recorded.
        AdView adView = AppControllerZ.createBannerAd(contextActivity, AppControllerZ.createBannerRequest(2));
        // Inflated without a parent; setContentView attaches it later. The root is cast to
        // ConstraintLayout when the binding is built, so the layout's root element must be one.
        View rootView = getLayoutInflater().inflate(R.layout.activity_auto_sign, null, false);
        // viewId is set to each id just before its lookup. When a check fails, control falls out
        // of every enclosing block to the throw at the end, which names that id.
        int viewId = R.id.ad_view_container;
        // Each result is cast to the type the binding expects. A view of another type fails here
        // with ClassCastException, not with the missing-view message.
        FrameLayout adViewContainer = ViewBindings.findChildViewById(rootView, R.id.ad_view_container);
        if (adViewContainer != null) {
            viewId = R.id.btn1_bold;
            MaterialCardView btnBold = ViewBindings.findChildViewById(rootView, R.id.btn1_bold);
            if (btnBold != null) {
                viewId = R.id.btn2_italic;
                MaterialCardView btnItalic = ViewBindings.findChildViewById(rootView, R.id.btn2_italic);
                if (btnItalic != null) {
                    viewId = R.id.btn3_underline;
                    MaterialCardView btnUnderline = ViewBindings.findChildViewById(rootView, R.id.btn3_underline);
                    if (btnUnderline != null) {
                        viewId = R.id.btn4_strike;
                        MaterialCardView btnStrike = ViewBindings.findChildViewById(rootView, R.id.btn4_strike);
                        if (btnStrike != null) {
                            viewId = R.id.btn5_align_left;
                            MaterialCardView btnAlignLeft = ViewBindings.findChildViewById(rootView, R.id.btn5_align_left);
                            if (btnAlignLeft != null) {
                                viewId = R.id.btn6_align_centre;
                                MaterialCardView btnAlignCentre = ViewBindings.findChildViewById(rootView, R.id.btn6_align_centre);
                                if (btnAlignCentre != null) {
                                    viewId = R.id.btn7_align_right;
                                    MaterialCardView btnAlignRight = ViewBindings.findChildViewById(rootView, R.id.btn7_align_right);
                                    if (btnAlignRight != null) {
                                        viewId = R.id.btn8_normal;
                                        MaterialCardView btnNormal = ViewBindings.findChildViewById(rootView, R.id.btn8_normal);
                                        if (btnNormal != null) {
                                            viewId = R.id.btnRedo;
                                            ImageView btnRedo = ViewBindings.findChildViewById(rootView, R.id.btnRedo);
                                            if (btnRedo != null) {
                                                viewId = R.id.btnUndo;
                                                ImageView btnUndo = ViewBindings.findChildViewById(rootView, R.id.btnUndo);
                                                if (btnUndo != null) {
                                                    viewId = R.id.button1;
                                                    LinearLayout button1 = ViewBindings.findChildViewById(rootView, R.id.button1);
                                                    if (button1 != null) {
                                                        viewId = R.id.button2;
                                                        LinearLayout button2 = ViewBindings.findChildViewById(rootView, R.id.button2);
                                                        if (button2 != null) {
                                                            viewId = R.id.button3;
                                                            LinearLayout button3 = ViewBindings.findChildViewById(rootView, R.id.button3);
                                                            if (button3 != null) {
                                                                viewId = R.id.button4;
                                                                LinearLayout button4 = ViewBindings.findChildViewById(rootView, R.id.button4);
                                                                if (button4 != null) {
                                                                    viewId = R.id.button5;
                                                                    LinearLayout button5 = ViewBindings.findChildViewById(rootView, R.id.button5);
                                                                    if (button5 != null) {
                                                                        viewId = R.id.button6;
                                                                        LinearLayout button6 = ViewBindings.findChildViewById(rootView, R.id.button6);
                                                                        if (button6 != null) {
                                                                            viewId = R.id.constraintColors;
                                                                            CardView constraintColors = ViewBindings.findChildViewById(rootView, R.id.constraintColors);
                                                                            if (constraintColors != null) {
                                                                                viewId = R.id.constraintFonts;
                                                                                CardView constraintFonts = ViewBindings.findChildViewById(rootView, R.id.constraintFonts);
                                                                                if (constraintFonts != null) {
                                                                                    viewId = R.id.constraintFormatText;
                                                                                    CardView constraintFormatText = ViewBindings.findChildViewById(rootView, R.id.constraintFormatText);
                                                                                    if (constraintFormatText != null) {
                                                                                        viewId = R.id.constraintTextNeon;
                                                                                        CardView constraintTextNeon = ViewBindings.findChildViewById(rootView, R.id.constraintTextNeon);
                                                                                        if (constraintTextNeon != null) {
                                                                                            viewId = R.id.constraintTextShadow;
                                                                                            CardView constraintTextShadow = ViewBindings.findChildViewById(rootView, R.id.constraintTextShadow);
                                                                                            if (constraintTextShadow != null) {
                                                                                                viewId = R.id.constraintTextStroke;
                                                                                                CardView constraintTextStroke = ViewBindings.findChildViewById(rootView, R.id.constraintTextStroke);
                                                                                                if (constraintTextStroke != null) {
                                                                                                viewId = R.id.frameLayout_dialog;
                                                                                                // frameLayout_dialog, ll_sb_0, mcv_edit_opt and
                                                                                                // rel_water_mark are only checked for presence and
                                                                                                // are not kept in the binding. The screen still
                                                                                                // refuses to open without them.
                                                                                                if ((LinearLayout) ViewBindings.findChildViewById(rootView, R.id.frameLayout_dialog) != null) {
                                                                                                viewId = R.id.iv_card;
                                                                                                ImageView ivCard = ViewBindings.findChildViewById(rootView, R.id.iv_card);
                                                                                                if (ivCard != null) {
                                                                                                viewId = R.id.ll_sb_0;
                                                                                                if ((LinearLayout) ViewBindings.findChildViewById(rootView, R.id.ll_sb_0) != null) {
                                                                                                viewId = R.id.mPhotoEditorView;
                                                                                                PhotoEditorView mPhotoEditorView = ViewBindings.findChildViewById(rootView, R.id.mPhotoEditorView);
                                                                                                if (mPhotoEditorView != null) {
                                                                                                viewId = R.id.mcv_edit_opt;
                                                                                                if ((MaterialCardView) ViewBindings.findChildViewById(rootView, R.id.mcv_edit_opt) != null) {
                                                                                                viewId = R.id.rel_water_mark;
                                                                                                if ((RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.rel_water_mark) != null) {
                                                                                                viewId = R.id.rl_parent;
                                                                                                RelativeLayout rlParent = ViewBindings.findChildViewById(rootView, R.id.rl_parent);
                                                                                                if (rlParent != null) {
                                                                                                viewId = R.id.rv_colors;
                                                                                                RecyclerView rvColors = ViewBindings.findChildViewById(rootView, R.id.rv_colors);
                                                                                                if (rvColors != null) {
                                                                                                viewId = R.id.rvFonts;
                                                                                                RecyclerView rvFonts = ViewBindings.findChildViewById(rootView, R.id.rvFonts);
                                                                                                if (rvFonts != null) {
                                                                                                viewId = R.id.rv_neon_colors;
                                                                                                RecyclerView rvNeonColors = ViewBindings.findChildViewById(rootView, R.id.rv_neon_colors);
                                                                                                if (rvNeonColors != null) {
                                                                                                viewId = R.id.rv_shadow_colors;
                                                                                                RecyclerView rvShadowColors = ViewBindings.findChildViewById(rootView, R.id.rv_shadow_colors);
                                                                                                if (rvShadowColors != null) {
                                                                                                viewId = R.id.rv_stroke_colors;
                                                                                                RecyclerView rvStrokeColors = ViewBindings.findChildViewById(rootView, R.id.rv_stroke_colors);
                                                                                                if (rvStrokeColors != null) {
                                                                                                viewId = R.id.saveBtn;
                                                                                                ImageView saveBtn = ViewBindings.findChildViewById(rootView, R.id.saveBtn);
                                                                                                if (saveBtn != null) {
                                                                                                viewId = R.id.seekbar_alpha;
                                                                                                AppCompatSeekBar seekbarAlpha = ViewBindings.findChildViewById(rootView, R.id.seekbar_alpha);
                                                                                                if (seekbarAlpha != null) {
                                                                                                viewId = R.id.seekbar_blur;
                                                                                                AppCompatSeekBar seekbarBlur = ViewBindings.findChildViewById(rootView, R.id.seekbar_blur);
                                                                                                if (seekbarBlur != null) {
                                                                                                viewId = R.id.seekbar_blur_shadow;
                                                                                                AppCompatSeekBar seekbarBlurShadow = ViewBindings.findChildViewById(rootView, R.id.seekbar_blur_shadow);
                                                                                                if (seekbarBlurShadow != null) {
                                                                                                viewId = R.id.seekbar_letterSpace;
                                                                                                AppCompatSeekBar seekbarLetterSpace = ViewBindings.findChildViewById(rootView, R.id.seekbar_letterSpace);
                                                                                                if (seekbarLetterSpace != null) {
                                                                                                viewId = R.id.seekbar_lineSpace;
                                                                                                AppCompatSeekBar seekbarLineSpace = ViewBindings.findChildViewById(rootView, R.id.seekbar_lineSpace);
                                                                                                if (seekbarLineSpace != null) {
                                                                                                viewId = R.id.seekbar_stroke;
                                                                                                AppCompatSeekBar seekbarStroke = ViewBindings.findChildViewById(rootView, R.id.seekbar_stroke);
                                                                                                if (seekbarStroke != null) {
                                                                                                viewId = R.id.seekbar_text_size;
                                                                                                AppCompatSeekBar seekbarTextSize = ViewBindings.findChildViewById(rootView, R.id.seekbar_text_size);
                                                                                                if (seekbarTextSize != null) {
                                                                                                viewId = R.id.seekbar_x;
                                                                                                AppCompatSeekBar seekbarX = ViewBindings.findChildViewById(rootView, R.id.seekbar_x);
                                                                                                if (seekbarX != null) {
                                                                                                viewId = R.id.seekbar_y;
                                                                                                AppCompatSeekBar seekbarY = ViewBindings.findChildViewById(rootView, R.id.seekbar_y);
                                                                                                if (seekbarY != null) {
                                                                                                viewId = R.id.switch_fill_text;
                                                                                                SwitchCompat switchFillText = ViewBindings.findChildViewById(rootView, R.id.switch_fill_text);
                                                                                                if (switchFillText != null) {
                                                                                                viewId = R.id.toolbar;
                                                                                                MaterialToolbar materialToolbar = ViewBindings.findChildViewById(rootView, R.id.toolbar);
                                                                                                if (materialToolbar != null) {
                                                                                                viewId = R.id.tvNeonBlurValue;
                                                                                                TextView tvNeonBlurValue = ViewBindings.findChildViewById(rootView, R.id.tvNeonBlurValue);
                                                                                                if (tvNeonBlurValue != null) {
                                                                                                // Arguments are positional and must follow the
                                                                                                // EditorBinding constructor. Several neighbours
                                                                                                // share a type (eight MaterialCardViews, six
                                                                                                // LinearLayouts, eight seek bars), so a swap still
                                                                                                // compiles but binds the wrong view.
                                                                                                binding = new EditorBinding((ConstraintLayout) rootView, adViewContainer, btnBold, btnItalic, btnUnderline, btnStrike, btnAlignLeft, btnAlignCentre, btnAlignRight, btnNormal, btnRedo, btnUndo, button1, button2, button3, button4, button5, button6, constraintColors, constraintFonts, constraintFormatText, constraintTextNeon, constraintTextShadow, constraintTextStroke, ivCard, mPhotoEditorView, rlParent, rvColors, rvFonts, rvNeonColors, rvShadowColors, rvStrokeColors, saveBtn, seekbarAlpha, seekbarBlur, seekbarBlurShadow, seekbarLetterSpace, seekbarLineSpace, seekbarStroke, seekbarTextSize, seekbarX, seekbarY, switchFillText, materialToolbar, tvNeonBlurValue);
                                                                                                // Null if the caller passed no extra; the null then
                                                                                                // reaches addText, the font adapter and the "normal"
                                                                                                // button.
                                                                                                signsText = getIntent().getStringExtra("signsText");
                                                                                                // Must come after the binding is built, since
                                                                                                // rootLayout comes from it.
                                                                                                setContentView(binding.rootLayout);
                                                                                                // The banner goes into the container only for users
                                                                                                // without a recorded purchase.
                                                                                                if (!AppControllerZ.inAppPurchased) {
                                                                                                    binding.adViewContainer.addView(adView);
                                                                                                } else {
                                                                                                    binding.adViewContainer.removeView(adView);
                                                                                                }
                                                                                                setSupportActionBar(binding.toolbar);
                                                                                                binding.toolbar.setNavigationOnClickListener(new BackNavigationListener(this, 0));
                                                                                                colorList = MainActivity.loadColorList(contextActivity);
                                                                                                // The controller wraps binding.photoEditor, so it is
                                                                                                // created after the binding exists and before any
                                                                                                // text is added.
                                                                                                this.magicController = new EditorController(new PhotoEditorBinder(appActivity, binding.photoEditor));
                                                                                                // All three listener slots point at this activity,
                                                                                                // so controller callbacks such as onEditTextChange and the
                                                                                                // onView methods arrive here.
                                                                                                this.magicController.editorListener = this;
                                                                                                this.magicController.graphicManager.editorListener = this;
                                                                                                this.magicController.brushHistory.editorListener = this;
                                                                                                // The six panels and eight format buttons all route
                                                                                                // to onClick, which tells them apart by view id.
                                                                                                binding.button1.setOnClickListener(this);
                                                                                                binding.button2.setOnClickListener(this);
                                                                                                binding.button3.setOnClickListener(this);
                                                                                                binding.button4.setOnClickListener(this);
                                                                                                binding.button5.setOnClickListener(this);
                                                                                                binding.button6.setOnClickListener(this);
                                                                                                binding.btnBold.setOnClickListener(this);
                                                                                                binding.btnItalic.setOnClickListener(this);
                                                                                                binding.btnUnderline.setOnClickListener(this);
                                                                                                binding.btnStrike.setOnClickListener(this);
                                                                                                binding.btnAlignLeft.setOnClickListener(this);
                                                                                                binding.btnAlignCentre.setOnClickListener(this);
                                                                                                binding.btnAlignRight.setOnClickListener(this);
                                                                                                binding.btnNormal.setOnClickListener(this);
                                                                                                // btnRedo and btnUndo both go to the editor's history
                                                                                                // in onClick.
                                                                                                binding.btnRedo.setOnClickListener(this);
                                                                                                binding.btnUndo.setOnClickListener(this);
                                                                                                // Taps on rl_parent clear the selection and close
                                                                                                // every card; see onClick.
                                                                                                binding.rlParent.setOnClickListener(this);
                                                                                                binding.saveBtn.setOnClickListener(this);
                                                                                                // The first text is always added in black, taken
                                                                                                // from the same R.color.black resource the picker
                                                                                                // opens on.
                                                                                                TextOptions textOptions = new TextOptions();
                                                                                                int colorCode = contextActivity.getResources().getColor(R.color.black);
                                                                                                textOptions.styles.put(TextOptions.StyleKey.COLOR, Integer.valueOf(colorCode));
                                                                                                // addText runs first because selectedText is read
                                                                                                // from the controller's selected view afterwards.
                                                                                                this.magicController.addText(signsText, textOptions);
                                                                                                // If nothing is selected after adding, selectedText
                                                                                                // stays null and the text size bar below keeps its
                                                                                                // layout range.
                                                                                                if (this.magicController != null && this.magicController.getSelectedView() != null && this.magicController.getTextView(magicController.getSelectedView()) != null) {
                                                                                                    this.selectedText = magicController.getTextView(magicController.getSelectedView());
                                                                                                }
                                                                                                binding.ivCard.getViewTreeObserver().addOnGlobalFocusChangeListener(new FocusLayoutListener(this));
                                                                                                // The font listener gets the same list instance as
                                                                                                // the adapter, so a tapped position picks the same
                                                                                                // font in both.
                                                                                                ArrayList fonts = MainActivity.loadFontList(contextActivity);
                                                                                                FontAdapter fontAdapter = new FontAdapter(contextActivity, fonts, signsText, new AutoSignFontListener(this, fonts));
                                                                                                binding.rvFonts.setAdapter(fontAdapter);
                                                                                                // From here on this is the instance shared by all
                                                                                                // four color adapters and by onItemSelected, which
                                                                                                // keeps positions aligned.
                                                                                                colorList = MainActivity.loadColorList(contextActivity);
                                                                                                ColorAdapter adapter = new ColorAdapter(contextActivity, colorList, this);
                                                                                                // Only rvColors reports to this activity; the
                                                                                                // other color lists each have their own listener
                                                                                                // object.
                                                                                                binding.rvColors.setAdapter(adapter);
                                                                                                binding.rvStrokeColors.setAdapter(new ColorAdapter(contextActivity, colorList, new AutoSignStrokeListener(this)));
                                                                                                binding.rvNeonColors.setAdapter(new ColorAdapter(contextActivity, colorList, new AutoSignNeonListener(this)));
                                                                                                // Each bar gets its range and start value before its
                                                                                                // listener is attached, so these initial values
                                                                                                // trigger no listener callback.
                                                                                                binding.seekbarBlur.setMax(16);
                                                                                                // Starts at 2 on a 0 to 16 range.
                                                                                                binding.seekbarBlur.setProgress(2);
                                                                                                binding.seekbarBlur.setOnSeekBarChangeListener(new AutoSignNeonBlurListener(this));
                                                                                                binding.rvShadowColors.setAdapter(new ColorAdapter(contextActivity, colorList, new AutoSignShadowListener(this)));
                                                                                                // Progress is set before the new max here. A
                                                                                                // progress of 2 fits both the default max of 100 and
                                                                                                // the new max of 30, so it stays 2.
                                                                                                binding.seekbarBlurShadow.setProgress(2);
                                                                                                binding.seekbarBlurShadow.setMax(30);
                                                                                                binding.seekbarX.setMax(100);
                                                                                                binding.seekbarY.setMax(100);
                                                                                                // Both offset bars start at half of 100, i.e. 50, so
                                                                                                // the thumb can move the same distance either way.
                                                                                                binding.seekbarX.setProgress(binding.seekbarX.getMax() / 2);
                                                                                                binding.seekbarY.setProgress(binding.seekbarY.getMax() / 2);
                                                                                                binding.seekbarBlurShadow.setOnSeekBarChangeListener(new AutoSignShadowSizeListener(this));
                                                                                                binding.seekbarX.setOnSeekBarChangeListener(new AutoSignShadowDxListener(this));
                                                                                                binding.seekbarY.setOnSeekBarChangeListener(new AutoSignShadowDyListener(this));
                                                                                                binding.switchFillText.setOnCheckedChangeListener(new AutoSignTextColorListener(this));
                                                                                                binding.seekbarStroke.setMax(16);
                                                                                                binding.seekbarStroke.setProgress(2);
                                                                                                // Starts at whatever max the layout gives this bar;
                                                                                                // no setMax is called for it here.
                                                                                                binding.seekbarAlpha.setProgress(binding.seekbarAlpha.getMax());
                                                                                                binding.seekbarStroke.setOnSeekBarChangeListener(new AutoSignStrokeWidthListener(this));
                                                                                                binding.seekbarAlpha.setOnSeekBarChangeListener(new AutoSignAlphaSeekListener(this));
                                                                                                // seekbarLetterSpace and seekbarLineSpace get a 0 to 100 range
                                                                                                // but keep their layout progress.
                                                                                                binding.seekbarLetterSpace.setMax(100);
                                                                                                binding.seekbarLineSpace.setMax(100);
                                                                                                if (selectedText != null) {
                                                                                                    // The cast binds before the multiplication. A text
                                                                                                    // size of 48.7 px becomes 48, giving max 96 and
                                                                                                    // progress 48, so the thumb starts midway. The bar
                                                                                                    // can then roughly double the text or shrink it
                                                                                                    // towards 0. Skipped when no text is selected.
                                                                                                    binding.seekbarTextSize.setMax((int) selectedText.getTextSize() * 2);
                                                                                                    binding.seekbarTextSize.setProgress((int) selectedText.getTextSize());
                                                                                                }
                                                                                                binding.seekbarLetterSpace.setOnSeekBarChangeListener(new AutoSignSpacingSeekListener(this));
                                                                                                binding.seekbarTextSize.setOnSeekBarChangeListener(new AutoSignTextSizeSeekListener(this));
                                                                                                binding.seekbarLineSpace.setOnSeekBarChangeListener(new LineSpacingSeekListener(this));
                                                                                                // Normal exit. Falling past the nested checks means
                                                                                                // a required view was missing.
                                                                                                return;
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a required lookup returned null. getResourceName gives the full
        // "package:type/name" form, so the message names the absent id.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(viewId)));
    }

    /**
     * The edit lifecycle callbacks need no action on this screen.
     */
    @Override
    public final void onViewRemoved() {
    }

    @Override
    public final void onHistoryChanged() {
    }

    @Override
    public final void onSourceImageTouched() {
    }

    @Override
    public final void onViewChangeStarted() {
    }

    @Override
    public final void onViewChangeStopped() {
    }

    /**
     * 54 brings back the text edited for onEditTextChange; it goes to the text view that is still
     * selected.
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 54) {
            setEditedText(magicController, resultCode, data);
        }
    }

    @Override
    public void onClick(View view) {
        int viewId = view.getId();
        if (viewId == R.id.button1) {
            highlightMenuButton(1);
            // Each tab opens its own card (button1 the fonts, button2 the colors, button3 the
            // format, button4 the stroke, button5 the neon and button6 the shadow card) and
            // closes the other five.
            animateGroupVisibility(binding.constraintFonts, true);
            animateGroupVisibility(binding.constraintColors, false);
            animateGroupVisibility(binding.constraintFormatText, false);
            animateGroupVisibility(binding.constraintTextStroke, false);
            animateGroupVisibility(binding.constraintTextNeon, false);
            animateGroupVisibility(binding.constraintTextShadow, false);
        } else if (viewId == R.id.button2) {
            highlightMenuButton(2);
            animateGroupVisibility(binding.constraintColors, true);
            animateGroupVisibility(binding.constraintFonts, false);
            animateGroupVisibility(binding.constraintFormatText, false);
            animateGroupVisibility(binding.constraintTextStroke, false);
            animateGroupVisibility(binding.constraintTextNeon, false);
            animateGroupVisibility(binding.constraintTextShadow, false);
        } else if (viewId == R.id.button3) {
            highlightMenuButton(3);
            animateGroupVisibility(binding.constraintFormatText, true);
            animateGroupVisibility(binding.constraintFonts, false);
            animateGroupVisibility(binding.constraintColors, false);
            animateGroupVisibility(binding.constraintTextStroke, false);
            animateGroupVisibility(binding.constraintTextNeon, false);
            animateGroupVisibility(binding.constraintTextShadow, false);
        } else if (viewId == R.id.button4) {
            highlightMenuButton(4);
            animateGroupVisibility(binding.constraintTextStroke, true);
            animateGroupVisibility(binding.constraintFonts, false);
            animateGroupVisibility(binding.constraintColors, false);
            animateGroupVisibility(binding.constraintFormatText, false);
            animateGroupVisibility(binding.constraintTextNeon, false);
            animateGroupVisibility(binding.constraintTextShadow, false);
        } else if (viewId == R.id.button5) {
            highlightMenuButton(5);
            animateGroupVisibility(binding.constraintTextNeon, true);
            animateGroupVisibility(binding.constraintTextStroke, false);
            animateGroupVisibility(binding.constraintFonts, false);
            animateGroupVisibility(binding.constraintColors, false);
            animateGroupVisibility(binding.constraintFormatText, false);
            animateGroupVisibility(binding.constraintTextShadow, false);
        } else if (viewId == R.id.button6) {
            highlightMenuButton(6);
            animateGroupVisibility(binding.constraintTextShadow, true);
            animateGroupVisibility(binding.constraintTextStroke, false);
            animateGroupVisibility(binding.constraintFonts, false);
            animateGroupVisibility(binding.constraintColors, false);
            animateGroupVisibility(binding.constraintFormatText, false);
            animateGroupVisibility(binding.constraintTextNeon, false);
        } else if (viewId == R.id.btn1_bold) {
            // The row highlights only the last button pressed, while the underline and strike
            // flags set below build up on the text.
            highlightFormatButton(
                    (ImageView) binding.btnBold.getChildAt(0),
                    (ImageView) binding.btnItalic.getChildAt(0),
                    (ImageView) binding.btnUnderline.getChildAt(0),
                    (ImageView) binding.btnStrike.getChildAt(0),
                    (ImageView) binding.btnAlignLeft.getChildAt(0),
                    (ImageView) binding.btnAlignCentre.getChildAt(0),
                    (ImageView) binding.btnAlignRight.getChildAt(0),
                    (ImageView) binding.btnNormal.getChildAt(0), 1);
            // selectedText is refreshed from the controller on every format tap, so formatting
            // follows the view selected now rather than an older value of the field.
            if (magicController != null && magicController.getSelectedView() != null && magicController.getTextView(magicController.getSelectedView()) != null) {
                selectedText = magicController.getTextView(magicController.getSelectedView());
                // Bold is applied on top of the current typeface so a chosen font is kept.
                selectedText.setTypeface(selectedText.getTypeface(), Typeface.BOLD);
            }
        } else if (viewId == R.id.btn2_italic) {
            highlightFormatButton(
                    (ImageView) binding.btnBold.getChildAt(0),
                    (ImageView) binding.btnItalic.getChildAt(0),
                    (ImageView) binding.btnUnderline.getChildAt(0),
                    (ImageView) binding.btnStrike.getChildAt(0),
                    (ImageView) binding.btnAlignLeft.getChildAt(0),
                    (ImageView) binding.btnAlignCentre.getChildAt(0),
                    (ImageView) binding.btnAlignRight.getChildAt(0),
                    (ImageView) binding.btnNormal.getChildAt(0), 2);
            if (magicController != null && magicController.getSelectedView() != null && magicController.getTextView(magicController.getSelectedView()) != null) {
                selectedText = magicController.getTextView(magicController.getSelectedView());
                selectedText.setTypeface(selectedText.getTypeface(), Typeface.ITALIC);
            }
        } else if (viewId == R.id.btn3_underline) {
            highlightFormatButton(
                    (ImageView) binding.btnBold.getChildAt(0),
                    (ImageView) binding.btnItalic.getChildAt(0),
                    (ImageView) binding.btnUnderline.getChildAt(0),
                    (ImageView) binding.btnStrike.getChildAt(0),
                    (ImageView) binding.btnAlignLeft.getChildAt(0),
                    (ImageView) binding.btnAlignCentre.getChildAt(0),
                    (ImageView) binding.btnAlignRight.getChildAt(0),
                    (ImageView) binding.btnNormal.getChildAt(0), 3);
            if (magicController != null && magicController.getSelectedView() != null && magicController.getTextView(magicController.getSelectedView()) != null) {
                selectedText = magicController.getTextView(magicController.getSelectedView());
                // OR-ing keeps a strike-through that is already set.
                selectedText.setPaintFlags(selectedText.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
            }
        } else if (viewId == R.id.btn4_strike) {
            highlightFormatButton(
                    (ImageView) binding.btnBold.getChildAt(0),
                    (ImageView) binding.btnItalic.getChildAt(0),
                    (ImageView) binding.btnUnderline.getChildAt(0),
                    (ImageView) binding.btnStrike.getChildAt(0),
                    (ImageView) binding.btnAlignLeft.getChildAt(0),
                    (ImageView) binding.btnAlignCentre.getChildAt(0),
                    (ImageView) binding.btnAlignRight.getChildAt(0),
                    (ImageView) binding.btnNormal.getChildAt(0), 4);
            if (magicController != null && magicController.getSelectedView() != null && magicController.getTextView(magicController.getSelectedView()) != null) {
                selectedText = magicController.getTextView(magicController.getSelectedView());
                // OR-ed in like the underline flag.
                selectedText.setPaintFlags(selectedText.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            }
        } else if (viewId == R.id.btn5_align_left) {
            highlightFormatButton(
                    (ImageView) binding.btnBold.getChildAt(0),
                    (ImageView) binding.btnItalic.getChildAt(0),
                    (ImageView) binding.btnUnderline.getChildAt(0),
                    (ImageView) binding.btnStrike.getChildAt(0),
                    (ImageView) binding.btnAlignLeft.getChildAt(0),
                    (ImageView) binding.btnAlignCentre.getChildAt(0),
                    (ImageView) binding.btnAlignRight.getChildAt(0),
                    (ImageView) binding.btnNormal.getChildAt(0), 5);
            if (magicController != null && magicController.getSelectedView() != null && magicController.getTextView(magicController.getSelectedView()) != null) {
                selectedText = magicController.getTextView(magicController.getSelectedView());
                selectedText.setGravity(Gravity.LEFT);
            }
        } else if (viewId == R.id.btn6_align_centre) {
            highlightFormatButton(
                    (ImageView) binding.btnBold.getChildAt(0),
                    (ImageView) binding.btnItalic.getChildAt(0),
                    (ImageView) binding.btnUnderline.getChildAt(0),
                    (ImageView) binding.btnStrike.getChildAt(0),
                    (ImageView) binding.btnAlignLeft.getChildAt(0),
                    (ImageView) binding.btnAlignCentre.getChildAt(0),
                    (ImageView) binding.btnAlignRight.getChildAt(0),
                    (ImageView) binding.btnNormal.getChildAt(0), 6);
            if (magicController != null && magicController.getSelectedView() != null && magicController.getTextView(magicController.getSelectedView()) != null) {
                selectedText = magicController.getTextView(magicController.getSelectedView());
                selectedText.setGravity(Gravity.CENTER);
            }
        } else if (viewId == R.id.btn7_align_right) {
            highlightFormatButton(
                    (ImageView) binding.btnBold.getChildAt(0),
                    (ImageView) binding.btnItalic.getChildAt(0),
                    (ImageView) binding.btnUnderline.getChildAt(0),
                    (ImageView) binding.btnStrike.getChildAt(0),
                    (ImageView) binding.btnAlignLeft.getChildAt(0),
                    (ImageView) binding.btnAlignCentre.getChildAt(0),
                    (ImageView) binding.btnAlignRight.getChildAt(0),
                    (ImageView) binding.btnNormal.getChildAt(0), 7);
            if (magicController != null && magicController.getSelectedView() != null && magicController.getTextView(magicController.getSelectedView()) != null) {
                selectedText = magicController.getTextView(magicController.getSelectedView());
                selectedText.setGravity(Gravity.RIGHT);
            }
        } else if (viewId == R.id.btn8_normal) {
            highlightFormatButton(
                    (ImageView) binding.btnBold.getChildAt(0),
                    (ImageView) binding.btnItalic.getChildAt(0),
                    (ImageView) binding.btnUnderline.getChildAt(0),
                    (ImageView) binding.btnStrike.getChildAt(0),
                    (ImageView) binding.btnAlignLeft.getChildAt(0),
                    (ImageView) binding.btnAlignCentre.getChildAt(0),
                    (ImageView) binding.btnAlignRight.getChildAt(0),
                    (ImageView) binding.btnNormal.getChildAt(0), 8);
            if (magicController != null && magicController.getSelectedView() != null && magicController.getTextView(magicController.getSelectedView()) != null) {
                selectedText = magicController.getTextView(magicController.getSelectedView());
                // Clears only the underline and strike-through flags and leaves other paint flags
                // as they were.
                selectedText.setPaintFlags(selectedText.getPaintFlags() & ~Paint.UNDERLINE_TEXT_FLAG);
                selectedText.setPaintFlags(selectedText.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
                // A null typeface with NORMAL falls back to the default typeface, which also drops
                // a font chosen from the font list.
                selectedText.setTypeface(null, Typeface.NORMAL);
                // Centering matches the centre button's gravity.
                selectedText.setGravity(Gravity.CENTER);
                // Puts back the original signsText, discarding text set through onEditTextChange.
                selectedText.setText(signsText);
            }
        } else if (viewId == R.id.btnUndo) {
            // Takes the last added item off the editor; redo puts it back.
            if (magicController != null) {
                magicController.undo();
            }
        } else if (viewId == R.id.btnRedo) {
            if (magicController != null) {
                magicController.redo();
            }
        } else if (viewId == R.id.saveBtn) {
            if (magicController != null) {
                // Selection is cleared before the editor view is captured below, so the capture is
                // taken with nothing selected.
                magicController.clearSelection();
            }
            // Index 7 returns every panel to full opacity and black.
            highlightMenuButton(7);
            animateGroupVisibility(binding.constraintFonts, false);
            animateGroupVisibility(binding.constraintColors, false);
            animateGroupVisibility(binding.constraintFormatText, false);
            animateGroupVisibility(binding.constraintTextStroke, false);
            animateGroupVisibility(binding.constraintTextNeon, false);
            animateGroupVisibility(binding.constraintTextShadow, false);
            // The capture of binding.photoEditor is taken and handed straight to the save options
            // dialog.
            showSaveOptionsDialog(contextActivity, MainActivity.captureCroppedView(binding.photoEditor));
        } else if (viewId == R.id.rl_parent) {
            // Same as save but without the capture: clear the selection, reset the menu and close
            // every card.
            if (magicController != null) {
                magicController.clearSelection();
            }
            highlightMenuButton(7);
            animateGroupVisibility(binding.constraintFonts, false);
            animateGroupVisibility(binding.constraintColors, false);
            animateGroupVisibility(binding.constraintFormatText, false);
            animateGroupVisibility(binding.constraintTextStroke, false);
            animateGroupVisibility(binding.constraintTextNeon, false);
            animateGroupVisibility(binding.constraintTextShadow, false);
        }
    }

    // Tints the chosen formatting button (1-8) with the primary color and the rest with black
    public final void highlightFormatButton(ImageView bold, ImageView italic, ImageView underline, ImageView strike, ImageView alignLeft, ImageView alignCentre, ImageView alignRight, ImageView normal, int selected) {
        // Arguments arrive in the order bold, italic, underline, strike, left, centre, right,
        // normal, which every caller keeps. A value outside 1 to 8 changes nothing. Each ImageView
        // must already hold a drawable; otherwise getDrawable() returns null and setTint throws.
        // primaryColor and blackColor are inherited, not declared in this class.
        switch (selected) {
            case 1:
                bold.getDrawable().setTint(primaryColor);
                italic.getDrawable().setTint(blackColor);
                underline.getDrawable().setTint(blackColor);
                strike.getDrawable().setTint(blackColor);
                alignLeft.getDrawable().setTint(blackColor);
                alignCentre.getDrawable().setTint(blackColor);
                alignRight.getDrawable().setTint(blackColor);
                normal.getDrawable().setTint(blackColor);
                break;
            case 2:
                bold.getDrawable().setTint(blackColor);
                italic.getDrawable().setTint(primaryColor);
                underline.getDrawable().setTint(blackColor);
                strike.getDrawable().setTint(blackColor);
                alignLeft.getDrawable().setTint(blackColor);
                alignCentre.getDrawable().setTint(blackColor);
                alignRight.getDrawable().setTint(blackColor);
                normal.getDrawable().setTint(blackColor);
                break;
            case 3:
                bold.getDrawable().setTint(blackColor);
                italic.getDrawable().setTint(blackColor);
                underline.getDrawable().setTint(primaryColor);
                strike.getDrawable().setTint(blackColor);
                alignLeft.getDrawable().setTint(blackColor);
                alignCentre.getDrawable().setTint(blackColor);
                alignRight.getDrawable().setTint(blackColor);
                normal.getDrawable().setTint(blackColor);
                break;
            case 4:
                bold.getDrawable().setTint(blackColor);
                italic.getDrawable().setTint(blackColor);
                underline.getDrawable().setTint(blackColor);
                strike.getDrawable().setTint(primaryColor);
                alignLeft.getDrawable().setTint(blackColor);
                alignCentre.getDrawable().setTint(blackColor);
                alignRight.getDrawable().setTint(blackColor);
                normal.getDrawable().setTint(blackColor);
                break;
            case 5:
                bold.getDrawable().setTint(blackColor);
                italic.getDrawable().setTint(blackColor);
                underline.getDrawable().setTint(blackColor);
                strike.getDrawable().setTint(blackColor);
                alignLeft.getDrawable().setTint(primaryColor);
                alignCentre.getDrawable().setTint(blackColor);
                alignRight.getDrawable().setTint(blackColor);
                normal.getDrawable().setTint(blackColor);
                break;
            case 6:
                bold.getDrawable().setTint(blackColor);
                italic.getDrawable().setTint(blackColor);
                underline.getDrawable().setTint(blackColor);
                strike.getDrawable().setTint(blackColor);
                alignLeft.getDrawable().setTint(blackColor);
                alignCentre.getDrawable().setTint(primaryColor);
                alignRight.getDrawable().setTint(blackColor);
                normal.getDrawable().setTint(blackColor);
                break;
            case 7:
                bold.getDrawable().setTint(blackColor);
                italic.getDrawable().setTint(blackColor);
                underline.getDrawable().setTint(blackColor);
                strike.getDrawable().setTint(blackColor);
                alignLeft.getDrawable().setTint(blackColor);
                alignCentre.getDrawable().setTint(blackColor);
                alignRight.getDrawable().setTint(primaryColor);
                normal.getDrawable().setTint(blackColor);
                break;
            case 8:
                bold.getDrawable().setTint(blackColor);
                italic.getDrawable().setTint(blackColor);
                underline.getDrawable().setTint(blackColor);
                strike.getDrawable().setTint(blackColor);
                alignLeft.getDrawable().setTint(blackColor);
                alignCentre.getDrawable().setTint(blackColor);
                alignRight.getDrawable().setTint(blackColor);
                normal.getDrawable().setTint(primaryColor);
                break;
        }
    }

    // Highlights the chosen bottom menu panel (1-6) and dims the others; 7 resets all panels
    public final void highlightMenuButton(int selected) {
        // Each panel must hold an ImageView at child 0 and a TextView at child 1; any other layout
        // throws ClassCastException. A value outside 1 to 7 leaves the panels as they are. Panels
        // that are not chosen are dimmed to alpha 0.5.
        switch (selected) {
            case 1:
                binding.button1.setAlpha(1.0f);
                binding.button2.setAlpha(0.5f);
                binding.button3.setAlpha(0.5f);
                binding.button4.setAlpha(0.5f);
                binding.button5.setAlpha(0.5f);
                binding.button6.setAlpha(0.5f);
                ((ImageView) binding.button1.getChildAt(0)).setColorFilter(primaryColor, PorterDuff.Mode.SRC_IN);
                ((TextView) binding.button1.getChildAt(1)).setTextColor(primaryColor);
                ((ImageView) binding.button2.getChildAt(0)).setColorFilter(blackColor, PorterDuff.Mode.SRC_IN);
                ((TextView) binding.button2.getChildAt(1)).setTextColor(blackColor);
                ((ImageView) binding.button3.getChildAt(0)).setColorFilter(blackColor, PorterDuff.Mode.SRC_IN);
                ((TextView) binding.button3.getChildAt(1)).setTextColor(blackColor);
                ((ImageView) binding.button4.getChildAt(0)).setColorFilter(blackColor, PorterDuff.Mode.SRC_IN);
                ((TextView) binding.button4.getChildAt(1)).setTextColor(blackColor);
                ((ImageView) binding.button5.getChildAt(0)).setColorFilter(blackColor, PorterDuff.Mode.SRC_IN);
                ((TextView) binding.button5.getChildAt(1)).setTextColor(blackColor);
                ((ImageView) binding.button6.getChildAt(0)).setColorFilter(blackColor, PorterDuff.Mode.SRC_IN);
                ((TextView) binding.button6.getChildAt(1)).setTextColor(blackColor);
                break;
            case 2:
                binding.button1.setAlpha(0.5f);
                binding.button2.setAlpha(1.0f);
                binding.button3.setAlpha(0.5f);
                binding.button4.setAlpha(0.5f);
                binding.button5.setAlpha(0.5f);
                binding.button6.setAlpha(0.5f);
                ((ImageView) binding.button1.getChildAt(0)).setColorFilter(blackColor, PorterDuff.Mode.SRC_IN);
                ((TextView) binding.button1.getChildAt(1)).setTextColor(blackColor);
                ((ImageView) binding.button2.getChildAt(0)).setColorFilter(primaryColor, PorterDuff.Mode.SRC_IN);
                ((TextView) binding.button2.getChildAt(1)).setTextColor(primaryColor);
                ((ImageView) binding.button3.getChildAt(0)).setColorFilter(blackColor, PorterDuff.Mode.SRC_IN);
                ((TextView) binding.button3.getChildAt(1)).setTextColor(blackColor);
                ((ImageView) binding.button4.getChildAt(0)).setColorFilter(blackColor, PorterDuff.Mode.SRC_IN);
                ((TextView) binding.button4.getChildAt(1)).setTextColor(blackColor);
                ((ImageView) binding.button5.getChildAt(0)).setColorFilter(blackColor, PorterDuff.Mode.SRC_IN);
                ((TextView) binding.button5.getChildAt(1)).setTextColor(blackColor);
                ((ImageView) binding.button6.getChildAt(0)).setColorFilter(blackColor, PorterDuff.Mode.SRC_IN);
                ((TextView) binding.button6.getChildAt(1)).setTextColor(blackColor);
                break;
            case 3:
                binding.button1.setAlpha(0.5f);
                binding.button2.setAlpha(0.5f);
                binding.button3.setAlpha(1.0f);
                binding.button4.setAlpha(0.5f);
                binding.button5.setAlpha(0.5f);
                binding.button6.setAlpha(0.5f);
                ((ImageView) binding.button1.getChildAt(0)).setColorFilter(blackColor, PorterDuff.Mode.SRC_IN);
                ((TextView) binding.button1.getChildAt(1)).setTextColor(blackColor);
                ((ImageView) binding.button2.getChildAt(0)).setColorFilter(blackColor, PorterDuff.Mode.SRC_IN);
                ((TextView) binding.button2.getChildAt(1)).setTextColor(blackColor);
                ((ImageView) binding.button3.getChildAt(0)).setColorFilter(primaryColor, PorterDuff.Mode.SRC_IN);
                ((TextView) binding.button3.getChildAt(1)).setTextColor(primaryColor);
                ((ImageView) binding.button4.getChildAt(0)).setColorFilter(blackColor, PorterDuff.Mode.SRC_IN);
                ((TextView) binding.button4.getChildAt(1)).setTextColor(blackColor);
                ((ImageView) binding.button5.getChildAt(0)).setColorFilter(blackColor, PorterDuff.Mode.SRC_IN);
                ((TextView) binding.button5.getChildAt(1)).setTextColor(blackColor);
                ((ImageView) binding.button6.getChildAt(0)).setColorFilter(blackColor, PorterDuff.Mode.SRC_IN);
                ((TextView) binding.button6.getChildAt(1)).setTextColor(blackColor);
                break;
            case 4:
                binding.button1.setAlpha(0.5f);
                binding.button2.setAlpha(0.5f);
                binding.button3.setAlpha(0.5f);
                binding.button4.setAlpha(1.0f);
                binding.button5.setAlpha(0.5f);
                binding.button6.setAlpha(0.5f);
                ((ImageView) binding.button1.getChildAt(0)).setColorFilter(blackColor, PorterDuff.Mode.SRC_IN);
                ((TextView) binding.button1.getChildAt(1)).setTextColor(blackColor);
                ((ImageView) binding.button2.getChildAt(0)).setColorFilter(blackColor, PorterDuff.Mode.SRC_IN);
                ((TextView) binding.button2.getChildAt(1)).setTextColor(blackColor);
                ((ImageView) binding.button3.getChildAt(0)).setColorFilter(blackColor, PorterDuff.Mode.SRC_IN);
                ((TextView) binding.button3.getChildAt(1)).setTextColor(blackColor);
                ((ImageView) binding.button4.getChildAt(0)).setColorFilter(primaryColor, PorterDuff.Mode.SRC_IN);
                ((TextView) binding.button4.getChildAt(1)).setTextColor(primaryColor);
                ((ImageView) binding.button5.getChildAt(0)).setColorFilter(blackColor, PorterDuff.Mode.SRC_IN);
                ((TextView) binding.button5.getChildAt(1)).setTextColor(blackColor);
                ((ImageView) binding.button6.getChildAt(0)).setColorFilter(blackColor, PorterDuff.Mode.SRC_IN);
                ((TextView) binding.button6.getChildAt(1)).setTextColor(blackColor);
                break;
            case 5:
                binding.button1.setAlpha(0.5f);
                binding.button2.setAlpha(0.5f);
                binding.button3.setAlpha(0.5f);
                binding.button4.setAlpha(0.5f);
                binding.button5.setAlpha(1.0f);
                binding.button6.setAlpha(0.5f);
                ((ImageView) binding.button1.getChildAt(0)).setColorFilter(blackColor, PorterDuff.Mode.SRC_IN);
                ((TextView) binding.button1.getChildAt(1)).setTextColor(blackColor);
                ((ImageView) binding.button2.getChildAt(0)).setColorFilter(blackColor, PorterDuff.Mode.SRC_IN);
                ((TextView) binding.button2.getChildAt(1)).setTextColor(blackColor);
                ((ImageView) binding.button3.getChildAt(0)).setColorFilter(blackColor, PorterDuff.Mode.SRC_IN);
                ((TextView) binding.button3.getChildAt(1)).setTextColor(blackColor);
                ((ImageView) binding.button4.getChildAt(0)).setColorFilter(blackColor, PorterDuff.Mode.SRC_IN);
                ((TextView) binding.button4.getChildAt(1)).setTextColor(blackColor);
                ((ImageView) binding.button5.getChildAt(0)).setColorFilter(primaryColor, PorterDuff.Mode.SRC_IN);
                ((TextView) binding.button5.getChildAt(1)).setTextColor(primaryColor);
                ((ImageView) binding.button6.getChildAt(0)).setColorFilter(blackColor, PorterDuff.Mode.SRC_IN);
                ((TextView) binding.button6.getChildAt(1)).setTextColor(blackColor);
                break;
            case 6:
                binding.button1.setAlpha(0.5f);
                binding.button2.setAlpha(0.5f);
                binding.button3.setAlpha(0.5f);
                binding.button4.setAlpha(0.5f);
                binding.button5.setAlpha(0.5f);
                binding.button6.setAlpha(1.0f);
                ((ImageView) binding.button1.getChildAt(0)).setColorFilter(blackColor, PorterDuff.Mode.SRC_IN);
                ((TextView) binding.button1.getChildAt(1)).setTextColor(blackColor);
                ((ImageView) binding.button2.getChildAt(0)).setColorFilter(blackColor, PorterDuff.Mode.SRC_IN);
                ((TextView) binding.button2.getChildAt(1)).setTextColor(blackColor);
                ((ImageView) binding.button3.getChildAt(0)).setColorFilter(blackColor, PorterDuff.Mode.SRC_IN);
                ((TextView) binding.button3.getChildAt(1)).setTextColor(blackColor);
                ((ImageView) binding.button4.getChildAt(0)).setColorFilter(blackColor, PorterDuff.Mode.SRC_IN);
                ((TextView) binding.button4.getChildAt(1)).setTextColor(blackColor);
                ((ImageView) binding.button5.getChildAt(0)).setColorFilter(blackColor, PorterDuff.Mode.SRC_IN);
                ((TextView) binding.button5.getChildAt(1)).setTextColor(blackColor);
                ((ImageView) binding.button6.getChildAt(0)).setColorFilter(primaryColor, PorterDuff.Mode.SRC_IN);
                ((TextView) binding.button6.getChildAt(1)).setTextColor(primaryColor);
                break;
            case 7:
                // With every panel fully opaque and none tinted with primaryColor, no panel looks
                // chosen.
                binding.button1.setAlpha(1.0f);
                binding.button2.setAlpha(1.0f);
                binding.button3.setAlpha(1.0f);
                binding.button4.setAlpha(1.0f);
                binding.button5.setAlpha(1.0f);
                binding.button6.setAlpha(1.0f);
                ((ImageView) binding.button1.getChildAt(0)).setColorFilter(blackColor, PorterDuff.Mode.SRC_IN);
                ((TextView) binding.button1.getChildAt(1)).setTextColor(blackColor);
                ((ImageView) binding.button2.getChildAt(0)).setColorFilter(blackColor, PorterDuff.Mode.SRC_IN);
                ((TextView) binding.button2.getChildAt(1)).setTextColor(blackColor);
                ((ImageView) binding.button3.getChildAt(0)).setColorFilter(blackColor, PorterDuff.Mode.SRC_IN);
                ((TextView) binding.button3.getChildAt(1)).setTextColor(blackColor);
                ((ImageView) binding.button4.getChildAt(0)).setColorFilter(blackColor, PorterDuff.Mode.SRC_IN);
                ((TextView) binding.button4.getChildAt(1)).setTextColor(blackColor);
                ((ImageView) binding.button5.getChildAt(0)).setColorFilter(blackColor, PorterDuff.Mode.SRC_IN);
                ((TextView) binding.button5.getChildAt(1)).setTextColor(blackColor);
                ((ImageView) binding.button6.getChildAt(0)).setColorFilter(blackColor, PorterDuff.Mode.SRC_IN);
                ((TextView) binding.button6.getChildAt(1)).setTextColor(blackColor);
                break;
        }
    }
}
