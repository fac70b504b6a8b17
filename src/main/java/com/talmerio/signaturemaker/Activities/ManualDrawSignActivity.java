/*
 * Runs the signature drawing screen: onCreate looks up every view of the layout, puts a
 * BrushEraserCanvas at the centre of relParent and gives it a ShapeBuilder that holds pen color,
 * width, mode and effects. Clicks on tabs, pen styles, shapes, undo, redo, erase-all and save all
 * go to onClick, and color list taps go to onItemSelected; each one changes the shared builder or
 * the canvas's stroke stacks. A separate DrawingArea with its signatureController handles the
 * clear fade and the marker and quill brushes, and onResume and onPause prepare, resume and pause
 * it. Saving writes the canvas area as a PNG and, when another screen asked for a result, returns
 * its path as a Uri and finishes.
 */
package com.talmerio.signaturemaker.Activities;

import app.listeners.ManualDrawBackClickListener;
import app.listeners.ImageSelectionCallback;
import app.listeners.ManualDrawBrushSeekListener;
import app.listeners.ManualDrawOpacitySeekListener;

import app.editor.adapters.BackgroundAdapter;
import app.editor.adapters.ColorAdapter;

import app.layout.ActivityManualDrawSignBinding;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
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
import com.talmerio.signaturemaker.AdsNetwork.AppControllerZ;
import com.talmerio.signaturemaker.CustomClasses.DrawingArea;
import com.talmerio.signaturemaker.MainActivity;
import com.google.android.gms.ads.AdView;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.appbar.MaterialToolbar;

import java.util.ArrayList;
import java.util.List;
import java.util.Stack;

import drawing.AnimatedFadeRunner;
import effects.FadeSettings;
import brushes.BrushHolder;
import brushes.ToolState;
import drawingcontrol.ToolController;

import editor.BrushEraserCanvas;
import editor.HistoryListener;
import editor.PhotoEditorListener;
import editor.UndoRedoHandler;
import editor.ViewStack;

import shapes.ShapeBuilder;
import shapes.Stroke;

import colorpicker.ColorPickerDialog;

import callbacks.EditorEventListener;

import models.BackgroundItem;
import models.ColorItem;

/**
 * Acts as its own click listener for every tool button and as the EditorEventListener the color
 * adapter calls back with the tapped position.
 */
public class ManualDrawSignActivity extends MainActivity implements View.OnClickListener, EditorEventListener {

    /**
     * Adapter position that opens the color picker dialog instead of reading a preset from
     * colorList.
     */
    public static final int COLOR_PICKER_POSITION = 0;

    /**
     * Set from the "isStartForResult" intent extra; only when it is true does a save hand the path
     * back and finish the screen.
     */
    public boolean startedForResult;

    /**
     * Canvas created in onCreate and added to relParent; undo, redo, erase-all and every tool
     * option act on its stroke stacks and flags.
     */
    public BrushEraserCanvas drawingView;
    /**
     * Pen settings changed by the tool buttons and color choices; it starts as black, width 10 and
     * mode 1, and is handed to the canvas with setShapeBuilder.
     */
    public ShapeBuilder shapeBuilder;

    /**
     * Colors shown by the color adapter; an adapter position other than 0 indexes this list
     * directly, so the list and the adapter must keep the same order.
     */
    public ArrayList<ColorItem> colorList;

    /**
     * Both of these fields hold this same activity and are passed wherever an Activity or a
     * Context is needed.
     */
    public final ManualDrawSignActivity selfActivity = ManualDrawSignActivity.this;
    public final ManualDrawSignActivity selfContext = ManualDrawSignActivity.this;

    /**
     * Holds every view found in onCreate; all later methods reach views only through it, so none
     * of them may run before onCreate has set it.
     */
    public ActivityManualDrawSignBinding binding;


