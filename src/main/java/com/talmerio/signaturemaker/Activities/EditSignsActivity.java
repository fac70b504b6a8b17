/*
 * Builds a screen for drawing a signature, optionally over a background image loaded from a path
 * in the intent. onCreate inflates the layout and checks each required child view in a fixed
 * order. It then builds the binding, places a BrushEraserCanvas in relParent and routes every
 * button tap back into onClick. One ShapeBuilder holds the stroke settings (colour, mode, neon,
 * glow, dotted, width); onClick and onItemSelected change it, and the canvas receives it through
 * setShapeBuilder. highlightTool restyles the six tool buttons as onClick switches panels, while
 * onPause and onResume pass lifecycle changes to the layout's DrawingArea controller. Every other
 * method reads binding without a null check, so onCreate must finish its lookup before any of them
 * runs.
 */
package com.talmerio.signaturemaker.Activities;

import app.editor.adapters.ColorAdapter;
import app.layout.ActivityEditSignsBinding;
import app.listeners.EditSignsBackListener;
import app.listeners.EditSignsBrushSeekListener;
import app.listeners.EditSignsImageTarget;
import app.listeners.EditSignsOpacitySeekListener;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.as.digital.signaturemaker.docusing.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.talmerio.signaturemaker.AdsNetwork.AppControllerZ;
import com.talmerio.signaturemaker.CustomClasses.DrawingArea;
import com.talmerio.signaturemaker.MainActivity;
import com.google.android.gms.ads.AdView;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.card.MaterialCardView;

import java.util.ArrayList;

import brushes.ToolState;

import ads.AdRequest;

import editor.BrushEraserCanvas;

import shapes.ShapeBuilder;

import tracking.ImageFilterRunner;

import colorpicker.ColorPickerDialog;

import callbacks.EditorEventListener;

import models.ColorItem;
import models.FilterItem;

/**
 * Screen for drawing a signature over an optional background image. The view binding is built by
 * hand from the inflated layout. A BrushEraserCanvas is overlaid on relParent. Tool, pen-style,
 * erase and save taps all go through onClick; colour choices arrive through onItemSelected.
 */
