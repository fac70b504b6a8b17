/*
 * Runs an image stamping screen: it inflates and binds the layout, lets the user pick an image,
 * shows one tool panel at a time and captures the edited view for saving. onCreate builds the
 * binding, the EditorController around the photo editor view, the list adapters and the seekbar
 * listeners, and each of those listeners receives this activity. A tap on the empty view or on
 * button6 starts a request with code 195; onActivityResult then loads the returned Uri through
 * Glide into ivCard, sets imageLoaded and brightens the edit options. Until imageLoaded is true,
 * tabs button1 to button5 only show a toast; after that, onClick opens the tab's panel and
 * highlightTab restyles the six buttons. Save clears the selection, closes the panels and hands a
 * capture of the editor view to the save dialog.
 */
package com.talmerio.signaturemaker.Activities;

import app.listeners.ImageStampShapeSelectListener;
import app.listeners.ImageStampSelectListener;
import app.listeners.ImageStampAlphaListener;
import app.listeners.ImageStampRotationListener;
import app.listeners.ImageStampsBackClickListener;
import app.listeners.StampSelectListener;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.editor.adapters.ColorAdapter;
import app.editor.adapters.ShapeAdapter;
import app.editor.adapters.StampAdapter;

import com.as.digital.signaturemaker.docusing.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.talmerio.signaturemaker.AdsNetwork.AppControllerZ;
import com.talmerio.signaturemaker.EditorPlugin.PhotoEditorView;
import com.talmerio.signaturemaker.MainActivity;
import com.google.android.gms.ads.AdView;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.card.MaterialCardView;

import java.util.ArrayList;

import ads.AdRequest;

import editor.PhotoEditorListener;
import editor.EditorController;
import editor.PhotoEditorBinder;

import target.BitmapTarget;

import models.ColorItem;
import models.StampItem;

import databinding.ActivityImageStampsBinding;

public class ImageStampsActivity extends MainActivity implements View.OnClickListener, PhotoEditorListener {

    /**
     * Both activityContext and activityRef hold this same instance; onCreate passes
     * activityContext where a context is needed (ads, list loading, adapters, permission request,
     * dialog) and activityRef to the listeners, the editor binder and Glide.
     */
    public final ImageStampsActivity activityContext = this;
    public final ImageStampsActivity activityRef = this;
    /**
     * Created once in onCreate around binding.photoEditorView; onClick calls clearSelection on it
     * for a background tap and before capturing for save.
     */
    public EditorController overlayController;
    /**
     * Passed only to the StampSelectListener attached to the colour list.
     */
    public static final int DEFAULT_MODE = 0;
    /**
     * Loaded once in onCreate, and this same list instance is handed to the stamp adapter.
     */
    public ArrayList<StampItem> stampList;
    /**
     * Loaded once in onCreate, and this same list instance is handed to the colour adapter.
     */
    public ArrayList<ColorItem> colorList;
    /**
     * Built by hand in onCreate from the looked-up views; every other method reaches its views
     * through this field, so it has to be set before any click or image result is handled.
     */
    public ActivityImageStampsBinding binding;

    public ImageView previewImage;
    /**
     * Stays false until Glide delivers the picked bitmap in onActivityResult; while false, tabs
     * button1 to button5 only show a toast. Nothing in this class sets it back to false, so a
     * later pick keeps the tabs unlocked.
     */
    public boolean imageLoaded = false;