    /**
     * Builds the screen in this order: ad, view lookup, content view, canvas and pen, listeners,
     * color list, background list, seek bars. The binding has to exist before any step that
     * touches a view.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Clears the translucent status bar flag so the window does not draw under the status bar.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        // The banner is always created here; the purchase check below only decides whether it is
        // added to the container.
        AdView adView = AppControllerZ.createBannerAd(selfActivity, AppControllerZ.createBannerRequest(1));
        View rootView = getLayoutInflater().inflate(R.layout.activity_manual_draw_sign, null, false);

        // Look up every view of the layout; a missing one aborts with its resource name
        ActivityManualDrawSignBinding viewBinding = null;
        // Holds the ID being looked up, so after a break it names the view that was not found.
        int missingId;
        // Each failed lookup breaks out of this block and skips the binding constructor, which
        // leaves viewBinding null for the check below.
        lookup:
        {
            missingId = R.id.ad_view_container;
            FrameLayout adContainer = ViewBindings.findChildViewById(rootView, missingId);
            if (adContainer == null) break lookup;
            missingId = R.id.btnRedo;
            ImageView btnRedo = ViewBindings.findChildViewById(rootView, missingId);
            if (btnRedo == null) break lookup;
            missingId = R.id.btnUndo;
            ImageView btnUndo = ViewBindings.findChildViewById(rootView, missingId);
            if (btnUndo == null) break lookup;
            missingId = R.id.button1;
            LinearLayout button1 = ViewBindings.findChildViewById(rootView, missingId);
            if (button1 == null) break lookup;
            missingId = R.id.button2;
            LinearLayout button2 = ViewBindings.findChildViewById(rootView, missingId);
            if (button2 == null) break lookup;
            missingId = R.id.button3;
            LinearLayout button3 = ViewBindings.findChildViewById(rootView, missingId);
            if (button3 == null) break lookup;
            missingId = R.id.button4;
            LinearLayout button4 = ViewBindings.findChildViewById(rootView, missingId);
            if (button4 == null) break lookup;
            missingId = R.id.button5;
            LinearLayout button5 = ViewBindings.findChildViewById(rootView, missingId);
            if (button5 == null) break lookup;
            missingId = R.id.button6;
            LinearLayout button6 = ViewBindings.findChildViewById(rootView, missingId);
            if (button6 == null) break lookup;
            missingId = R.id.constraintBackgrounds;
            CardView constraintBackgrounds = ViewBindings.findChildViewById(rootView, missingId);
            if (constraintBackgrounds == null) break lookup;
            missingId = R.id.constraintBrushOptions;
            ConstraintLayout constraintBrushOptions = ViewBindings.findChildViewById(rootView, missingId);
            if (constraintBrushOptions == null) break lookup;
            missingId = R.id.constraintColors;
            CardView constraintColors = ViewBindings.findChildViewById(rootView, missingId);
            if (constraintColors == null) break lookup;
            missingId = R.id.constraintEraser;
            ConstraintLayout constraintEraser = ViewBindings.findChildViewById(rootView, missingId);
            if (constraintEraser == null) break lookup;
            missingId = R.id.constraintSeekbarSize;
            ConstraintLayout constraintSeekbarSize = ViewBindings.findChildViewById(rootView, missingId);
            if (constraintSeekbarSize == null) break lookup;
            missingId = R.id.constraintShapes;
            ConstraintLayout constraintShapes = ViewBindings.findChildViewById(rootView, missingId);
            if (constraintShapes == null) break lookup;
            missingId = R.id.drawingArea;
            DrawingArea drawingArea = ViewBindings.findChildViewById(rootView, missingId);
            if (drawingArea == null) break lookup;
            missingId = R.id.eraseAllBtn;
            LinearLayout eraseAllBtn = ViewBindings.findChildViewById(rootView, missingId);
            if (eraseAllBtn == null) break lookup;
            // mcv_edit_opt and penBtn_0 only have to exist; neither one is passed to the binding.
            missingId = R.id.mcv_edit_opt;
            if (ViewBindings.findChildViewById(rootView, missingId) == null) break lookup;
            missingId = R.id.penBtn_0;
            if (ViewBindings.findChildViewById(rootView, missingId) == null) break lookup;
            missingId = R.id.penBtn_1;
            LinearLayout penBtn1 = ViewBindings.findChildViewById(rootView, missingId);
            if (penBtn1 == null) break lookup;
            missingId = R.id.penBtn_2;
            LinearLayout penBtn2 = ViewBindings.findChildViewById(rootView, missingId);
            if (penBtn2 == null) break lookup;
            missingId = R.id.penBtn_3;
            LinearLayout penBtn3 = ViewBindings.findChildViewById(rootView, missingId);
            if (penBtn3 == null) break lookup;
            missingId = R.id.penBtn_4;
            LinearLayout penBtn4 = ViewBindings.findChildViewById(rootView, missingId);
            if (penBtn4 == null) break lookup;
            missingId = R.id.penBtn_5;
            LinearLayout penBtn5 = ViewBindings.findChildViewById(rootView, missingId);
            if (penBtn5 == null) break lookup;
            missingId = R.id.penBtn_6;
            LinearLayout penBtn6 = ViewBindings.findChildViewById(rootView, missingId);
            if (penBtn6 == null) break lookup;
            missingId = R.id.relParent;
            RelativeLayout relParent = ViewBindings.findChildViewById(rootView, missingId);
            if (relParent == null) break lookup;
            missingId = R.id.rvBackgrounds;
            RecyclerView rvBackgrounds = ViewBindings.findChildViewById(rootView, missingId);
            if (rvBackgrounds == null) break lookup;
            missingId = R.id.rv_colors;
            RecyclerView rvColors = ViewBindings.findChildViewById(rootView, missingId);
            if (rvColors == null) break lookup;
            missingId = R.id.saveBtn;
            ImageView saveBtn = ViewBindings.findChildViewById(rootView, missingId);
            if (saveBtn == null) break lookup;
            missingId = R.id.seekbarEraseSize;
            AppCompatSeekBar seekbarEraseSize = ViewBindings.findChildViewById(rootView, missingId);
            if (seekbarEraseSize == null) break lookup;
            missingId = R.id.seekbarPenSize;
            AppCompatSeekBar seekbarPenSize = ViewBindings.findChildViewById(rootView, missingId);
            if (seekbarPenSize == null) break lookup;
            missingId = R.id.shapeBtn_1;
            LinearLayout shapeBtn1 = ViewBindings.findChildViewById(rootView, missingId);
            if (shapeBtn1 == null) break lookup;
            missingId = R.id.shapeBtn_2;
            LinearLayout shapeBtn2 = ViewBindings.findChildViewById(rootView, missingId);
            if (shapeBtn2 == null) break lookup;
            missingId = R.id.shapeBtn_3;
            LinearLayout shapeBtn3 = ViewBindings.findChildViewById(rootView, missingId);
            if (shapeBtn3 == null) break lookup;
            missingId = R.id.shapeBtn_4;
            LinearLayout shapeBtn4 = ViewBindings.findChildViewById(rootView, missingId);
            if (shapeBtn4 == null) break lookup;
            missingId = R.id.shapeBtn_5;
            LinearLayout shapeBtn5 = ViewBindings.findChildViewById(rootView, missingId);
            if (shapeBtn5 == null) break lookup;
            missingId = R.id.shapeBtn_6;
            LinearLayout shapeBtn6 = ViewBindings.findChildViewById(rootView, missingId);
            if (shapeBtn6 == null) break lookup;
            missingId = R.id.toolbar;
            MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, missingId);
            if (toolbar == null) break lookup;
            missingId = R.id.tvEraserSizeValue;
            TextView tvEraserSizeValue = ViewBindings.findChildViewById(rootView, missingId);
            if (tvEraserSizeValue == null) break lookup;
            missingId = R.id.tvPenSizeValue;
            TextView tvPenSizeValue = ViewBindings.findChildViewById(rootView, missingId);
            if (tvPenSizeValue == null) break lookup;

            // The argument order has to match the ActivityManualDrawSignBinding constructor. The root cast
            // assumes the layout's root is a ConstraintLayout and throws ClassCastException
            // otherwise.
            viewBinding = new ActivityManualDrawSignBinding((ConstraintLayout) rootView, adContainer, btnRedo, btnUndo,
                    button1, button2, button3, button4, button5, button6,
                    constraintBackgrounds, constraintBrushOptions, constraintColors,
                    constraintEraser, constraintSeekbarSize, constraintShapes, drawingArea,
                    eraseAllBtn, penBtn1, penBtn2, penBtn3, penBtn4, penBtn5, penBtn6, relParent,
                    rvBackgrounds, rvColors, saveBtn, seekbarEraseSize, seekbarPenSize,
                    shapeBtn1, shapeBtn2, shapeBtn3, shapeBtn4, shapeBtn5, shapeBtn6, toolbar,
                    tvEraserSizeValue, tvPenSizeValue);
        }
        // A missing view stops onCreate here, with a message that names the resource ID kept in
        // missingId.
        if (viewBinding == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(missingId)));
        }
        binding = viewBinding;

        // Defaults to false, so a plain launch saves without returning a result.
        startedForResult = getIntent().getBooleanExtra("isStartForResult", false);
        setContentView(binding.rootView);

        // When inAppPurchased is true the banner is never added, so the container shows no ad.
        if (!AppControllerZ.inAppPurchased) {
            binding.adContainer.addView(adView);
        } else {
            binding.adContainer.removeView(adView);
        }

        // Drawing is turned on before the canvas is added, so it accepts strokes as soon as it
        // appears.
        drawingView = new BrushEraserCanvas(this);
        drawingView.setDrawEnabled(true);
        // Wrap-content size with CENTER_IN_PARENT keeps the canvas centred inside relParent, which
        // is the view the save later captures.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        binding.relParent.addView(drawingView, params);

        // Initialize ShapeBuilder
        shapeBuilder = new ShapeBuilder();
        int penColor = getResources().getColor(R.color.black);
        shapeBuilder.color = penColor;
        shapeBuilder.strokeWidth = 10f;
        shapeBuilder.mode = 1; // Use 1 for freehand

        // The canvas uses the builder's values from here on; every later tool change edits this
        // same builder field.
        drawingView.setShapeBuilder(shapeBuilder);
        setupToolbar(binding.toolbar);
        // The toolbar's back arrow is handled by its own listener and not by onClick.
        binding.toolbar.setNavigationOnClickListener(new ManualDrawBackClickListener(this));
        // Every tab, pen, shape, erase, undo, redo and save button sends its click to onClick,
        // which picks the branch by view ID.
        binding.button1.setOnClickListener(this);
        binding.button2.setOnClickListener(this);
        binding.button3.setOnClickListener(this);
        binding.button4.setOnClickListener(this);
        binding.button5.setOnClickListener(this);
        binding.button6.setOnClickListener(this);
        binding.penBtn1.setOnClickListener(this);
        binding.penBtn2.setOnClickListener(this);
        binding.penBtn3.setOnClickListener(this);
        binding.penBtn4.setOnClickListener(this);
        binding.penBtn5.setOnClickListener(this);
        binding.penBtn6.setOnClickListener(this);
        binding.shapeBtn1.setOnClickListener(this);
        binding.shapeBtn2.setOnClickListener(this);
        binding.shapeBtn3.setOnClickListener(this);
        binding.shapeBtn4.setOnClickListener(this);
        binding.shapeBtn5.setOnClickListener(this);
        binding.shapeBtn6.setOnClickListener(this);
        binding.eraseAllBtn.setOnClickListener(this);
        binding.btnUndo.setOnClickListener(this);
        binding.btnRedo.setOnClickListener(this);
        binding.saveBtn.setOnClickListener(this);

        // Loaded before the adapter is made, since the adapter and onItemSelected both index this
        // list.
        colorList = loadColorList(selfActivity);

        // Passing this activity as the callback routes color taps to onItemSelected.
        ColorAdapter colorAdapter = new ColorAdapter(selfActivity, colorList, this);
        binding.rvColors.setAdapter(colorAdapter);


        // One entry for each file in the assets folder "backgrounds", in the order
        // AssetManager.list returns them.
        ArrayList<BackgroundItem> backgrounds = new ArrayList<>();
        try {
            // list can return null, and the null check skips the loop, so the adapter then gets an
            // empty list.
            String[] files = selfActivity.getResources().getAssets().list("backgrounds");
            if (files != null) {
                for (int i = 0; i < files.length; i++) {
                    String path = "file:///android_asset/backgrounds/" + files[i];
                    backgrounds.add(new BackgroundItem(path));
                }
            }
        } catch (Exception e) {
            // If reading the assets fails, the entries added so far stay and the screen still
            // opens with that list.
            e.printStackTrace();
        }

        // The selection callback gets the same list, so a tapped position matches the entry the
        // adapter showed.
        BackgroundAdapter backgroundAdapter = new BackgroundAdapter(this.selfContext, backgrounds, new ImageSelectionCallback(this, backgrounds));
        binding.rvBackgrounds.setAdapter(backgroundAdapter);

        // The eraser size bar and the pen size bar each get their own listener, and both listeners
        // hold this activity.
        binding.seekbarEraseSize.setOnSeekBarChangeListener(new ManualDrawBrushSeekListener(this));
        binding.seekbarPenSize.setOnSeekBarChangeListener(new ManualDrawOpacitySeekListener(this));
    }


    /**
     * Prepares the signature canvas and its controller each time the screen comes back; onPause
     * reverses the last step.
     */
    @Override
    public final void onResume() {
        super.onResume();
        // The canvas is set up first so that ensureReady finds it in place.
        binding.drawingArea.setupCanvas();
        DrawingArea drawingArea = binding.drawingArea;
        drawingArea.signatureController.ensureReady();
        // Marked as resumed only after ensureReady has run.
        drawingArea.signatureController.resumed = true;
    }