public class EditSignsActivity extends MainActivity implements View.OnClickListener, EditorEventListener {
    /**
     * Both fields hold this same activity. selfContext is what the ad helper, colour list, adapter
     * and save dialog receive, and selfActivity is what Glide and the colour picker builder
     * receive.
     */
    public final EditSignsActivity selfContext = this;
    public final EditSignsActivity selfActivity = this;
    /**
     * Assigned only when every lookup in onCreate succeeds. onClick, highlightTool,
     * onItemSelected, onPause and onResume all dereference it directly.
     */
    public ActivityEditSignsBinding binding;
    /**
     * Read from the "imgUriPath" extra. When the caller passes no such extra it is null, and no
     * background image is requested.
     */
    public String imagePath;
    /**
     * Tool 6 copies this back into imageViewBg only when it is non-null. This class reads the
     * field but never assigns it.
     */
    public Bitmap originalBitmap;
    /**
     * The single stroke-settings object for the screen. Pen buttons and colour choices change its
     * fields in place rather than creating a new builder.
     */
    public ShapeBuilder shapeBuilder;
    /**
     * Created and added to relParent in onCreate. Tools 5 and 6 check it for null before use; the
     * other branches call it directly.
     */
    public BrushEraserCanvas signatureView;
    public ImageFilterRunner filterRunner;
    /**
     * Filled in onCreate and handed to the colour adapter. onItemSelected indexes it with the
     * tapped adapter position, so the two must describe the same list.
     */
    public ArrayList<ColorItem> colorItems;
    public ArrayList<FilterItem> filterItems;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // The superclass call comes first, as Android requires of an onCreate override, before any
        // view or intent work here.
        super.onCreate(savedInstanceState);
        // The banner request and view are built before the layout exists. Whether the banner is
        // attached is decided only after the binding succeeds, from inAppPurchased.
        AdRequest bannerRequest = AppControllerZ.createBannerRequest(2);
        AdView adView = AppControllerZ.createBannerAd(selfContext, bannerRequest);
        // The extra may be missing. In that case imagePath stays null and the Glide request
        // further down is skipped.
        imagePath = getIntent().getStringExtra("imgUriPath");
        // Inflated with no parent and without attaching. The tree becomes visible only through
        // setContentView, after every required view has been found.
        View rootView = getLayoutInflater().inflate(R.layout.activity_edit_signs, null, false);
        // missingId is set to the resource of each lookup just before it runs. After any break
        // it still names the view that was missing, and the exception below reports that view.
        int missingId = R.id.ad_view_container;
        // Look up every required child view; a missing one aborts with its resource name.
        lookup:
        {
            missingId = R.id.ad_view_container;
            // findChildViewById searches rootView's descendants for the id and returns null when
            // nothing matches. That null is what triggers each break.
            FrameLayout adViewContainer = androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.ad_view_container);
            if (adViewContainer == null) {
                break lookup;
            }
            missingId = R.id.button1;
            LinearLayout button1 = androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.button1);
            if (button1 == null) {
                break lookup;
            }
            missingId = R.id.button2;
            LinearLayout button2 = androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.button2);
            if (button2 == null) {
                break lookup;
            }
            missingId = R.id.button3;
            LinearLayout button3 = androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.button3);
            if (button3 == null) {
                break lookup;
            }
            missingId = R.id.button4;
            LinearLayout button4 = androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.button4);
            if (button4 == null) {
                break lookup;
            }
            missingId = R.id.button5;
            LinearLayout button5 = androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.button5);
            if (button5 == null) {
                break lookup;
            }
            missingId = R.id.button6;
            LinearLayout button6 = androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.button6);
            if (button6 == null) {
                break lookup;
            }
            missingId = R.id.constraintBrightness;
            // A presence check only. The view must exist in the layout, but the binding
            // constructor does not take it, so the result is not kept.
            if ((ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.constraintBrightness) == null) {
                break lookup;
            }
            missingId = R.id.constraintBrushOptions;
            ConstraintLayout constraintBrushOptions = androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.constraintBrushOptions);
            if (constraintBrushOptions == null) {
                break lookup;
            }
            missingId = R.id.constraintColors;
            CardView constraintColors = androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.constraintColors);
            if (constraintColors == null) {
                break lookup;
            }
            missingId = R.id.constraintEraser;
            ConstraintLayout constraintEraser = androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.constraintEraser);
            if (constraintEraser == null) {
                break lookup;
            }
            missingId = R.id.constraintFilters;
            CardView constraintFilters = androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.constraintFilters);
            if (constraintFilters == null) {
                break lookup;
            }
            missingId = R.id.constraintSeekbarSize;
            ConstraintLayout constraintSeekbarSize = androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.constraintSeekbarSize);
            if (constraintSeekbarSize == null) {
                break lookup;
            }
            missingId = R.id.drawingArea;
            // The DrawingArea is part of the layout, unlike the BrushEraserCanvas made in code
            // later. onPause and onResume work with this one through its signatureController.
            DrawingArea drawingArea = androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.drawingArea);
            if (drawingArea == null) {
                break lookup;
            }
            missingId = R.id.eraseAllBtn;
            LinearLayout eraseAllBtn = androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.eraseAllBtn);
            if (eraseAllBtn == null) {
                break lookup;
            }
            missingId = R.id.imageViewBg;
            ImageView imageViewBg = androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.imageViewBg);
            if (imageViewBg == null) {
                break lookup;
            }
            missingId = R.id.mcv_edit_opt;
            // A presence check only, like the brightness container. The card must be present, but
            // it is not passed to the binding.
            if ((MaterialCardView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.mcv_edit_opt) == null) {
                break lookup;
            }
            missingId = R.id.penBtn_0;
            LinearLayout penBtn0 = androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.penBtn_0);
            if (penBtn0 == null) {
                break lookup;
            }
            missingId = R.id.penBtn_1;
            LinearLayout penBtn1 = androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.penBtn_1);
            if (penBtn1 == null) {
                break lookup;
            }
            missingId = R.id.penBtn_2;
            LinearLayout penBtn2 = androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.penBtn_2);
            if (penBtn2 == null) {
                break lookup;
            }
            missingId = R.id.penBtn_3;
            LinearLayout penBtn3 = androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.penBtn_3);
            if (penBtn3 == null) {
                break lookup;
            }
            missingId = R.id.penBtn_4;
            LinearLayout penBtn4 = androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.penBtn_4);
            if (penBtn4 == null) {
                break lookup;
            }
            missingId = R.id.penBtn_5;
            LinearLayout penBtn5 = androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.penBtn_5);
            if (penBtn5 == null) {
                break lookup;
            }
            missingId = R.id.penBtn_6;
            LinearLayout penBtn6 = androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.penBtn_6);
            if (penBtn6 == null) {
                break lookup;
            }
            missingId = R.id.relMainParent;
            RelativeLayout relMainParent = androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.relMainParent);
            if (relMainParent == null) {
                break lookup;
            }
            // relParent is the container the canvas is added to. relMainParent, found just above,
            // is the container the save button captures.
            missingId = R.id.relParent;
            RelativeLayout relParent = androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.relParent);
            if (relParent == null) {
                break lookup;
            }
            missingId = R.id.rv_colors;
            RecyclerView rvColors = androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.rv_colors);
            if (rvColors == null) {
                break lookup;
            }
            missingId = R.id.rvFilters;
            RecyclerView rvFilters = androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.rvFilters);
            if (rvFilters == null) {
                break lookup;
            }
            missingId = R.id.saveBtn;
            ImageView saveBtn = androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.saveBtn);
            if (saveBtn == null) {
                break lookup;
            }
            missingId = R.id.seekbarBrightness;
            // A presence check only. The brightness seek bar must exist but is not bound or given
            // a listener here.
            if ((AppCompatSeekBar) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.seekbarBrightness) == null) {
                break lookup;
            }
            missingId = R.id.seekbarEraseSize;
            AppCompatSeekBar seekbarEraseSize = androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.seekbarEraseSize);
            if (seekbarEraseSize == null) {
                break lookup;
            }
            missingId = R.id.seekbarPenSize;
            AppCompatSeekBar seekbarPenSize = androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.seekbarPenSize);
            if (seekbarPenSize == null) {
                break lookup;
            }
            missingId = R.id.toolbar;
            MaterialToolbar toolbar = androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.toolbar);
            if (toolbar == null) {
                break lookup;
            }
            missingId = R.id.tvBrightnessValue;
            // A presence check only. The brightness label is required in the layout but is not
            // passed on.
            if ((TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.tvBrightnessValue) == null) {
                break lookup;
            }
            missingId = R.id.tvEraserSizeValue;
            TextView tvEraserSizeValue = androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.tvEraserSizeValue);
            if (tvEraserSizeValue == null) {
                break lookup;
            }
            missingId = R.id.tvPenSizeValue;
            TextView tvPenSizeValue = androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.tvPenSizeValue);
            if (tvPenSizeValue == null) {
                break lookup;
            }
            missingId = R.id.tv_title_seekbar;
            // The last presence-only check. After it passes, every view the binding needs is known
            // to be non-null.
            if ((TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.tv_title_seekbar) == null) {
                break lookup;
            }
            // The root of the layout is cast to ConstraintLayout. A root of any other type would
            // throw ClassCastException here instead of the missing-view exception below.
            ConstraintLayout rootLayout = (ConstraintLayout) rootView;
            // Arguments are positional and many share a type: six LinearLayout tool buttons in a
            // row, then seven LinearLayout pen buttons. A swapped position still compiles but
            // binds the wrong view to a field.
            binding = new ActivityEditSignsBinding(rootLayout, adViewContainer, button1,
                    button2, button3, button4, button5,
                    button6, constraintBrushOptions, constraintColors, constraintEraser, constraintFilters,
                    constraintSeekbarSize, drawingArea, eraseAllBtn, imageViewBg,
                    penBtn0, penBtn1, penBtn2, penBtn3,
                    penBtn4, penBtn5, penBtn6, relMainParent,
                    relParent, rvColors, rvFilters, saveBtn, seekbarEraseSize,
                    seekbarPenSize, toolbar, tvEraserSizeValue, tvPenSizeValue);
            // The inflated tree becomes the activity's content only at this point, after all
            // lookups have passed.
            setContentView(rootLayout);

            // When inAppPurchased is true the banner is never attached. Calling removeView with a
            // view that is not a child leaves the container unchanged.
            if (!AppControllerZ.inAppPurchased) {
                binding.adViewContainer.addView(adView);
            } else {
                binding.adViewContainer.removeView(adView);
            }
            // setupToolbar comes from MainActivity. The navigation listener set on the next line
            // replaces any navigation click handler it may have installed, because a toolbar keeps
            // only one.
            setupToolbar(binding.toolbar);
            binding.toolbar.setNavigationOnClickListener(new EditSignsBackListener(this));
            filterRunner = new ImageFilterRunner();
            // Glide loads the path asynchronously and delivers the decoded Bitmap to
            // EditSignsImageTarget, which is given this activity. When imagePath is null no load
            // starts and the background stays as the layout defines it.
            if (imagePath != null) {
                RequestBuilder<Bitmap> bitmapRequest = Glide.with(selfActivity).asBitmap().load(imagePath);
                bitmapRequest.into(new EditSignsImageTarget(this));
            }
            // The canvas is sized to its content and centred in relParent. Because it is added
            // last, it is drawn above the views relParent already holds.
            signatureView = new BrushEraserCanvas(this);
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
            binding.relParent.addView(signatureView, layoutParams);
            // These are the starting brush settings, installed on the canvas before any tap. The
            // first stroke is black with mode 1, the same value that tool 2 and most pen
            // buttons restore.
            shapeBuilder = new ShapeBuilder();
            // Resolves the black colour resource to the ARGB int that ShapeBuilder stores in its
            // color field.
            int currentColor = getResources().getColor(R.color.black);
            shapeBuilder.color = currentColor;
            shapeBuilder.mode = 1;
            // The canvas is given the builder before any touch can reach it. Colour choices later
            // pass the builder again after changing it, while pen-style taps only change its
            // fields.
            signatureView.setShapeBuilder(shapeBuilder);
            // Every tool, pen, erase-all and save button uses this activity as its listener, and
            // onClick tells them apart by view id.
            binding.button1.setOnClickListener(this);
            binding.button2.setOnClickListener(this);
            binding.button3.setOnClickListener(this);
            binding.button4.setOnClickListener(this);
            binding.button5.setOnClickListener(this);
            binding.button6.setOnClickListener(this);

            binding.penBtn0.setOnClickListener(this);
            binding.penBtn1.setOnClickListener(this);
            binding.penBtn2.setOnClickListener(this);
            binding.penBtn3.setOnClickListener(this);
            binding.penBtn4.setOnClickListener(this);
            binding.penBtn5.setOnClickListener(this);
            binding.penBtn6.setOnClickListener(this);
            binding.eraseAllBtn.setOnClickListener(this);
            binding.saveBtn.setOnClickListener(this);
            // Entry 0 of this list is never applied as a colour, because onItemSelected sends
            // index 0 to the custom picker.
            colorItems = MainActivity.loadColorList(selfContext);
            // This activity is passed as the EditorEventListener, so a tap in the colour list
            // arrives in onItemSelected with the tapped position.
            ColorAdapter colorAdapter = new ColorAdapter(selfContext, colorItems, this);
            binding.rvColors.setAdapter(colorAdapter);
            // The erase-size bar gets EditSignsBrushSeekListener and the pen-size bar gets
            // EditSignsOpacitySeekListener. Each receives this activity rather than a reference to
            // a particular view.
            binding.seekbarEraseSize.setOnSeekBarChangeListener(new EditSignsBrushSeekListener(this));
            binding.seekbarPenSize.setOnSeekBarChangeListener(new EditSignsOpacitySeekListener(this));
            // This return skips the throw below. The throw is reached only through a break out of
            // the lookup block.
            return;
        }
        // getResourceName turns the int id held in missingId into its resource name, so the
        // message names the view that was not found.
        String message = "Missing required view with ID: ".concat(rootView.getResources().getResourceName(missingId));
        // The exception leaves onCreate before setContentView has run. No listener is set and
        // binding stays null.
        throw new NullPointerException(message);
    }

    @Override
    public void onClick(View view) {
        // Each branch matches one id, and an id with no branch does nothing. Tools 1 to 5 each
        // show exactly one of the five panels and hide the other four; tool 6 hides all five.
        int viewId = view.getId();
        if (viewId == R.id.button1) {
            highlightTool(1);
            // Tool 1 shows the filters panel and leaves the canvas's draw and erase state as they
            // were.
            animateGroupVisibility(binding.constraintFilters, true);
            animateGroupVisibility(binding.constraintSeekbarSize, false);
            animateGroupVisibility(binding.constraintColors, false);
            animateGroupVisibility(binding.constraintEraser, false);
            animateGroupVisibility(binding.constraintBrushOptions, false);
        } else if (viewId == R.id.button2) {
            highlightTool(2);
            animateGroupVisibility(binding.constraintBrushOptions, true);
            animateGroupVisibility(binding.constraintFilters, false);
            animateGroupVisibility(binding.constraintSeekbarSize, false);
            animateGroupVisibility(binding.constraintColors, false);
            animateGroupVisibility(binding.constraintEraser, false);
            // Choosing the brush tool reactivates drawing and resets mode. The neon, glow,
            // dotted and cap settings from the last pen button are kept.
            signatureView.setDrawEnabled(true);
            shapeBuilder.mode = 1;
        } else if (viewId == R.id.button3) {
            highlightTool(3);
            // Tool 3 shows the colour panel. The colour picked there is applied in onItemSelected,
            // not in this method.
            animateGroupVisibility(binding.constraintColors, true);
            animateGroupVisibility(binding.constraintFilters, false);
            animateGroupVisibility(binding.constraintSeekbarSize, false);
            animateGroupVisibility(binding.constraintEraser, false);
            animateGroupVisibility(binding.constraintBrushOptions, false);
        } else if (viewId == R.id.button4) {
            highlightTool(4);
            // Tool 4 shows the seekbar-size panel. Like tools 1 and 3, it changes no canvas or
            // builder state.
            animateGroupVisibility(binding.constraintSeekbarSize, true);
            animateGroupVisibility(binding.constraintFilters, false);
            animateGroupVisibility(binding.constraintColors, false);
            animateGroupVisibility(binding.constraintEraser, false);
            animateGroupVisibility(binding.constraintBrushOptions, false);
        } else if (viewId == R.id.button5) {
            highlightTool(5);
            // Tool 5 shows the eraser panel and, unlike the other tools, switches the canvas into
            // erasing.
            animateGroupVisibility(binding.constraintEraser, true);
            animateGroupVisibility(binding.constraintFilters, false);
            animateGroupVisibility(binding.constraintSeekbarSize, false);
            animateGroupVisibility(binding.constraintColors, false);
            animateGroupVisibility(binding.constraintBrushOptions, false);
            // Both erasing and eraserActive are set, and neon and glow are turned off on the
            // shared builder. No branch in this class sets erasing or eraserActive back to false
            // directly; tool 2, pens 0, 1, 2 and 5 and colour choices call setDrawEnabled(true)
            // instead.
            if (signatureView != null && shapeBuilder != null) {
                signatureView.erasing = true;
                signatureView.eraserActive = true;
                shapeBuilder.setNeon(false);
                shapeBuilder.setGlow(false);
            }
        } else if (viewId == R.id.button6) {
            // Tool 6 highlights its own button and closes every panel.
            highlightTool(6);
            animateGroupVisibility(binding.constraintFilters, false);
            animateGroupVisibility(binding.constraintSeekbarSize, false);
            animateGroupVisibility(binding.constraintColors, false);
            animateGroupVisibility(binding.constraintEraser, false);
            animateGroupVisibility(binding.constraintBrushOptions, false);
            // Clears the canvas's strokes, then puts the stored original bitmap back into
            // imageViewBg. When no original bitmap is held, the background is left as it is.
            if (signatureView != null) {
                signatureView.clear();
            }
            if (originalBitmap != null) {
                binding.imageViewBg.setImageBitmap(originalBitmap);
            }
        } else if (viewId == R.id.penBtn_0) {
            // Pens 0, 1 and 2 share one reset: neon, glow and dotted off, mode 1 and drawing
            // enabled. They differ only in cap. BUTT ends a stroke flat at its end point, ROUND
            // adds a half circle, and SQUARE extends the end by half the stroke width.
            shapeBuilder.setNeon(false);
            shapeBuilder.setGlow(false);
            shapeBuilder.dotted = false;
            shapeBuilder.mode = 1;
            // Each pen branch also changes button2's icon and label to show the chosen style. This
            // relies on button2 having an ImageView at child 0 and a TextView at child 1.
            signatureView.setBrushCap(Paint.Cap.BUTT);
            signatureView.setDrawEnabled(true);
            ((ImageView) binding.button2.getChildAt(0)).setImageResource(R.drawable.brush_plain);
            ((TextView) binding.button2.getChildAt(1)).setText("Pen");
        } else if (viewId == R.id.penBtn_1) {
            shapeBuilder.setNeon(false);
            shapeBuilder.setGlow(false);
            shapeBuilder.dotted = false;
            // The cap is set before mode here, unlike pens 0 and 2. The two calls touch different
            // objects, so their order has no effect.
            signatureView.setBrushCap(Paint.Cap.ROUND);
            shapeBuilder.mode = 1;
            signatureView.setDrawEnabled(true);
            ((ImageView) binding.button2.getChildAt(0)).setImageResource(R.drawable.brush_icon);
            ((TextView) binding.button2.getChildAt(1)).setText("Round");
        } else if (viewId == R.id.penBtn_2) {
            shapeBuilder.setNeon(false);
            shapeBuilder.setGlow(false);
            shapeBuilder.dotted = false;
            shapeBuilder.mode = 1;
            // SQUARE is the widest of the three caps. For example, with a 10 pixel stroke each end
            // reaches 5 pixels past its end point.
            signatureView.setBrushCap(Paint.Cap.SQUARE);
            signatureView.setDrawEnabled(true);
            ((ImageView) binding.button2.getChildAt(0)).setImageResource(R.drawable.pen_cut);
            ((TextView) binding.button2.getChildAt(1)).setText("Cut");
        } else if (viewId == R.id.penBtn_3) {
            // This only turns neon on. Glow, dotted and mode stay as they were, so neon can
            // combine with an earlier glow or dotted choice.
            shapeBuilder.setNeon(true);
            ((ImageView) binding.button2.getChildAt(0)).setImageResource(R.drawable.pen_neon);
            ((TextView) binding.button2.getChildAt(1)).setText("Neon");
        } else if (viewId == R.id.penBtn_4) {
            // Glow is turned on with a fixed yellow glow colour, whatever the stroke colour is.
            // Like neon, it leaves dotted, mode and neon as they were.
            shapeBuilder.setGlow(true);
            shapeBuilder.glowColor = Color.YELLOW;
            ((ImageView) binding.button2.getChildAt(0)).setImageResource(R.drawable.pen_glow);
            ((TextView) binding.button2.getChildAt(1)).setText("Glow");
        } else if (viewId == R.id.penBtn_5) {
            // Pencil is the plain reset plus a fixed width of 2. It keeps whatever cap an earlier
            // pen button set, and no other branch in this class sets strokeWidth, so later pen
            // taps here keep the width at 2.
            shapeBuilder.setNeon(false);
            shapeBuilder.setGlow(false);
            shapeBuilder.dotted = false;
            shapeBuilder.mode = 1;
            shapeBuilder.strokeWidth = 2f;
            signatureView.setDrawEnabled(true);
            ((ImageView) binding.button2.getChildAt(0)).setImageResource(R.drawable.pencil);
            ((TextView) binding.button2.getChildAt(1)).setText("Pencil");
        } else if (viewId == R.id.penBtn_6) {
            // Dotted keeps neon and glow as they were but resets mode to 1. Like neon and glow, it
            // does not call setDrawEnabled.
            shapeBuilder.dotted = true;
            shapeBuilder.mode = 1;
            // Enlarges its own button to 1.1 times its size. No code in this class sets that scale
            // back.
            binding.penBtn6.setScaleX(1.1F);
            binding.penBtn6.setScaleY(1.1F);
            ((ImageView) binding.button2.getChildAt(0)).setImageResource(R.drawable.dotted_icon);
            ((TextView) binding.button2.getChildAt(1)).setText("Dotted");
        } else if (viewId == R.id.eraseAllBtn) {
            // Erase-all only clears the canvas strokes. Unlike tool 6, it leaves the background
            // image, the panels and the highlighted tool unchanged.
            signatureView.clear();
        } else if (viewId == R.id.saveBtn) {
            // The snapshot is taken from relMainParent, the outer container, rather than from the
            // canvas alone. The resulting bitmap is handed to the inherited save-options dialog.
            Bitmap bitmap = MainActivity.captureCroppedView(binding.relMainParent);
            showSaveOptionsDialog(selfContext, bitmap);
        }
    }

    /**
     * Restyles the six tool buttons so that one stands out. Indices 1 to 6 give that button alpha
     * 1 and primaryColor on its icon and label, and give the others alpha 0.5 and blackColor.
     * Index 7 gives all six alpha 1 and black, and any other value changes nothing. SRC_IN keeps
     * each icon's shape but replaces its colour with the tint. Both colours are inherited fields.
     */
    public final void highlightTool(int toolIndex) {
        switch (toolIndex) {
            // Only this case sets scale: 1 for button 1 and 0.9 for the rest. For example, after
            // tool 1 and then tool 3, buttons 2 to 6 still sit at 0.9, because cases 2 to 7 never
            // touch scale.
            case 1:
                binding.button1.setAlpha(1.0F);
                binding.button2.setAlpha(0.5F);
                binding.button3.setAlpha(0.5F);
                binding.button4.setAlpha(0.5F);
                binding.button5.setAlpha(0.5F);
                binding.button6.setAlpha(0.5F);
                binding.button1.setScaleX(1.0F);
                binding.button1.setScaleY(1.0F);
                binding.button2.setScaleX(0.9F);
                binding.button2.setScaleY(0.9F);
                binding.button3.setScaleX(0.9F);
                binding.button3.setScaleY(0.9F);
                binding.button4.setScaleX(0.9F);
                binding.button4.setScaleY(0.9F);
                binding.button5.setScaleX(0.9F);
                binding.button5.setScaleY(0.9F);
                binding.button6.setScaleX(0.9F);
                binding.button6.setScaleY(0.9F);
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
            // From here on each case differs only in which button receives alpha 1 and
            // primaryColor. The unchosen buttons always get alpha 0.5 and blackColor.
            case 2:
                binding.button1.setAlpha(0.5F);
                binding.button2.setAlpha(1.0F);
                binding.button3.setAlpha(0.5F);
                binding.button4.setAlpha(0.5F);
                binding.button5.setAlpha(0.5F);
                binding.button6.setAlpha(0.5F);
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
                binding.button1.setAlpha(0.5F);
                binding.button2.setAlpha(0.5F);
                binding.button3.setAlpha(1.0F);
                binding.button4.setAlpha(0.5F);
                binding.button5.setAlpha(0.5F);
                binding.button6.setAlpha(0.5F);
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
                binding.button1.setAlpha(0.5F);
                binding.button2.setAlpha(0.5F);
                binding.button3.setAlpha(0.5F);
                binding.button4.setAlpha(1.0F);
                binding.button5.setAlpha(0.5F);
                binding.button6.setAlpha(0.5F);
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
                binding.button1.setAlpha(0.5F);
                binding.button2.setAlpha(0.5F);
                binding.button3.setAlpha(0.5F);
                binding.button4.setAlpha(0.5F);
                binding.button5.setAlpha(1.0F);
                binding.button6.setAlpha(0.5F);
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
                binding.button1.setAlpha(0.5F);
                binding.button2.setAlpha(0.5F);
                binding.button3.setAlpha(0.5F);
                binding.button4.setAlpha(0.5F);
                binding.button5.setAlpha(0.5F);
                binding.button6.setAlpha(1.0F);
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
            // Case 7 is a state with no highlight, where every button is fully opaque and black.
            // No call in this class passes 7.
            case 7:
                binding.button1.setAlpha(1.0F);
                binding.button2.setAlpha(1.0F);
                binding.button3.setAlpha(1.0F);
                binding.button4.setAlpha(1.0F);
                binding.button5.setAlpha(1.0F);
                binding.button6.setAlpha(1.0F);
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

    // Index 0 opens the custom colour picker; other indices pick from the preset list.
    @Override
    public final void onItemSelected(int colorIndex) {
        // The picker always opens on black, not on the current stroke colour. The alpha slider
        // is turned off here.
        if (colorIndex == 0) {
            // Every picker option is assigned on the builder before the dialog is constructed from
            // it. The button titles are fixed English strings.
            ColorPickerDialog.Builder builder = new ColorPickerDialog.Builder(selfActivity);
            builder.initialColor = selfActivity.getResources().getColor(R.color.black);
            builder.enableBrightness = true;
            builder.enableAlpha = false;
            builder.okTitle = "Choose";
            builder.cancelTitle = "Cancel";
            builder.showIndicator = true;
            builder.showValue = false;
            ColorPickerDialog colorPickerDialog = new ColorPickerDialog(builder);
            // The picker is shown against rvColors. A chosen colour goes through the same three
            // steps as a preset: set the color field, re-enable drawing and pass the builder to
            // the canvas again.
            colorPickerDialog.show(binding.rvColors, new ColorPickerDialog.ColorPickerListener() {
                @Override
                public final void onColorSelected(int color) {
                    // shapeBuilder is set in onCreate before the adapter exists, so this check
                    // fails only if that step did not run.
                    if (shapeBuilder != null) {
                        shapeBuilder.color = color;
                        signatureView.setDrawEnabled(true);
                        signatureView.setShapeBuilder(shapeBuilder);
                    }
                }
            });
        } else {
            // Example: tapping position 3 applies colorItems.get(3).color. A position outside the
            // list throws IndexOutOfBoundsException, so the adapter's item count must not exceed
            // colorItems.
            ColorItem selectedItem = colorItems.get(colorIndex);
            // A null entry in the list is skipped, and the stroke colour stays as it was.
            if (selectedItem != null) {
                if (shapeBuilder != null) {
                    shapeBuilder.color = selectedItem.color;
                    signatureView.setDrawEnabled(true);
                    signatureView.setShapeBuilder(shapeBuilder);
                }
            }
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Uses the DrawingArea from the layout, not the BrushEraserCanvas added in code.
        DrawingArea drawingArea = binding.drawingArea;
        // ensureReady runs before state is read. A null state is allowed and simply skips the
        // pause.
        drawingArea.signatureController.ensureReady();
        ToolState toolState = drawingArea.signatureController.state;
        if (toolState != null) {
            toolState.pause();
        }
    }

    @Override
    public final void onResume() {
        // Resuming restarts the drawing area first, then refreshes the engine and marks it
        // resumed. The tool state paused in onPause is not resumed directly here.
        super.onResume();
        binding.drawingArea.setupCanvas();
        DrawingArea drawingArea = binding.drawingArea;
        drawingArea.signatureController.ensureReady();
        // resumed is set only after ensureReady has run on the controller, the same order onPause
        // follows before reading state.
        drawingArea.signatureController.resumed = true;
    }
}