    /**
     * Builds the screen in a fixed order: banner objects, view lookups, binding, content view,
     * toolbar, lists, editor controller, then click, adapter and seekbar listeners. The lists must
     * be loaded before the adapters are created, because the adapters receive those list
     * instances.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The banner request and ad view are created on every launch; whether the banner is shown
        // is decided further down, once the container exists.
        AdRequest bannerRequest = AppControllerZ.createBannerRequest(2);
        AdView adView = AppControllerZ.createBannerAd(activityContext, bannerRequest);

        // Inflate the layout and bind its views; every view is required
        View rootView = getLayoutInflater().inflate(R.layout.activity_image_stamps, null, false);
        FrameLayout adViewContainer = (FrameLayout) findRequiredView(rootView, R.id.ad_view_container);
        // The views found for ainmView and, below, rel_water_mark are not kept, but the lookup
        // still throws if either is absent from the layout.
        findRequiredView(rootView, R.id.ainmView);
        LinearLayout button1 = (LinearLayout) findRequiredView(rootView, R.id.button1);
        LinearLayout button2 = (LinearLayout) findRequiredView(rootView, R.id.button2);
        LinearLayout button3 = (LinearLayout) findRequiredView(rootView, R.id.button3);
        LinearLayout button4 = (LinearLayout) findRequiredView(rootView, R.id.button4);
        LinearLayout button5 = (LinearLayout) findRequiredView(rootView, R.id.button5);
        LinearLayout button6 = (LinearLayout) findRequiredView(rootView, R.id.button6);
        ConstraintLayout constraintSeekbarOpacity = (ConstraintLayout) findRequiredView(rootView, R.id.constraintSeekbarOpacity);
        ConstraintLayout constraintSeekbarRotation = (ConstraintLayout) findRequiredView(rootView, R.id.constraintSeekbarRotation);
        CardView cvColors = (CardView) findRequiredView(rootView, R.id.cvColors);
        CardView cvShapes = (CardView) findRequiredView(rootView, R.id.cv_shapes);
        CardView cvStamps = (CardView) findRequiredView(rootView, R.id.cv_stamps);
        ImageView ivCard = (ImageView) findRequiredView(rootView, R.id.iv_card);
        LinearLayout llEmptyView = (LinearLayout) findRequiredView(rootView, R.id.llEmptyView);
        // This editor view is what the PhotoEditorBinder wraps and what the save branch of onClick
        // captures.
        PhotoEditorView photoEditorView = (PhotoEditorView) findRequiredView(rootView, R.id.mPhotoEditorView);
        MaterialCardView mcvEditOpt = (MaterialCardView) findRequiredView(rootView, R.id.mcv_edit_opt);
        findRequiredView(rootView, R.id.rel_water_mark);
        RelativeLayout rlParent = (RelativeLayout) findRequiredView(rootView, R.id.rl_parent);
        RecyclerView rvColors = (RecyclerView) findRequiredView(rootView, R.id.rv_colors);
        RecyclerView rvShapes = (RecyclerView) findRequiredView(rootView, R.id.rvShapes);
        RecyclerView rvStamps = (RecyclerView) findRequiredView(rootView, R.id.rvStamps);
        ImageView saveBtn = (ImageView) findRequiredView(rootView, R.id.saveBtn);
        AppCompatSeekBar seekbarOpacity = (AppCompatSeekBar) findRequiredView(rootView, R.id.seekbarOpacity);
        AppCompatSeekBar seekbarRotate = (AppCompatSeekBar) findRequiredView(rootView, R.id.seekbarRotate);
        MaterialToolbar toolbar = (MaterialToolbar) findRequiredView(rootView, R.id.toolbar);
        TextView tvOpacityValue = (TextView) findRequiredView(rootView, R.id.tvOpacityValue);
        TextView tvRotationValue = (TextView) findRequiredView(rootView, R.id.tvRotationValue);
        // The cast assumes the layout's root element is a ConstraintLayout; any other root type
        // throws ClassCastException here.
        ConstraintLayout root = (ConstraintLayout) rootView;
        // Constructor arguments are positional, so this order must match the binding class's
        // parameter order; swapping two views of the same type would still compile but wire the
        // wrong view to a field.
        binding = new ActivityImageStampsBinding(root, adViewContainer, button1,
                button2, button3, button4, button5,
                button6, constraintSeekbarOpacity, constraintSeekbarRotation, cvColors, cvShapes,
                cvStamps, ivCard, llEmptyView, photoEditorView, mcvEditOpt,
                rlParent, rvColors, rvShapes, rvStamps, saveBtn,
                seekbarOpacity, seekbarRotate, toolbar, tvOpacityValue, tvRotationValue);
        // The root becomes the content view only after every lookup has succeeded, so a missing
        // view fails before anything is shown.
        setContentView(root);


        // The banner is attached to its container only when AppControllerZ.inAppPurchased is
        // false.
        if (!AppControllerZ.inAppPurchased) {
            binding.adViewContainer.addView(adView);
        } else {
            binding.adViewContainer.removeView(adView);
        }
        // The toolbar becomes the action bar first, and its navigation tap is then routed to
        // ImageStampsBackClickListener holding this activity.
        setSupportActionBar(binding.toolbar);

        // Set navigation click listener using setNavigationOnClickListener


        binding.toolbar.setNavigationOnClickListener(new ImageStampsBackClickListener(activityRef));

        // Dim the edit options until an image is loaded
        binding.mcvEditOpt.setAlpha(0.5f);




        // Both lists are loaded synchronously here, before the adapters below receive them.
        stampList = loadStampList(activityContext);
        colorList = loadColorList(activityContext);
        // The binder ties this activity to the photo editor view and the controller wraps that
        // binder; it exists before any click listener is registered, so onClick never runs before
        // it is set.
        overlayController = new EditorController(new PhotoEditorBinder(activityRef, binding.photoEditorView));




        // Set click listeners
        binding.button1.setOnClickListener(this);
        // All six tab buttons share this activity as their click handler, and onClick tells them
        // apart by view id.
        binding.button2.setOnClickListener(this);
        binding.button3.setOnClickListener(this);
        binding.button4.setOnClickListener(this);
        binding.button5.setOnClickListener(this);
        binding.button6.setOnClickListener(this);

        // The empty-state view starts an image pick, while a tap on rl_parent clears the selection
        // and closes panels.
        binding.llEmptyView.setOnClickListener(this);
        binding.rlParent.setOnClickListener(this);
        binding.saveBtn.setOnClickListener(this);



        // === Setup RecyclerViews ===
        binding.rvStamps.setAdapter(new StampAdapter(activityContext, stampList, new ImageStampSelectListener(activityRef)));

        // shapeIconIds is not declared in this class, so it comes from MainActivity or a
        // supertype; the shape adapter gets icon ids rather than model items.
        binding.rvShapes.setAdapter(new ShapeAdapter(activityContext, shapeIconIds, new ImageStampShapeSelectListener(activityRef)));
        // Colour taps go to StampSelectListener with mode DEFAULT_MODE, which is 0.
        binding.rvColors.setAdapter(new ColorAdapter(activityContext, colorList, new StampSelectListener(activityRef, DEFAULT_MODE)));

        // === Setup Seekbars ===
        binding.seekbarOpacity.setOnSeekBarChangeListener(new ImageStampAlphaListener(activityRef));
        // Opacity and rotation seekbars each get a listener holding this activity; their panels
        // are opened by tabs button2 and button5 in onClick.
        binding.seekbarRotate.setOnSeekBarChangeListener(new ImageStampRotationListener(activityRef));
    }

    // Looks up a view of the inflated layout and fails if it is missing
    private static View findRequiredView(View rootView, int id) {
        // findChildViewById searches the descendants of rootView for the id and returns null when
        // no view matches.
        View view = ViewBindings.findChildViewById(rootView, id);
        // A null result becomes a NullPointerException whose message carries the id's resource
        // name, so a missing saveBtn, for example, is reported by name at inflation instead of
        // failing later through a null binding field.
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        return view;
    }


    /**
     * Handles the image picked after onClick started the request with code 195; other codes,
     * cancelled results and results without an Intent do nothing beyond the super call.
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 195 && resultCode == Activity.RESULT_OK && data != null) {
            // The picked image arrives as a Uri parcelable under the extra key path; if that extra
            // is null the screen is left unchanged.
            Uri imageUri = data.getParcelableExtra("path");
            if (imageUri != null) {
                // Glide decodes the Uri into a Bitmap and calls the target below when it is ready,
                // which can be after this method returns; until then the tool tabs stay locked.
                RequestBuilder<Bitmap> requestBuilder = Glide.with(activityRef)
                        .asBitmap()
                        .load(imageUri);
                requestBuilder.into(new BitmapTarget<Bitmap>() {
                            @Override
                            public final void onResourceReady(@NonNull Bitmap resource) {
                                // The flag is set first, so tabs 1 to 5 are unlocked from this
                                // callback onward.
                                imageLoaded = true;
                                binding.ivCard.setImageBitmap(resource);
                                // The exact float comparison holds because onCreate set the same
                                // 0.5f literal; once raised to 1 the card stays fully opaque for
                                // later picks.
                                if(binding.mcvEditOpt.getAlpha() == 0.5f) {
                                    binding.mcvEditOpt.setAlpha(1f);
                                }
                                // The empty-state view is hidden after the first image arrives;
                                // later picks through button6 find it already gone and skip this
                                // step.
                                if (binding.llEmptyView.getVisibility() == View.VISIBLE){
                                    binding.llEmptyView.setVisibility(View.GONE);
                                }
                            }

                            @Override
                            public final void onLoadCleared(@Nullable Drawable placeholder) {}
                        });
            }
        }
    }

    @Override
    public final void onHistoryChanged() {

    }

    /**
     * Dispatches on the clicked view's id. Tabs 1 to 5 first require imageLoaded, then highlight
     * their own button and show exactly one panel while hiding the other four; button6, background
     * taps and save reset the buttons with highlightTab(7) and hide all five panels.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();

        // Tapping the empty state only starts the image request with code 195, the same code
        // onActivityResult checks.
        if (id == R.id.llEmptyView) {
            requestCameraPermissionForResult(activityContext, 195);
        } else if (id == R.id.button1) {
            // Without an image the tab shows a toast and returns, so no panel opens and the button
            // styling is left as it was.
            if (!imageLoaded) {
                showToast("Please add Image first");
                return;
            }
            highlightTab(1);
            // Each tab passes true for its own panel and false for the other four, e.g. button1
            // shows cvStamps and hides opacity, colours, shapes and rotation.
            animateGroupVisibility(binding.cvStamps, true);
            animateGroupVisibility(binding.constraintSeekbarOpacity, false);
            animateGroupVisibility(binding.cvColors, false);
            animateGroupVisibility(binding.cvShapes, false);
            animateGroupVisibility(binding.constraintSeekbarRotation, false);

        } else if (id == R.id.button2) {
            if (!imageLoaded) {
                showToast("Please add Image first");
                return;
            }
            highlightTab(2);
            animateGroupVisibility(binding.constraintSeekbarOpacity, true);
            animateGroupVisibility(binding.cvStamps, false);
            animateGroupVisibility(binding.cvColors, false);
            animateGroupVisibility(binding.cvShapes, false);
            animateGroupVisibility(binding.constraintSeekbarRotation, false);

        } else if (id == R.id.button3) {
            if (!imageLoaded) {
                showToast("Please add Image first");
                return;
            }
            highlightTab(3);
            animateGroupVisibility(binding.cvColors, true);
            animateGroupVisibility(binding.cvStamps, false);
            animateGroupVisibility(binding.constraintSeekbarOpacity, false);
            animateGroupVisibility(binding.cvShapes, false);
            animateGroupVisibility(binding.constraintSeekbarRotation, false);

        } else if (id == R.id.button4) {
            if (!imageLoaded) {
                showToast("Please add Image first");
                return;
            }
            highlightTab(4);
            animateGroupVisibility(binding.cvShapes, true);
            animateGroupVisibility(binding.cvStamps, false);
            animateGroupVisibility(binding.constraintSeekbarOpacity, false);
            animateGroupVisibility(binding.cvColors, false);
            animateGroupVisibility(binding.constraintSeekbarRotation, false);

        } else if (id == R.id.button5) {
            if (!imageLoaded) {
                showToast("Please add Image first");
                return;
            }
            highlightTab(5);
            animateGroupVisibility(binding.constraintSeekbarRotation, true);
            animateGroupVisibility(binding.cvShapes, false);
            animateGroupVisibility(binding.cvStamps, false);
            animateGroupVisibility(binding.constraintSeekbarOpacity, false);
            animateGroupVisibility(binding.cvColors, false);

        } else if (id == R.id.button6) {
            // button6 starts a new pick without checking imageLoaded, so it works both before and
            // after an image is loaded; it then resets all buttons to the neutral style of case 7,
            // which is not a seventh button.
            requestCameraPermissionForResult(activityContext, 195);
            highlightTab(7);
            animateGroupVisibility(binding.cvShapes, false);
            animateGroupVisibility(binding.cvStamps, false);
            animateGroupVisibility(binding.constraintSeekbarOpacity, false);
            animateGroupVisibility(binding.cvColors, false);
            animateGroupVisibility(binding.constraintSeekbarRotation, false);

        } else if (id == R.id.rl_parent) {
            // A background tap clears the editor selection and closes whichever panel is open.
            if (overlayController != null) overlayController.clearSelection();
            highlightTab(7);
            animateGroupVisibility(binding.cvShapes, false);
            animateGroupVisibility(binding.cvStamps, false);
            animateGroupVisibility(binding.constraintSeekbarOpacity, false);
            animateGroupVisibility(binding.cvColors, false);
            animateGroupVisibility(binding.constraintSeekbarRotation, false);

        } else if (id == R.id.saveBtn) {
            // Selection is cleared and all panels are hidden before the capture below, so the
            // capture is taken with the editor in that idle state.
            if (overlayController != null) overlayController.clearSelection();
            highlightTab(7);
            animateGroupVisibility(binding.cvShapes, false);
            animateGroupVisibility(binding.cvStamps, false);
            animateGroupVisibility(binding.constraintSeekbarOpacity, false);
            animateGroupVisibility(binding.cvColors, false);
            animateGroupVisibility(binding.constraintSeekbarRotation, false);

            // The static captureCroppedView of MainActivity receives the editor view, and its
            // bitmap goes straight to the save options dialog with this activity as context.
            Bitmap bitmap = MainActivity.captureCroppedView(binding.photoEditorView);
            showSaveOptionsDialog(activityContext, bitmap);
        }
    }
    /**
     * Restyles the six tab buttons for one state: values 1 to 6 give that button alpha 1 with icon
     * and label in primaryColor and dim the other five to alpha 0.5 in blackColor, 7 shows all six
     * at alpha 1 in blackColor, and any other value changes nothing because the switch has no
     * default. For example, highlightTab(3) leaves button3 at alpha 1 in primaryColor while
     * buttons 1, 2, 4, 5 and 6 drop to 0.5 and black.
     */
    public final void highlightTab(int tabIndex) {
        switch (tabIndex) {
            // Each button is expected to hold an ImageView at child 0 and a TextView at child 1; a
            // different child order in the layout makes these casts throw ClassCastException.
            case 1 -> {
                binding.button1.setAlpha(1f);
                binding.button2.setAlpha(0.5f);
                binding.button3.setAlpha(0.5f);
                binding.button4.setAlpha(0.5f);
                binding.button5.setAlpha(0.5f);
                binding.button6.setAlpha(0.5f);

                // Change button1 image and text
                ((ImageView) binding.button1.getChildAt(0))
                        .setColorFilter(primaryColor, PorterDuff.Mode.SRC_IN);
                ((TextView) binding.button1.getChildAt(1))
                        .setTextColor(primaryColor);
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
            }
            // Cases 2 to 6 repeat case 1 with the highlighted button moved; SRC_IN keeps each
            // icon's alpha mask and paints it entirely in the given colour, so only the icon's
            // shape takes the tint.
            case 2 -> {
                binding.button1.setAlpha(0.5f);
                binding.button2.setAlpha(1f);
                binding.button3.setAlpha(0.5f);
                binding.button4.setAlpha(0.5f);
                binding.button5.setAlpha(0.5f);
                binding.button6.setAlpha(0.5f);

                ((ImageView) binding.button1.getChildAt(0))
                        .setColorFilter(blackColor, PorterDuff.Mode.SRC_IN);
                ((TextView) binding.button1.getChildAt(1))
                        .setTextColor(blackColor);

                ((ImageView) binding.button2.getChildAt(0))
                        .setColorFilter(primaryColor, PorterDuff.Mode.SRC_IN);
                ((TextView) binding.button2.getChildAt(1))
                        .setTextColor(primaryColor);
                ((ImageView) binding.button3.getChildAt(0)).setColorFilter(blackColor, PorterDuff.Mode.SRC_IN);
                ((TextView) binding.button3.getChildAt(1)).setTextColor(blackColor);
                ((ImageView) binding.button4.getChildAt(0)).setColorFilter(blackColor, PorterDuff.Mode.SRC_IN);
                ((TextView) binding.button4.getChildAt(1)).setTextColor(blackColor);
                ((ImageView) binding.button5.getChildAt(0)).setColorFilter(blackColor, PorterDuff.Mode.SRC_IN);
                ((TextView) binding.button5.getChildAt(1)).setTextColor(blackColor);
                ((ImageView) binding.button6.getChildAt(0)).setColorFilter(blackColor, PorterDuff.Mode.SRC_IN);
                ((TextView) binding.button6.getChildAt(1)).setTextColor(blackColor);
            }
            case 3 -> {
                binding.button1.setAlpha(0.5f);
                binding.button2.setAlpha(0.5f);
                binding.button3.setAlpha(1f);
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
            }
            case 4 -> {
                binding.button1.setAlpha(0.5f);
                binding.button2.setAlpha(0.5f);
                binding.button3.setAlpha(0.5f);
                binding.button4.setAlpha(1f);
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
            }
            case 5 -> {
                binding.button1.setAlpha(0.5f);
                binding.button2.setAlpha(0.5f);
                binding.button3.setAlpha(0.5f);
                binding.button4.setAlpha(0.5f);
                binding.button5.setAlpha(1f);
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
            }
            case 6 -> {
                binding.button1.setAlpha(0.5f);
                binding.button2.setAlpha(0.5f);
                binding.button3.setAlpha(0.5f);
                binding.button4.setAlpha(0.5f);
                binding.button5.setAlpha(0.5f);
                binding.button6.setAlpha(1f);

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
            }
            // The neutral state has all six buttons fully opaque and black with none highlighted;
            // onClick uses it whenever it closes every panel.
            case 7 -> {
                binding.button1.setAlpha(1f);
                binding.button2.setAlpha(1f);
                binding.button3.setAlpha(1f);
                binding.button4.setAlpha(1f);
                binding.button5.setAlpha(1f);
                binding.button6.setAlpha(1f);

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
            }
        }
    }
}