    /**
     * To Clear all the edits of user as to start with a new one
     *
     * @param v - view clicked or not
     */
    public void onClearSelected(View v) {
        // Starts a 500 ms fade from opaque red to transparent red on the signature controller,
        // only when the controller is ready.
        ToolController controller = binding.drawingArea.signatureController;
        FadeSettings fadeSettings = controller.fadeAnimation.settings;
        // With zero delay the runner below is posted at once; any other delay would go to
        // postDelayed.
        fadeSettings.delay = 0;
        fadeSettings.duration = 500;
        if (controller.isReady) {
            // Fade from opaque red to fully transparent red
            int transparentRed = Color.argb(0, Color.red(Color.RED), Color.green(Color.RED), Color.blue(Color.RED));
            fadeSettings.startColor = Color.RED;
            fadeSettings.endColor = transparentRed;
            // True when the controller's current paint color is not red; that flag goes to
            // state.update before the fade starts.
            boolean colorChanged = controller.getPaintSettings().color != Color.RED;
            controller.state.update(colorChanged);
            // Checked again after state.update, and the fade runner is only restarted when the
            // controller is still ready.
            if (controller.isReady) {
                AnimatedFadeRunner runner = controller.fadeAnimation.runner;
                // Restarting at full alpha makes each clear run the whole fade from the start
                // color, even if an earlier fade was partly done.
                runner.alpha = 1.0f;
                runner.isRunning = false;
                // Removing pending posts of this runner first keeps only one run in the queue, so
                // quick repeated taps do not run the animation twice at the same time.
                runner.owner.view.removeCallbacks(runner);
                FadeSettings runnerSettings = runner.settings;
                int startDelay = runnerSettings.delay;
                // startTime is the current animation clock plus the delay; with delay 0 and a
                // clock of 1000 ms the fade counts from 1000 ms.
                runner.startTime = AnimationUtils.currentAnimationTimeMillis() + startDelay;
                runner.isRunning = true;
                ToolController runnerController = runner.owner;
                runnerController.state.onAnimationStart();
                int postDelay = runnerSettings.delay;
                View targetView = runnerController.view;
                // A zero delay posts the runner to run on the next frame; a positive delay such as
                // 200 waits 200 ms.
                if (postDelay == 0) {
                    targetView.post(runner);
                } else {
                    targetView.postDelayed(runner, postDelay);
                }
            }
        }
    }

    /**
     * Switches the drawing area to the marker brush
     *
     * @param v - view clicked or not
     */
    public void onMarkerSelected(View v) {
        DrawingArea drawingArea = binding.drawingArea;
        // The controller is prepared before its current style is read.
        drawingArea.signatureController.ensureReady();
        // The holder keeps each brush as its own field, and current is set to point at the marker
        // brush.
        BrushHolder brushes = drawingArea.signatureController.getPaintSettings().brushes;
        brushes.current = brushes.marker;
    }

    /**
     * Switches the drawing area to the quill brush
     *
     * @param v - view clicked or not
     */
    public void onQuillSelected(View v) {
        DrawingArea drawingArea = binding.drawingArea;
        // Same as the marker switch.
        drawingArea.signatureController.ensureReady();
        BrushHolder brushes = drawingArea.signatureController.getPaintSettings().brushes;
        // Same as the marker switch, but current is set to the quill brush.
        brushes.current = brushes.quill;
    }

    /**
     * Gets a tapped color position: 0 opens the picker, any other value applies the matching
     * preset to the pen.
     */
    @Override
    public final void onItemSelected(int adapterPosition) {
        // Position 0 never reads colorList, so whatever colorList holds at index 0 is not used as
        // a color.
        if (adapterPosition == COLOR_PICKER_POSITION) {

            ColorPickerDialog.Builder builder = new ColorPickerDialog.Builder(selfContext);
            // The picker always opens on black, whatever color the pen has now.
            builder.initialColor = selfContext.getResources().getColor(R.color.black);
            builder.enableBrightness = true;
            // With alpha off the dialog shows no transparency control.
            builder.enableAlpha = false;
            builder.okTitle = "Choose";
            builder.cancelTitle = "Cancel";
            builder.showIndicator = true;
            builder.showValue = false;

            // The dialog is shown with rvColors as its anchor, and the chosen color reaches the
            // pen only through this callback; Cancel leaves the pen unchanged.
            new ColorPickerDialog(builder).show(binding.rvColors, new ColorPickerDialog.ColorPickerListener() {

                @Override
                public final void onColorSelected(int color) {
                    // Both branches set the builder's color, turn drawing back on and pass the
                    // builder to the canvas again, so the new color is used from the next stroke.
                    if (shapeBuilder != null) {
                        shapeBuilder.color = color;
                        drawingView.setDrawEnabled(true);
                        drawingView.setShapeBuilder(shapeBuilder);
                    }

                }
            });
        } else {
            // A position past the end of colorList makes get throw IndexOutOfBoundsException, and
            // the null check only covers a null entry inside the list.
            ColorItem colorItem = colorList.get(adapterPosition);
            if (colorItem != null) {
                if (shapeBuilder != null) {
                    shapeBuilder.color = colorItem.color;
                    drawingView.setDrawEnabled(true);
                    drawingView.setShapeBuilder(shapeBuilder);
                }
            }
        }
    }

    /**
     * Pauses the signature controller's state; ensureReady runs first so the state is read from a
     * prepared controller.
     */
    @Override
    public final void onPause() {
        super.onPause();
        DrawingArea drawingArea = binding.drawingArea;
        drawingArea.signatureController.ensureReady();
        ToolState toolState = drawingArea.signatureController.state;
        // A null state is skipped instead of paused.
        if (toolState != null) {
            toolState.pause();
        }
    }

    /**
     * Handles every button on the screen, matched by view ID. Tabs 1 to 6 show exactly one options
     * panel and hide the other five; pen buttons change the builder's effects and relabel tab 1;
     * shape buttons set the mode; the rest handle erase, undo, redo and save.
     */
    @Override
    public void onClick(View v) {
        // The six tab branches differ only in which panel gets true and in the index passed to
        // highlightTab.
        if (v.getId() == R.id.button1) {
            highlightTab(1);
            animateGroupVisibility(binding.constraintBrushOptions, true);
            animateGroupVisibility(binding.constraintSeekbarSize, false);
            animateGroupVisibility(binding.constraintColors, false);
            animateGroupVisibility(binding.constraintShapes, false);
            animateGroupVisibility(binding.constraintBackgrounds, false);
            animateGroupVisibility(binding.constraintEraser, false);

            // Going back to the brush tab turns drawing on again and puts the pen back in freehand
            // mode 1.
            drawingView.setDrawEnabled(true);
            shapeBuilder.mode = 1;
        } else if (v.getId() == R.id.button2) {
            highlightTab(2);
            animateGroupVisibility(binding.constraintBrushOptions, false);
            animateGroupVisibility(binding.constraintSeekbarSize, true);
            animateGroupVisibility(binding.constraintColors, false);
            animateGroupVisibility(binding.constraintShapes, false);
            animateGroupVisibility(binding.constraintBackgrounds, false);
            animateGroupVisibility(binding.constraintEraser, false);
        } else if (v.getId() == R.id.button3) {
            highlightTab(3);
            animateGroupVisibility(binding.constraintBrushOptions, false);
            animateGroupVisibility(binding.constraintSeekbarSize, false);
            animateGroupVisibility(binding.constraintColors, true);
            animateGroupVisibility(binding.constraintShapes, false);
            animateGroupVisibility(binding.constraintBackgrounds, false);
            animateGroupVisibility(binding.constraintEraser, false);
        } else if (v.getId() == R.id.button4) {
            highlightTab(4);
            animateGroupVisibility(binding.constraintColors, false);
            animateGroupVisibility(binding.constraintBrushOptions, false);
            animateGroupVisibility(binding.constraintSeekbarSize, false);
            animateGroupVisibility(binding.constraintShapes, false);
            animateGroupVisibility(binding.constraintBackgrounds, false);
            animateGroupVisibility(binding.constraintEraser, true);

            // The eraser tab sets both erase flags on the canvas and turns off neon and glow, so
            // the eraser strokes carry no effect.
            if (drawingView != null && shapeBuilder != null) {
                drawingView.erasing = true;
                drawingView.eraserActive = true;
                shapeBuilder.setNeon(false);
                shapeBuilder.setGlow(false);
            }
        } else if (v.getId() == R.id.button5) {
            highlightTab(5);
            animateGroupVisibility(binding.constraintBrushOptions, false);
            animateGroupVisibility(binding.constraintSeekbarSize, false);
            animateGroupVisibility(binding.constraintColors, false);
            animateGroupVisibility(binding.constraintShapes, true);
            animateGroupVisibility(binding.constraintBackgrounds, false);
            animateGroupVisibility(binding.constraintEraser, false);
        } else if (v.getId() == R.id.button6) {
            highlightTab(6);
            animateGroupVisibility(binding.constraintBrushOptions, false);
            animateGroupVisibility(binding.constraintSeekbarSize, false);
            animateGroupVisibility(binding.constraintColors, false);
            animateGroupVisibility(binding.constraintShapes, false);
            animateGroupVisibility(binding.constraintBackgrounds, true);
            animateGroupVisibility(binding.constraintEraser, false);
        } else if (v.getId() == R.id.penBtn_1) {
            // Pen
            shapeBuilder.setNeon(false);
            shapeBuilder.setGlow(false);
            shapeBuilder.mode = 1;
            shapeBuilder.dotted = false;
            // Pen and Cut clear neon, glow and dotting and return to freehand; they differ only in
            // the line cap, round for Pen and square for Cut.
            drawingView.setBrushCap(Paint.Cap.ROUND);
            drawingView.setDrawEnabled(true);
            ((ImageView) binding.button1.getChildAt(0)).setImageResource(R.drawable.brush_icon);
            ((TextView) binding.button1.getChildAt(1)).setText("Pen");
        } else if (v.getId() == R.id.penBtn_2) {
            // Cut
            shapeBuilder.setNeon(false);
            shapeBuilder.setGlow(false);
            shapeBuilder.mode = 1;
            shapeBuilder.dotted = false;
            // A square cap makes stroke ends flat and square in place of the round ends that Pen
            // uses.
            drawingView.setBrushCap(Paint.Cap.SQUARE);
            drawingView.setDrawEnabled(true);
            ((ImageView) binding.button1.getChildAt(0)).setImageResource(R.drawable.pen_cut);
            ((TextView) binding.button1.getChildAt(1)).setText("Cut");
        } else if (v.getId() == R.id.penBtn_3) {
            // Neon
            shapeBuilder.setNeon(true);
            ((ImageView) binding.button1.getChildAt(0)).setImageResource(R.drawable.pen_neon);
            ((TextView) binding.button1.getChildAt(1)).setText("Neon");
        } else if (v.getId() == R.id.penBtn_4) {
            // Glow
            shapeBuilder.setGlow(true);
            // Glow is turned on with yellow as its color; neon, dotting and mode keep their
            // current values.
            shapeBuilder.glowColor = Color.YELLOW;
            ((ImageView) binding.button1.getChildAt(0)).setImageResource(R.drawable.pen_glow);
            ((TextView) binding.button1.getChildAt(1)).setText("Glow");
        } else if (v.getId() == R.id.penBtn_5) {
            shapeBuilder.setNeon(false);
            shapeBuilder.setGlow(false);
            shapeBuilder.mode = 1;
            // Pencil is the only pen option that sets width, to 5; the width then stays 5 when
            // another pen option is picked.
            shapeBuilder.strokeWidth = 5.0f;
            shapeBuilder.dotted = false;
            drawingView.setDrawEnabled(true);
            ((ImageView) binding.button1.getChildAt(0)).setImageResource(R.drawable.pencil);
            ((TextView) binding.button1.getChildAt(1)).setText("Pencil");
        } else if (v.getId() == R.id.penBtn_6) {
            // Dotted
            shapeBuilder.mode = 1;
            // Dotted sets only the dotting and freehand mode, so any neon or glow already on stays
            // on.
            shapeBuilder.dotted = true;
            // Enlarges the Dotted button by 10 percent.
            binding.penBtn6.setScaleX(1.1f);
            binding.penBtn6.setScaleY(1.1f);
            ((ImageView) binding.button1.getChildAt(0)).setImageResource(R.drawable.dotted_icon);
            ((TextView) binding.button1.getChildAt(1)).setText("Dotted");
        } else if (v.getId() == R.id.shapeBtn_1) {
            // The six shape buttons set modes 4, 2, 3, 5, 6 and 7, in that button order; mode 1 is
            // freehand, and only the freehand buttons set it back.
            shapeBuilder.mode = 4;
        } else if (v.getId() == R.id.shapeBtn_2) {
            shapeBuilder.mode = 2;
        } else if (v.getId() == R.id.shapeBtn_3) {
            shapeBuilder.mode = 3;
        } else if (v.getId() == R.id.shapeBtn_4) {
            shapeBuilder.mode = 5;
        } else if (v.getId() == R.id.shapeBtn_5) {
            shapeBuilder.mode = 6;
        } else if (v.getId() == R.id.shapeBtn_6) {
            shapeBuilder.mode = 7;
        } else if (v.getId() == R.id.eraseAllBtn) {
            // Erase-all calls the canvas's clear; it does not touch the view history that undo and
            // redo use.
            drawingView.clear();
        } else if (v.getId() == R.id.btnUndo) {
            // Undo moves the last drawn stroke onto redoStrokes; when the builder's
            // drawsExtraStroke flag is set, the last extra stroke goes on top of it, which is the
            // order that redo expects.
            if (drawingView != null) {
                Stack<Stroke> drawnStrokes = drawingView.drawnStrokes;
                if (!drawnStrokes.empty()) {
                    Stack<Stroke> redoStrokes = drawingView.redoStrokes;
                    redoStrokes.push(drawnStrokes.pop());
                    // Some strokes are drawn together with an extra one that is undone with them
                    if (drawingView.shapeBuilder.drawsExtraStroke) {
                        Stack<Stroke> extraStrokes = drawingView.extraStrokes;
                        if (!extraStrokes.isEmpty()) {
                            redoStrokes.push(extraStrokes.pop());
                        }
                    }
                    drawingView.invalidate();
                }
                // Whether or not a stroke was undone, the view history also drops its last added
                // view.
                HistoryListener historyListener = drawingView.historyListener;
                if (historyListener != null) {
                    UndoRedoHandler handler = (UndoRedoHandler) historyListener;
                    ViewStack viewStack = handler.viewStack;
                    List<View> addedViews = viewStack.addedViews;
                    // An empty view history is skipped, but onViewRemoved below is still called.
                    if (addedViews.size() > 0) {
                        View removedView = addedViews.remove(addedViews.size() - 1);
                        // The canvas is never removed from its parent, because its strokes are
                        // undone through the stacks; any other view is taken off the screen.
                        if (!(removedView instanceof BrushEraserCanvas)) {
                            handler.parentView.removeView(removedView);
                        }
                        // Each view taken from addedViews goes onto redoViews, the canvas
                        // included.
                        viewStack.redoViews.push(removedView);
                    }
                    // The editor listener hears of a removal each time undo reaches this point
                    // with a history listener, even when no view was removed.
                    PhotoEditorListener editorListener = handler.editorListener;
                    if (editorListener != null) {
                        editorListener.onViewRemoved();
                    }
                }
            }
        } else if (v.getId() == R.id.btnRedo) {
            // Example with drawsExtraStroke set: drawnStrokes [A, B] and extraStrokes [X] become,
            // after undo, redoStrokes [B, X]; redo then moves X back to extraStrokes and B back to
            // drawnStrokes.
            if (drawingView != null) {
                Stack<Stroke> redoStrokes = drawingView.redoStrokes;
                if (!redoStrokes.empty()) {
                    // Redo takes back what undo pushed last first: the extra stroke onto
                    // extraStrokes, then the stroke under it onto drawnStrokes, and adds the
                    // canvas to the view history again.
                    if (drawingView.shapeBuilder.drawsExtraStroke) {
                        Stack<Stroke> extraStrokes = drawingView.extraStrokes;
                        // The size check leaves a single remaining stroke for drawnStrokes instead
                        // of moving it to extraStrokes.
                        if (redoStrokes.size() > 1) {
                            extraStrokes.push(redoStrokes.pop());
                        }
                    }
                    // Runs for every redo with a non-empty stack, whether or not an extra stroke
                    // was moved just before.
                    drawingView.drawnStrokes.push(redoStrokes.pop());
                    drawingView.invalidate();
                }
                // The canvas is added to the view history again whenever there is a history
                // listener, even when redoStrokes was empty.
                HistoryListener historyListener = drawingView.historyListener;
                if (historyListener != null) {
                    ((UndoRedoHandler) historyListener).onViewAdded(drawingView);
                }
            }
        } else if (v.getId() == R.id.saveBtn) {
            // Captures relParent, the parent that holds the canvas, as a bitmap outside the try,
            // so a failed capture shows no failure message.
            Bitmap imgBitmap = captureCroppedView(binding.relParent);
            try {
                // Android 10 (Q) and later save through MediaStore; older versions need storage
                // permission and write to a folder.
                int sdk = Build.VERSION.SDK_INT;
                String savedPath;
                if (sdk >= Build.VERSION_CODES.Q) {
                    // PNG is lossless, so the quality of 100 has no effect on the file.
                    savedPath = saveBitmapToMediaStore(100, selfActivity, Bitmap.CompressFormat.PNG, imgBitmap, folderName);
                } else if (requestStoragePermission(selfActivity)) {
                    savedPath = saveBitmapToFolder(100, selfActivity, Bitmap.CompressFormat.PNG, imgBitmap, folderName);
                } else {
                    // Without permission the path stays null, which a result-started screen
                    // reports as a failure.
                    savedPath = null;
                }

                // Only a screen started for a result returns the path, parsed as a Uri, and
                // finishes. Otherwise the screen stays open and no failure message is shown.
                // An exception shows the failure message.
                if (startedForResult) {
                    if (savedPath != null) {
                        Intent returnIntent = new Intent();
                        Uri uri = Uri.parse(savedPath);
                        returnIntent.setData(uri);
                        setResult(RESULT_OK, returnIntent);
                        finish();
                    } else {
                        showToast("Failed! some error occurred please try again");
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                showToast("Failed! some error occurred please try again");
            }
        }
    }


    /**
     * Marks tab index 1 to 6 as selected: that button gets full alpha and the active color on its
     * icon and label, the other five get half alpha and the inactive color. Index 7 makes all tabs
     * fully opaque and all of them inactive in color; any other index returns with nothing
     * changed.
     */
    public final void highlightTab(int index) {
        switch (index) {
            // Only case 1 sets scale: tab 1 at full size and the others at 90 percent. The other
            // cases leave scale as it was.
            case 1:
                binding.button1.setAlpha(1f);
                binding.button2.setAlpha(0.5f);
                binding.button3.setAlpha(0.5f);
                binding.button4.setAlpha(0.5f);
                binding.button5.setAlpha(0.5f);
                binding.button6.setAlpha(0.5f);
                binding.button1.setScaleX(1f);
                binding.button1.setScaleY(1f);
                binding.button2.setScaleX(0.9f);
                binding.button2.setScaleY(0.9f);
                binding.button3.setScaleX(0.9f);
                binding.button3.setScaleY(0.9f);
                binding.button4.setScaleX(0.9f);
                binding.button4.setScaleY(0.9f);
                binding.button5.setScaleX(0.9f);
                binding.button5.setScaleY(0.9f);
                binding.button6.setScaleX(0.9f);
                binding.button6.setScaleY(0.9f);
                break;
            case 2:
                binding.button1.setAlpha(0.5f);
                binding.button2.setAlpha(1f);
                binding.button3.setAlpha(0.5f);
                binding.button4.setAlpha(0.5f);
                binding.button5.setAlpha(0.5f);
                binding.button6.setAlpha(0.5f);
                break;
            case 3:
                binding.button1.setAlpha(0.5f);
                binding.button2.setAlpha(0.5f);
                binding.button3.setAlpha(1f);
                binding.button4.setAlpha(0.5f);
                binding.button5.setAlpha(0.5f);
                binding.button6.setAlpha(0.5f);
                break;
            case 4:
                binding.button1.setAlpha(0.5f);
                binding.button2.setAlpha(0.5f);
                binding.button3.setAlpha(0.5f);
                binding.button4.setAlpha(1f);
                binding.button5.setAlpha(0.5f);
                binding.button6.setAlpha(0.5f);
                break;
            case 5:
                binding.button1.setAlpha(0.5f);
                binding.button2.setAlpha(0.5f);
                binding.button3.setAlpha(0.5f);
                binding.button4.setAlpha(0.5f);
                binding.button5.setAlpha(1f);
                binding.button6.setAlpha(0.5f);
                break;
            case 6:
                binding.button1.setAlpha(0.5f);
                binding.button2.setAlpha(0.5f);
                binding.button3.setAlpha(0.5f);
                binding.button4.setAlpha(0.5f);
                binding.button5.setAlpha(0.5f);
                binding.button6.setAlpha(1f);
                break;
            // Index 7 matches no button in the color step below, so all six get the inactive
            // color.
            case 7:
                binding.button1.setAlpha(1f);
                binding.button2.setAlpha(1f);
                binding.button3.setAlpha(1f);
                binding.button4.setAlpha(1f);
                binding.button5.setAlpha(1f);
                binding.button6.setAlpha(1f);
                break;
            // Returns before the color step, so an index outside 1 to 7 changes neither alpha nor
            // color.
            default:
                return;
        }
        // The selected tab gets the active color, every other tab the inactive one
        ((ImageView) binding.button1.getChildAt(0)).setColorFilter(index == 1 ? activeColor : inactiveColor, PorterDuff.Mode.SRC_IN);
        ((TextView) binding.button1.getChildAt(1)).setTextColor(index == 1 ? activeColor : inactiveColor);
        ((ImageView) binding.button2.getChildAt(0)).setColorFilter(index == 2 ? activeColor : inactiveColor, PorterDuff.Mode.SRC_IN);
        ((TextView) binding.button2.getChildAt(1)).setTextColor(index == 2 ? activeColor : inactiveColor);
        ((ImageView) binding.button3.getChildAt(0)).setColorFilter(index == 3 ? activeColor : inactiveColor, PorterDuff.Mode.SRC_IN);
        ((TextView) binding.button3.getChildAt(1)).setTextColor(index == 3 ? activeColor : inactiveColor);
        ((ImageView) binding.button4.getChildAt(0)).setColorFilter(index == 4 ? activeColor : inactiveColor, PorterDuff.Mode.SRC_IN);
        ((TextView) binding.button4.getChildAt(1)).setTextColor(index == 4 ? activeColor : inactiveColor);
        ((ImageView) binding.button5.getChildAt(0)).setColorFilter(index == 5 ? activeColor : inactiveColor, PorterDuff.Mode.SRC_IN);
        ((TextView) binding.button5.getChildAt(1)).setTextColor(index == 5 ? activeColor : inactiveColor);
        ((ImageView) binding.button6.getChildAt(0)).setColorFilter(index == 6 ? activeColor : inactiveColor, PorterDuff.Mode.SRC_IN);
        ((TextView) binding.button6.getChildAt(1)).setTextColor(index == 6 ? activeColor : inactiveColor);
    }
}
