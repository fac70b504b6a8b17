/*
 * Runs a screen where the user loads a background picture, puts a text or image watermark over it,
 * tunes size, rotation, opacity, color and font, and saves the previewed result. onCreate binds
 * every view, lists the files in the app's Pictures folder as watermark candidates, and connects
 * adapters, seekbars and click handling. onClick sends each tap by view id to panel toggles, the
 * text dialog or picture requests. Pictures come back through onActivityResult under request code
 * 198 for the background and 1916 for the watermark image. The fields below carry the current
 * bitmaps, text and style values between these calls, and the helper listeners are handed this
 * activity.
 */
package com.talmerio.signaturemaker.Activities;

import app.listeners.ConfirmOrBuyClickListener;
import app.listeners.DialogOrBackListener;
import app.listeners.WatermarkColorOrImageSelectListener;
import app.listeners.ImageWaterMarkBackListener;
import app.listeners.ImageWaterMarkFontListener;
import app.listeners.WatermarkOpacitySeekListener;
import app.listeners.WatermarkRotationSeekListener;
import app.listeners.WatermarkSelectListener;
import app.listeners.WatermarkSizeSeekListener;

import app.editor.adapters.ColorAdapter;
import app.editor.adapters.FontAdapter;
import app.editor.adapters.SignedOptionsAdapter;

import app.watermark.WatermarkConfig;
import app.watermark.WatermarkRenderer;

import app.layout.DialogHolder;
import app.layout.DocumentToolsBinding;

import util.FileNameUtil;
import ads.AdRequest;
import models.ColorItem;
import models.ImageItem;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentCallbacks2;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.as.digital.signaturemaker.docusing.R;
import com.talmerio.signaturemaker.AdsNetwork.AppControllerZ;
import com.talmerio.signaturemaker.MainActivity;
import com.google.android.gms.ads.AdView;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

/**
 * Handles every tap itself as the View.OnClickListener registered on the bound views; seekbar,
 * font, color, saved-image and dialog events go to separate listener objects that receive this
 * activity.
 */
public class ImageWaterMarkActivity extends MainActivity implements ComponentCallbacks2, View.OnClickListener {

    /**
     * Assigned in onCreate only after every required view has been found, so any code that runs
     * before that point would see null.
     */
    public DocumentToolsBinding binding;
    /**
     * Same object as selfActivity; this reference is the one passed where a context or Activity is
     * expected (ads, adapters, permission requests, dialogs).
     */
    public final ImageWaterMarkActivity context = this;
    /**
     * Same object as context; this reference is the one handed to the listener objects and to
     * WatermarkRenderer.
     */
    public final ImageWaterMarkActivity selfActivity = ImageWaterMarkActivity.this;
    /**
     * Set in this class only from a request-1916 result. When it is non-null, imgWmButton2 to
     * imgWmButton5 open their panels, and a background re-render takes the image-overlay branch
     * ahead of the text branch.
     */
    public Bitmap watermarkBitmap;
    /**
     * Set true in this class only when the first background is shown; until then the text and
     * image mode buttons reply with a toast instead of opening their options.
     */
    public boolean isImageAdded = false;
    /**
     * Decides how a request-198 result is treated: false means the first background, shown plain
     * and enabling the editing panels; true (set by imgWmButton6 and replaceBgImgBtn) means a
     * replacement that is re-rendered with the current watermark.
     */
    public boolean isBgImgSelected = false;

    /**
     * Raw list filled in onCreate with one ImageItem per entry of the app's Pictures folder,
     * except an entry named "uploads", and shown by SignedOptionsAdapter.
     */
    public ArrayList savedImages;
    /**
     * Filled in onCreate by MainActivity.loadColorList and shared with the ColorAdapter in
     * rvColors.
     */
    public ArrayList<ColorItem> colorsList;
    /**
     * Text drawn by the text render branch and used to prefill the input dialog; while it is null
     * or empty the text branch is skipped.
     */
    public String watermarkText;

    /**
     * Passed to the renderer as builder.alpha; the opacity seekbar runs from 0 to 255 and starts
     * at 70.
     */
    public int opacityValue = 70;
    /**
     * Passed as builder.rotation; the rotation seekbar runs from 0 to 360 and starts at 45.
     */
    public int rotationValue = 45;
    /**
     * Passed as builder.textSize in every render branch, the image-overlay one included; the size
     * seekbar runs from 0 to 120 and starts at 9.
     */
    public int sizeValue = 9;
    /**
     * Passed as builder.textColor; starts as opaque black.
     */
    public int textColor = Color.BLACK;
    /**
     * Compared with selectedMode to decide whether the replace-background button may be shown
     * again.
     */
    public final int TEXT_WATERMARK = 1;
    /**
     * Assigned to selectedMode when the image watermark option is chosen.
     */
    public final int IMAGE_WATERMARK = 2;
    /**
     * Holds the active watermark type. imgOptSelectBtn sets it to IMAGE_WATERMARK and
     * textOptSelectBtn sets it to TEXT_WATERMARK. The root and save taps show replaceBgImgBtn again
     * only while it equals TEXT_WATERMARK.
     */
    public int selectedMode = TEXT_WATERMARK;

    /**
     * Background bitmap decoded from a request-198 result; each pick replaces it, and it is the
     * base image of every render.
     */
    public Bitmap baseBitmap;
    /**
     * Passed unchanged as builder.fontPath in every render.
     */
    public String fontName = "";
    /**
     * Configuration of the most recent render; each render branch overwrites it.
     */
    public WatermarkConfig currentWatermark;

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The superclass gets the result first, whatever the request code.
        super.onActivityResult(requestCode, resultCode, data);
        // Shared by both branches; read from the "path" extra of the returned Intent.
        Uri uri;


        // Request 198 is started by the empty view, imgWmButton6 and replaceBgImgBtn, and always
        // delivers a background picture.
        if (requestCode == 198) {
            // A cancelled pick or a result with no Intent leaves the current background and
            // preview as they are.
            if (resultCode == Activity.RESULT_OK && data != null) {
                uri = data.getParcelableExtra("path");
                try {
                    baseBitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), uri); // here the selected bg bitmap is set as background bitmap
                    // For the first background (isBgImgSelected false) no watermark is drawn: the
                    // picture is shown plain, the empty placeholder is hidden, the panels dimmed
                    // in onCreate return to full opacity, and the method returns before any render
                    // branch.
                    if (!isBgImgSelected) {
                        binding.previewImage.setImageBitmap(baseBitmap);
                        binding.llEmptyView.setVisibility(View.GONE);
                        // Both option areas go back to alpha 1 here; onCreate dims only mcvEditOpt
                        // to 0.5.
                        binding.constraintSelectionOpt.setAlpha(1f);
                        binding.mcvEditOpt.setAlpha(1f);
                        isImageAdded = true;
                        return;
                    }
                    // An image watermark takes priority, so text is drawn only when no watermark
                    // bitmap is loaded. If neither is present, the new background is shown as it is.
                    if (baseBitmap != null && watermarkBitmap != null) {
                        // Builds the image-overlay configuration: background plus watermarkBitmap
                        // with the current opacity, rotation, font, color and size. position 11
                        // and offsets 160 and 190 are fixed and repeated in all three render
                        // sites, so moving the watermark means changing each copy.
                        WatermarkConfig.Builder builder = new WatermarkConfig.Builder();
                        builder.image = baseBitmap;
                        builder.overlay = watermarkBitmap;
                        builder.position = 11;
                        builder.alpha = opacityValue;
                        builder.offsetX = 160;
                        builder.offsetY = 190;
                        builder.rotation = rotationValue;
                        builder.fontPath = fontName;
                        builder.textColor = textColor;
                        // Color int 0 is fully transparent, so no background color is drawn behind
                        // the watermark.
                        builder.backgroundColor = 0;
                        builder.textSize = sizeValue;
                        currentWatermark = new WatermarkConfig(builder);
                        // currentWatermark keeps the configuration of the most recent render, whichever of
                        // the three branches produced it.
                        Bitmap renderedBitmap = new WatermarkRenderer(selfActivity).render(currentWatermark);
                        binding.previewImage.setImageBitmap(renderedBitmap);
                    } else if (baseBitmap != null && watermarkText != null && !watermarkText.isEmpty()) {
                        WatermarkConfig.Builder builder = new WatermarkConfig.Builder();
                        builder.image = baseBitmap;
                        builder.text = watermarkText;
                        builder.position = 11;
                        builder.alpha = opacityValue;
                        builder.offsetX = 160;
                        builder.offsetY = 190;
                        builder.rotation = rotationValue;
                        builder.fontPath = fontName;
                        builder.textColor = textColor;
                        builder.backgroundColor = 0;
                        builder.textSize = sizeValue;
                        currentWatermark = new WatermarkConfig(builder);
                        Bitmap renderedBitmap = new WatermarkRenderer(selfActivity).render(currentWatermark);
                        binding.previewImage.setImageBitmap(renderedBitmap);
                    } else if (baseBitmap != null) {
                        binding.previewImage.setImageBitmap(baseBitmap);
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    showToast("Failed! some error occurred please try again");
                }
            }
        } else if (requestCode == 1916) {
            if (resultCode == Activity.RESULT_OK && data != null) {
                uri = data.getParcelableExtra("path");
                try {
                    watermarkBitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), uri); // the selected image becomes the watermark bitmap
                    // Renders only when a background already exists; otherwise the new watermark
                    // bitmap is kept, and the next replacement background takes the image-overlay
                    // branch. This branch ignores watermarkText even when it is set.
                    if (watermarkBitmap != null && baseBitmap != null) {
                        // Same configuration as the image-overlay branch for request 198, so both
                        // paths produce identical placement for the same settings.
                        WatermarkConfig.Builder builder = new WatermarkConfig.Builder();
                        builder.image = baseBitmap;
                        builder.overlay = watermarkBitmap;
                        builder.position = 11;
                        builder.alpha = opacityValue;
                        builder.offsetX = 160;
                        builder.offsetY = 190;
                        builder.rotation = rotationValue;
                        builder.fontPath = fontName;
                        builder.textColor = textColor;
                        builder.backgroundColor = 0;
                        builder.textSize = sizeValue;
                        currentWatermark = new WatermarkConfig(builder);
                        Bitmap renderedBitmap = new WatermarkRenderer(selfActivity).render(currentWatermark);
                        binding.previewImage.setImageBitmap(renderedBitmap);
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    showToast("Failed! some error occurred please try again");
                }
            }
        }
    }


    //initializing the widgets on the layout
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // The superclass sets up first; every lookup below uses views inflated afterwards.
        super.onCreate(savedInstanceState);

        // The banner ad is built before the layout exists and before the purchase check, which
        // only decides whether it is attached.
        AdRequest bannerRequest = AppControllerZ.createBannerRequest(2);
        AdView adView = AppControllerZ.createBannerAd(context, bannerRequest);
        // Inflated with no parent so it can be passed to setContentView once all views are
        // checked.
        View rootView = getLayoutInflater().inflate(R.layout.activity_image_water_mark, null, false);

        // bind the layout's views; a missing view ends in the exception below
        int viewId;
        // Each lookup stores its id in viewId first; a missing view breaks out of this labeled
        // block to the throw after it, whose message names exactly that id. Only a full pass
        // reaches the return at its end.
        missingId:
        {
            viewId = R.id.ad_view_container;
            FrameLayout adViewContainer = ViewBindings.findChildViewById(rootView, viewId);
            if (adViewContainer == null) {
                break missingId;
            }
            // Checked only for presence; ainmView is not kept or passed to the binding.
            viewId = R.id.ainmView;
            if (ViewBindings.findChildViewById(rootView, viewId) == null) {
                break missingId;
            }
            viewId = R.id.constraintSeekbarOpacity;
            ConstraintLayout constraintSeekbarOpacity = ViewBindings.findChildViewById(rootView, viewId);
            if (constraintSeekbarOpacity == null) {
                break missingId;
            }
            viewId = R.id.constraintSeekbarRotation;
            ConstraintLayout constraintSeekbarRotation = ViewBindings.findChildViewById(rootView, viewId);
            if (constraintSeekbarRotation == null) {
                break missingId;
            }
            viewId = R.id.constraintSeekbarSize;
            ConstraintLayout constraintSeekbarSize = ViewBindings.findChildViewById(rootView, viewId);
            if (constraintSeekbarSize == null) {
                break missingId;
            }
            viewId = R.id.constraintSelectionOpt;
            ConstraintLayout constraintSelectionOpt = ViewBindings.findChildViewById(rootView, viewId);
            if (constraintSelectionOpt == null) {
                break missingId;
            }
            viewId = R.id.cvColors;
            CardView cvColors = ViewBindings.findChildViewById(rootView, viewId);
            if (cvColors == null) {
                break missingId;
            }
            viewId = R.id.cvFonts;
            CardView cvFonts = ViewBindings.findChildViewById(rootView, viewId);
            if (cvFonts == null) {
                break missingId;
            }
            viewId = R.id.cvSavedImages;
            CardView cvSavedImages = ViewBindings.findChildViewById(rootView, viewId);
            if (cvSavedImages == null) {
                break missingId;
            }
            // Checked only for presence; this view is not passed to the binding.
            viewId = R.id.emptyViewSavedImg;
            if (ViewBindings.findChildViewById(rootView, viewId) == null) {
                break missingId;
            }
            viewId = R.id.imageView;
            ImageView imageView = ViewBindings.findChildViewById(rootView, viewId);
            if (imageView == null) {
                break missingId;
            }
            viewId = R.id.imgOptSelectBtn;
            MaterialButton imgOptSelectBtn = ViewBindings.findChildViewById(rootView, viewId);
            if (imgOptSelectBtn == null) {
                break missingId;
            }
            viewId = R.id.imgWmButton1;
            LinearLayout imgWmButton1 = ViewBindings.findChildViewById(rootView, viewId);
            if (imgWmButton1 == null) {
                break missingId;
            }
            viewId = R.id.imgWmButton2;
            LinearLayout imgWmButton2 = ViewBindings.findChildViewById(rootView, viewId);
            if (imgWmButton2 == null) {
                break missingId;
            }
            viewId = R.id.imgWmButton3;
            LinearLayout imgWmButton3 = ViewBindings.findChildViewById(rootView, viewId);
            if (imgWmButton3 == null) {
                break missingId;
            }
            viewId = R.id.imgWmButton4;
            LinearLayout imgWmButton4 = ViewBindings.findChildViewById(rootView, viewId);
            if (imgWmButton4 == null) {
                break missingId;
            }
            viewId = R.id.imgWmButton5;
            LinearLayout imgWmButton5 = ViewBindings.findChildViewById(rootView, viewId);
            if (imgWmButton5 == null) {
                break missingId;
            }
            viewId = R.id.imgWmButton6;
            LinearLayout imgWmButton6 = ViewBindings.findChildViewById(rootView, viewId);
            if (imgWmButton6 == null) {
                break missingId;
            }
            viewId = R.id.imgWmOptions;
            ConstraintLayout imgWmOptions = ViewBindings.findChildViewById(rootView, viewId);
            if (imgWmOptions == null) {
                break missingId;
            }
            viewId = R.id.llEmptyView;
            LinearLayout llEmptyView = ViewBindings.findChildViewById(rootView, viewId);
            if (llEmptyView == null) {
                break missingId;
            }
            viewId = R.id.loadFromGalleryBtn;
            LinearLayout loadFromGalleryBtn = ViewBindings.findChildViewById(rootView, viewId);
            if (loadFromGalleryBtn == null) {
                break missingId;
            }
            viewId = R.id.mcv_edit_opt;
            MaterialCardView mcvEditOpt = ViewBindings.findChildViewById(rootView, viewId);
            if (mcvEditOpt == null) {
                break missingId;
            }
            viewId = R.id.replaceBgImgBtn;
            MaterialCardView replaceBgImgBtn = ViewBindings.findChildViewById(rootView, viewId);
            if (replaceBgImgBtn == null) {
                break missingId;
            }
            // The inflated root itself is the ConstraintLayout; the cast throws ClassCastException
            // if the layout's root is another type.
            ConstraintLayout rootConstraint = (ConstraintLayout) rootView;
            // rootConstraint is the root view itself, which is why it is passed twice to the
            // binding constructor below, as the root and as the clickable background.
            viewId = R.id.rv_colors;
            RecyclerView rvColors = ViewBindings.findChildViewById(rootView, viewId);
            if (rvColors == null) {
                break missingId;
            }
            viewId = R.id.rvFonts;
            RecyclerView rvFonts = ViewBindings.findChildViewById(rootView, viewId);
            if (rvFonts == null) {
                break missingId;
            }
            viewId = R.id.rv_savedImages;
            RecyclerView rvSavedImages = ViewBindings.findChildViewById(rootView, viewId);
            if (rvSavedImages == null) {
                break missingId;
            }
            viewId = R.id.saveBtn;
            ImageView saveBtn = ViewBindings.findChildViewById(rootView, viewId);
            if (saveBtn == null) {
                break missingId;
            }
            viewId = R.id.seekbarOpacity;
            AppCompatSeekBar seekbarOpacity = ViewBindings.findChildViewById(rootView, viewId);
            if (seekbarOpacity == null) {
                break missingId;
            }
            viewId = R.id.seekbarRotate;
            AppCompatSeekBar seekbarRotate = ViewBindings.findChildViewById(rootView, viewId);
            if (seekbarRotate == null) {
                break missingId;
            }
            viewId = R.id.seekbarSize;
            AppCompatSeekBar seekbarSize = ViewBindings.findChildViewById(rootView, viewId);
            if (seekbarSize == null) {
                break missingId;
            }
            viewId = R.id.textOptSelectBtn;
            MaterialButton textOptSelectBtn = ViewBindings.findChildViewById(rootView, viewId);
            if (textOptSelectBtn == null) {
                break missingId;
            }
            viewId = R.id.toolbar;
            MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, viewId);
            if (toolbar == null) {
                break missingId;
            }
            viewId = R.id.tvOpacityValue;
            TextView tvOpacityValue = ViewBindings.findChildViewById(rootView, viewId);
            if (tvOpacityValue == null) {
                break missingId;
            }
            viewId = R.id.tvRotationValue;
            TextView tvRotationValue = ViewBindings.findChildViewById(rootView, viewId);
            if (tvRotationValue == null) {
                break missingId;
            }
            viewId = R.id.tvSizeValue;
            TextView tvSizeValue = ViewBindings.findChildViewById(rootView, viewId);
            if (tvSizeValue == null) {
                break missingId;
            }
            // Checked only for presence, like ainmView and emptyViewSavedImg.
            viewId = R.id.tvTitle;
            if (ViewBindings.findChildViewById(rootView, viewId) == null) {
                break missingId;
            }
            viewId = R.id.txtWmButton1;
            LinearLayout txtWmButton1 = ViewBindings.findChildViewById(rootView, viewId);
            if (txtWmButton1 == null) {
                break missingId;
            }
            viewId = R.id.txtWmButton2;
            LinearLayout txtWmButton2 = ViewBindings.findChildViewById(rootView, viewId);
            if (txtWmButton2 == null) {
                break missingId;
            }
            viewId = R.id.txtWmButton3;
            LinearLayout txtWmButton3 = ViewBindings.findChildViewById(rootView, viewId);
            if (txtWmButton3 == null) {
                break missingId;
            }
            viewId = R.id.txtWmButton4;
            LinearLayout txtWmButton4 = ViewBindings.findChildViewById(rootView, viewId);
            if (txtWmButton4 == null) {
                break missingId;
            }
            viewId = R.id.txtWmButton5;
            LinearLayout txtWmButton5 = ViewBindings.findChildViewById(rootView, viewId);
            if (txtWmButton5 == null) {
                break missingId;
            }
            viewId = R.id.txtWmButton6;
            LinearLayout txtWmButton6 = ViewBindings.findChildViewById(rootView, viewId);
            if (txtWmButton6 == null) {
                break missingId;
            }
            viewId = R.id.txtWmOptions;
            ConstraintLayout txtWmOptions = ViewBindings.findChildViewById(rootView, viewId);
            if (txtWmOptions == null) {
                break missingId;
            }

            // The constructor takes its views by position, so this argument order has to match the
            // DocumentToolsBinding parameter list exactly.
            binding = new DocumentToolsBinding(rootConstraint, adViewContainer, constraintSeekbarOpacity,
                    constraintSeekbarRotation, constraintSeekbarSize, constraintSelectionOpt, cvColors, cvFonts,
                    cvSavedImages, imageView, imgOptSelectBtn, imgWmButton1, imgWmButton2, imgWmButton3,
                    imgWmButton4, imgWmButton5, imgWmButton6, imgWmOptions, llEmptyView, loadFromGalleryBtn,
                    mcvEditOpt, replaceBgImgBtn, rootConstraint, rvColors, rvFonts, rvSavedImages, saveBtn,
                    seekbarOpacity, seekbarRotate, seekbarSize, textOptSelectBtn, toolbar, tvOpacityValue,
                    tvRotationValue, tvSizeValue, txtWmButton1, txtWmButton2, txtWmButton3, txtWmButton4,
                    txtWmButton5, txtWmButton6, txtWmOptions);
            // Content is set only after the binding exists, so nothing is shown with half-bound
            // views.
            setContentView(rootConstraint);

            // The banner is added to the container only for users without the in-app purchase;
            // otherwise it is left unattached.
            if (!AppControllerZ.inAppPurchased) {
                binding.adViewContainer.addView(adView);
            } else {
                binding.adViewContainer.removeView(adView);
            }

            // Installs the bound toolbar as the action bar before its navigation listener is set.
            setSupportActionBar(binding.toolbar);

            // Back navigation from the toolbar goes to ImageWaterMarkBackListener, which receives
            // this activity.
            binding.toolbar.setNavigationOnClickListener(new ImageWaterMarkBackListener(this));
            savedImages = new ArrayList<>();
            // Folder path is the public Pictures directory, a "/" and the app_folder_name string,
            // for example "<Pictures>/<app folder>"; the same prefix is reused below for each file
            // path.
            String destFolderPath = FileNameUtil.concat(Environment
                    .getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
                    .toString(), "/", getResources().getString(R.string.app_folder_name));
            File targetDirectory = new File(destFolderPath);

            // The saved-images list is hidden in three cases: the folder does not exist, listFiles
            // returns null (not a directory or a read failure), or no entry remains after
            // filtering.
            if (targetDirectory.exists()) {
                File[] files = targetDirectory.listFiles();
                if (files != null) {
                    Log.d("Files", "Size: " + files.length);
                    savedImages.clear();

                    for (File file : files) {
                        Log.d("Files", "FileName:" + file.getName());
                        Log.d("Files", "FilePath:=" + destFolderPath + "/" + file.getName());

                        // Built from the folder path and the entry name, so subfolders are added
                        // the same way as files.
                        String path = destFolderPath + "/" + file.getName();
                        // Entries named "uploads" are skipped; for a folder holding a.png, b.png
                        // and uploads, two items are added.
                        if (!file.getName().equals("uploads")) {
                            ImageItem imageItem = new ImageItem(path);
                            savedImages.add(imageItem);
                        }

                    }
                    if (!savedImages.isEmpty()) {
                        // Tapping a saved image goes to WatermarkSelectListener, which receives
                        // this activity.
                        SignedOptionsAdapter adapter = new SignedOptionsAdapter(context, savedImages, new WatermarkSelectListener(selfActivity));
                        binding.rvSavedImages.setAdapter(adapter);

                    } else {
                        binding.rvSavedImages.setVisibility(View.GONE);
                    }
                } else {
                    binding.rvSavedImages.setVisibility(View.GONE);
                }
            } else {
                binding.rvSavedImages.setVisibility(View.GONE);
            }

            // The edit options start half transparent as a disabled look; the first background
            // result restores alpha 1.
            binding.mcvEditOpt.setAlpha(0.5f);

            // Every tappable control goes to onClick, which tells them apart by view id.
            binding.llEmptyView.setOnClickListener(this);
            binding.textOptSelectBtn.setOnClickListener(this);
            binding.imgOptSelectBtn.setOnClickListener(this);
            binding.txtWmButton1.setOnClickListener(this);
            binding.txtWmButton2.setOnClickListener(this);
            binding.txtWmButton3.setOnClickListener(this);
            binding.txtWmButton4.setOnClickListener(this);
            binding.txtWmButton5.setOnClickListener(this);
            binding.txtWmButton6.setOnClickListener(this);
            binding.imgWmButton1.setOnClickListener(this);
            binding.imgWmButton2.setOnClickListener(this);
            binding.imgWmButton3.setOnClickListener(this);
            binding.imgWmButton4.setOnClickListener(this);
            binding.imgWmButton5.setOnClickListener(this);
            binding.imgWmButton6.setOnClickListener(this);
            // Taps on the bare root background reach onClick as well, where they collapse every
            // panel and clear the highlights.
            binding.rootConstraint.setOnClickListener(this);
            binding.replaceBgImgBtn.setOnClickListener(this);
            binding.cvSavedImages.setOnClickListener(this);
            binding.loadFromGalleryBtn.setOnClickListener(this);
            binding.saveBtn.setOnClickListener(this);


            // Both lists come from MainActivity helpers; the font list is also handed to the font
            // listener so it can map a tapped row to its entry.
            colorsList = MainActivity.loadColorList(context);
            ArrayList fontList = MainActivity.loadFontList(context);

            // FontAdapter gets the tag "Watermark" together with the list and a listener bound to
            // this activity.
            binding.rvFonts.setAdapter(new FontAdapter(context, fontList, "Watermark", new ImageWaterMarkFontListener(selfActivity, fontList)));
            // Color taps go to WatermarkColorOrImageSelectListener built with this activity and
            // the argument 0.
            binding.rvColors.setAdapter(new ColorAdapter(context, colorsList, new WatermarkColorOrImageSelectListener(selfActivity, 0)));

            // seekbars for the watermark size, opacity and rotation

            // size seekbar
            binding.seekbarSize.setMax(120);
            // Progress is set before the listener is attached, so the starting value does not
            // trigger a change callback; the label shows the same starting value.
            binding.seekbarSize.setProgress(sizeValue);
            binding.tvSizeValue.setText(String.valueOf(sizeValue));

            binding.seekbarSize.setOnSeekBarChangeListener(new WatermarkSizeSeekListener(selfActivity));

            // A 0 to 255 range matches the alpha range handed to the renderer; the bar starts at
            // opacityValue, 70.
            binding.seekbarOpacity.setMax(255);
            binding.seekbarOpacity.setProgress(opacityValue);
            binding.tvOpacityValue.setText(String.valueOf(opacityValue));

            binding.seekbarOpacity.setOnSeekBarChangeListener(new WatermarkOpacitySeekListener(selfActivity));

            // Range 0 to 360; the bar and its label start at rotationValue, 45.
            binding.seekbarRotate.setMax(360);
            binding.seekbarRotate.setProgress(rotationValue);
            binding.tvRotationValue.setText(String.valueOf(rotationValue));

            binding.seekbarRotate.setOnSeekBarChangeListener(new WatermarkRotationSeekListener(selfActivity));
            // Leaves onCreate after a full bind so the throw after the labeled block is not
            // reached.
            return;
        }
        // Only a break from the labeled block reaches this line; getResourceName gives a
        // "package:id/name" string, so the message names the missing view.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(viewId)));
    }

    @Override
    public void onClick(View v) {
        Bitmap bitmap;
        // With isBgImgSelected still false, this pick is treated as the first background in
        // onActivityResult.
        if (v.getId() == R.id.llEmptyView) {
            requestCameraPermissionForResult(context, 198);
        } else if (v.getId() == R.id.imgOptSelectBtn) {
            // Image mode opens the saved-images card and the image options, and hides the text
            // options, the selection row and the replace-background button.
            if (isImageAdded) {
                selectedMode = IMAGE_WATERMARK;
                animateGroupVisibility(binding.cvSavedImages, true);
                binding.imgWmOptions.setVisibility(View.VISIBLE);

                if (binding.txtWmOptions.getVisibility() == View.VISIBLE) {
                    binding.txtWmOptions.setVisibility(View.GONE);
                }
                if (binding.constraintSelectionOpt.getVisibility() == View.VISIBLE) {
                    binding.constraintSelectionOpt.setVisibility(View.GONE);
                }

                if (binding.replaceBgImgBtn.getVisibility() == View.VISIBLE) {
                    binding.replaceBgImgBtn.setVisibility(View.GONE);
                }
            } else {
                showToast("Please add your Image First");
            }
        } else if (v.getId() == R.id.textOptSelectBtn) {

            // Text mode opens the input dialog at once, swaps the selection row for the text
            // options, and shows the replace-background button.
            if (isImageAdded) {
                selectedMode = TEXT_WATERMARK;
                showTextInputDialog(context);

                binding.constraintSelectionOpt.setVisibility(View.GONE);
                binding.txtWmOptions.setVisibility(View.VISIBLE);
                binding.imgWmOptions.setVisibility(View.GONE);
                binding.replaceBgImgBtn.setVisibility(View.VISIBLE);

            } else {
                showToast("Please add your Image First");
            }

        } else if (v.getId() == R.id.txtWmButton1) {
            // The first text option reopens the input dialog so the text can be edited, and
            // collapses all five setting panels.
            highlightTextOption(1);
            showTextInputDialog(context);
            animateGroupVisibility(binding.constraintSeekbarSize, false);
            animateGroupVisibility(binding.constraintSeekbarRotation, false);
            animateGroupVisibility(binding.cvColors, false);
            animateGroupVisibility(binding.cvFonts, false);
            animateGroupVisibility(binding.constraintSeekbarOpacity, false);
        } else if (v.getId() == R.id.txtWmButton2) {

            // Options 2 to 6 each open one panel (size, rotation, colors, fonts, opacity in that
            // order) and close the other four; they also hide the replace button so it does not
            // overlap the open panel.
            highlightTextOption(2);
            animateGroupVisibility(binding.constraintSeekbarSize, true);
            animateGroupVisibility(binding.constraintSeekbarRotation, false);
            animateGroupVisibility(binding.cvColors, false);
            animateGroupVisibility(binding.cvFonts, false);
            animateGroupVisibility(binding.constraintSeekbarOpacity, false);

            if (binding.replaceBgImgBtn.getVisibility() == View.VISIBLE) {
                binding.replaceBgImgBtn.setVisibility(View.GONE);
            }
        } else if (v.getId() == R.id.txtWmButton3) {
            highlightTextOption(3);
            animateGroupVisibility(binding.constraintSeekbarRotation, true);
            animateGroupVisibility(binding.constraintSeekbarSize, false);
            animateGroupVisibility(binding.cvColors, false);
            animateGroupVisibility(binding.cvFonts, false);
            animateGroupVisibility(binding.constraintSeekbarOpacity, false);

            if (binding.replaceBgImgBtn.getVisibility() == View.VISIBLE) {
                binding.replaceBgImgBtn.setVisibility(View.GONE);
            }

        } else if (v.getId() == R.id.txtWmButton4) {
            highlightTextOption(4);
            animateGroupVisibility(binding.cvColors, true);
            animateGroupVisibility(binding.constraintSeekbarSize, false);
            animateGroupVisibility(binding.constraintSeekbarRotation, false);
            animateGroupVisibility(binding.cvFonts, false);
            animateGroupVisibility(binding.constraintSeekbarOpacity, false);

            if (binding.replaceBgImgBtn.getVisibility() == View.VISIBLE) {
                binding.replaceBgImgBtn.setVisibility(View.GONE);
            }
        } else if (v.getId() == R.id.txtWmButton5) {
            highlightTextOption(5);
            animateGroupVisibility(binding.cvFonts, true);
            animateGroupVisibility(binding.constraintSeekbarSize, false);
            animateGroupVisibility(binding.constraintSeekbarRotation, false);
            animateGroupVisibility(binding.cvColors, false);
            animateGroupVisibility(binding.constraintSeekbarOpacity, false);

            if (binding.replaceBgImgBtn.getVisibility() == View.VISIBLE) {
                binding.replaceBgImgBtn.setVisibility(View.GONE);
            }
        } else if (v.getId() == R.id.txtWmButton6) {
            highlightTextOption(6);

            animateGroupVisibility(binding.constraintSeekbarOpacity, true);
            animateGroupVisibility(binding.constraintSeekbarSize, false);
            animateGroupVisibility(binding.constraintSeekbarRotation, false);
            animateGroupVisibility(binding.cvColors, false);
            animateGroupVisibility(binding.cvFonts, false);

            if (binding.replaceBgImgBtn.getVisibility() == View.VISIBLE) {
                binding.replaceBgImgBtn.setVisibility(View.GONE);
            }

        } else if (v.getId() == R.id.imgWmButton1) {
            // Opens the saved-images picker without checking for a watermark, since this is where
            // the user chooses one.
            highlightImageOption(1);
            animateGroupVisibility(binding.cvSavedImages, true);
            animateGroupVisibility(binding.constraintSeekbarSize, false);
            animateGroupVisibility(binding.constraintSeekbarRotation, false);
            animateGroupVisibility(binding.cvColors, false);
            animateGroupVisibility(binding.cvFonts, false);
            animateGroupVisibility(binding.constraintSeekbarOpacity, false);
        } else if (v.getId() == R.id.imgWmButton2) {
            // Image options 2 to 5 need a watermark bitmap; each opens one panel (size, rotation,
            // colors, opacity) and closes the rest, the saved-images card included.
            if (watermarkBitmap != null) {
                highlightImageOption(2);
                animateGroupVisibility(binding.constraintSeekbarSize, true);
                animateGroupVisibility(binding.constraintSeekbarRotation, false);
                animateGroupVisibility(binding.constraintSeekbarOpacity, false);
                animateGroupVisibility(binding.cvColors, false);
                animateGroupVisibility(binding.cvFonts, false);
                animateGroupVisibility(binding.cvSavedImages, false);

            } else {
                showToast("Please add watermark image first");
            }
        } else if (v.getId() == R.id.imgWmButton3) {
            if (watermarkBitmap != null) {
                highlightImageOption(3);
                animateGroupVisibility(binding.constraintSeekbarRotation, true);
                animateGroupVisibility(binding.constraintSeekbarSize, false);
                animateGroupVisibility(binding.constraintSeekbarOpacity, false);
                animateGroupVisibility(binding.cvColors, false);
                animateGroupVisibility(binding.cvFonts, false);
                animateGroupVisibility(binding.cvSavedImages, false);
            } else {
                showToast("Please add watermark image first");
            }
        } else if (v.getId() == R.id.imgWmButton4) {
            if (watermarkBitmap != null) {
                highlightImageOption(4);
                animateGroupVisibility(binding.constraintSeekbarSize, false);
                animateGroupVisibility(binding.constraintSeekbarRotation, false);
                animateGroupVisibility(binding.constraintSeekbarOpacity, false);
                animateGroupVisibility(binding.cvColors, true);
                animateGroupVisibility(binding.cvFonts, false);
                animateGroupVisibility(binding.cvSavedImages, false);
            } else {
                showToast("Please add watermark image first");
            }
        } else if (v.getId() == R.id.imgWmButton5) {
            if (watermarkBitmap != null) {
                highlightImageOption(5);
                animateGroupVisibility(binding.constraintSeekbarSize, false);
                animateGroupVisibility(binding.constraintSeekbarRotation, false);
                animateGroupVisibility(binding.constraintSeekbarOpacity, true);
                animateGroupVisibility(binding.cvColors, false);
                animateGroupVisibility(binding.cvFonts, false);
                animateGroupVisibility(binding.cvSavedImages, false);
            } else {
                showToast("Please add watermark image first");
            }

        } else if (v.getId() == R.id.imgWmButton6) {
            // Marks the next request-198 result as a replacement background so it is re-rendered
            // with the current watermark.
            isBgImgSelected = true;
            requestCameraPermissionForResult(context, 198);
        } else if (v.getId() == R.id.loadFromGalleryBtn) {
            // Starts the flow behind requestCameraPermission with this activity; no request code
            // is passed here.
            requestCameraPermission(context);
        } else if (v.getId() == R.id.replaceBgImgBtn) {
            // Same as imgWmButton6: flags a replacement background and starts request 198.
            isBgImgSelected = true;
            requestCameraPermissionForResult(context, 198);
        } else if (v.getId() == R.id.rootConstraint) {
            // Value 7 is the reset case of both highlight helpers: every option back to full alpha
            // and black.
            highlightTextOption(7);
            highlightImageOption(7);
            animateGroupVisibility(binding.cvSavedImages, false);
            animateGroupVisibility(binding.constraintSeekbarOpacity, false);
            animateGroupVisibility(binding.constraintSeekbarSize, false);
            animateGroupVisibility(binding.constraintSeekbarRotation, false);
            animateGroupVisibility(binding.cvColors, false);
            animateGroupVisibility(binding.cvFonts, false);

            // replaceBgImgBtn returns only when a background exists and selectedMode is
            // TEXT_WATERMARK.
            if (binding.replaceBgImgBtn.getVisibility() == View.GONE) {
                if (isImageAdded && selectedMode == TEXT_WATERMARK) {
                    binding.replaceBgImgBtn.setVisibility(View.VISIBLE);
                }
            }
        } else if (v.getId() == R.id.saveBtn) {
            // Resets highlights and panels exactly like a root tap before the preview is captured.
            highlightTextOption(7);
            highlightImageOption(7);
            animateGroupVisibility(binding.cvSavedImages, false);
            animateGroupVisibility(binding.constraintSeekbarOpacity, false);
            animateGroupVisibility(binding.constraintSeekbarSize, false);
            animateGroupVisibility(binding.constraintSeekbarRotation, false);
            animateGroupVisibility(binding.cvColors, false);
            animateGroupVisibility(binding.cvFonts, false);

            if (binding.replaceBgImgBtn.getVisibility() == View.GONE) {
                if (isImageAdded && selectedMode == TEXT_WATERMARK) {
                    binding.replaceBgImgBtn.setVisibility(View.VISIBLE);
                }
            }
            // The saved picture is taken from what previewImage currently shows, and that bitmap
            // goes to the save options dialog.
            bitmap = MainActivity.captureCroppedView(binding.previewImage);
            showSaveOptionsDialog(context, bitmap);
        }
    }


    // highlights the chosen image watermark option; 7 resets all of them
    public final void highlightImageOption(int position) {
        // Cases 1 to 6 show the chosen image option at alpha 1 tinted primaryColor and the other
        // five at alpha 0.5 in blackColor; case 7 shows all six at alpha 1 in blackColor, and any
        // other value changes nothing. Each button's first child must be an ImageView and its
        // second a TextView, or the casts throw ClassCastException. primaryColor and blackColor
        // are inherited, not declared here.
        switch (position) {
            case 1:
                binding.imgWmButton1.setAlpha(1f);
                binding.imgWmButton2.setAlpha(0.5f);
                binding.imgWmButton3.setAlpha(0.5f);
                binding.imgWmButton4.setAlpha(0.5f);
                binding.imgWmButton5.setAlpha(0.5f);
                binding.imgWmButton6.setAlpha(0.5f);
                ((ImageView) binding.imgWmButton1.getChildAt(0)).setColorFilter(primaryColor, PorterDuff.Mode.SRC_IN);
                ((TextView) binding.imgWmButton1.getChildAt(1)).setTextColor(primaryColor);

                ((ImageView) binding.imgWmButton2.getChildAt(0)).setColorFilter(blackColor, PorterDuff.Mode.SRC_IN);
                ((TextView) binding.imgWmButton2.getChildAt(1)).setTextColor(blackColor);

                ((ImageView) binding.imgWmButton3.getChildAt(0)).setColorFilter(blackColor, PorterDuff.Mode.SRC_IN);
                ((TextView) binding.imgWmButton3.getChildAt(1)).setTextColor(blackColor);

                ((ImageView) binding.imgWmButton4.getChildAt(0)).setColorFilter(blackColor, PorterDuff.Mode.SRC_IN);
                ((TextView) binding.imgWmButton4.getChildAt(1)).setTextColor(blackColor);

                ((ImageView) binding.imgWmButton5.getChildAt(0)).setColorFilter(blackColor, PorterDuff.Mode.SRC_IN);
                ((TextView) binding.imgWmButton5.getChildAt(1)).setTextColor(blackColor);

                ((ImageView) binding.imgWmButton6.getChildAt(0)).setColorFilter(blackColor, PorterDuff.Mode.SRC_IN);
                ((TextView) binding.imgWmButton6.getChildAt(1)).setTextColor(blackColor);
                break;
            case 2:
                binding.imgWmButton1.setAlpha(0.5f);
                binding.imgWmButton2.setAlpha(1f);
                binding.imgWmButton3.setAlpha(0.5f);
                binding.imgWmButton4.setAlpha(0.5f);
                binding.imgWmButton5.setAlpha(0.5f);
                binding.imgWmButton6.setAlpha(0.5f);

                ((ImageView) binding.imgWmButton1.getChildAt(0)).setColorFilter(blackColor, PorterDuff.Mode.SRC_IN);
                ((TextView) binding.imgWmButton1.getChildAt(1)).setTextColor(blackColor);

                ((ImageView) binding.imgWmButton2.getChildAt(0)).setColorFilter(primaryColor, PorterDuff.Mode.SRC_IN);
                ((TextView) binding.imgWmButton2.getChildAt(1)).setTextColor(primaryColor);

                ((ImageView) binding.imgWmButton3.getChildAt(0)).setColorFilter(blackColor, PorterDuff.Mode.SRC_IN);
                ((TextView) binding.imgWmButton3.getChildAt(1)).setTextColor(blackColor);

                ((ImageView) binding.imgWmButton4.getChildAt(0)).setColorFilter(blackColor, PorterDuff.Mode.SRC_IN);
                ((TextView) binding.imgWmButton4.getChildAt(1)).setTextColor(blackColor);

                ((ImageView) binding.imgWmButton5.getChildAt(0)).setColorFilter(blackColor, PorterDuff.Mode.SRC_IN);
                ((TextView) binding.imgWmButton5.getChildAt(1)).setTextColor(blackColor);

                ((ImageView) binding.imgWmButton6.getChildAt(0)).setColorFilter(blackColor, PorterDuff.Mode.SRC_IN);
                ((TextView) binding.imgWmButton6.getChildAt(1)).setTextColor(blackColor);
                break;
            case 3:
                binding.imgWmButton1.setAlpha(0.5f);
                binding.imgWmButton2.setAlpha(0.5f);
                binding.imgWmButton3.setAlpha(1f);
                binding.imgWmButton4.setAlpha(0.5f);
                binding.imgWmButton5.setAlpha(0.5f);
                binding.imgWmButton6.setAlpha(0.5f);

                ((ImageView) binding.imgWmButton1.getChildAt(0)).setColorFilter(blackColor, PorterDuff.Mode.SRC_IN);
                ((TextView) binding.imgWmButton1.getChildAt(1)).setTextColor(blackColor);

                ((ImageView) binding.imgWmButton2.getChildAt(0)).setColorFilter(blackColor, PorterDuff.Mode.SRC_IN);
                ((TextView) binding.imgWmButton2.getChildAt(1)).setTextColor(blackColor);

                ((ImageView) binding.imgWmButton3.getChildAt(0)).setColorFilter(primaryColor, PorterDuff.Mode.SRC_IN);
                ((TextView) binding.imgWmButton3.getChildAt(1)).setTextColor(primaryColor);

                ((ImageView) binding.imgWmButton4.getChildAt(0)).setColorFilter(blackColor, PorterDuff.Mode.SRC_IN);
                ((TextView) binding.imgWmButton4.getChildAt(1)).setTextColor(blackColor);

                ((ImageView) binding.imgWmButton5.getChildAt(0)).setColorFilter(blackColor, PorterDuff.Mode.SRC_IN);
                ((TextView) binding.imgWmButton5.getChildAt(1)).setTextColor(blackColor);

                ((ImageView) binding.imgWmButton6.getChildAt(0)).setColorFilter(blackColor, PorterDuff.Mode.SRC_IN);
                ((TextView) binding.imgWmButton6.getChildAt(1)).setTextColor(blackColor);
                break;
            case 4:
                binding.imgWmButton1.setAlpha(0.5f);
                binding.imgWmButton2.setAlpha(0.5f);
                binding.imgWmButton3.setAlpha(0.5f);
                binding.imgWmButton4.setAlpha(1f);
                binding.imgWmButton5.setAlpha(0.5f);
                binding.imgWmButton6.setAlpha(0.5f);

                ((ImageView) binding.imgWmButton1.getChildAt(0)).setColorFilter(blackColor, PorterDuff.Mode.SRC_IN);
                ((TextView) binding.imgWmButton1.getChildAt(1)).setTextColor(blackColor);

                ((ImageView) binding.imgWmButton2.getChildAt(0)).setColorFilter(blackColor, PorterDuff.Mode.SRC_IN);
                ((TextView) binding.imgWmButton2.getChildAt(1)).setTextColor(blackColor);

                ((ImageView) binding.imgWmButton3.getChildAt(0)).setColorFilter(blackColor, PorterDuff.Mode.SRC_IN);
                ((TextView) binding.imgWmButton3.getChildAt(1)).setTextColor(blackColor);

                ((ImageView) binding.imgWmButton4.getChildAt(0)).setColorFilter(primaryColor, PorterDuff.Mode.SRC_IN);
                ((TextView) binding.imgWmButton4.getChildAt(1)).setTextColor(primaryColor);

                ((ImageView) binding.imgWmButton5.getChildAt(0)).setColorFilter(blackColor, PorterDuff.Mode.SRC_IN);
                ((TextView) binding.imgWmButton5.getChildAt(1)).setTextColor(blackColor);

                ((ImageView) binding.imgWmButton6.getChildAt(0)).setColorFilter(blackColor, PorterDuff.Mode.SRC_IN);
                ((TextView) binding.imgWmButton6.getChildAt(1)).setTextColor(blackColor);
                break;
            case 5:
                binding.imgWmButton1.setAlpha(0.5f);
                binding.imgWmButton2.setAlpha(0.5f);
                binding.imgWmButton3.setAlpha(0.5f);
                binding.imgWmButton4.setAlpha(0.5f);
                binding.imgWmButton5.setAlpha(1f);
                binding.imgWmButton6.setAlpha(0.5f);

                ((ImageView) binding.imgWmButton1.getChildAt(0)).setColorFilter(blackColor, PorterDuff.Mode.SRC_IN);
                ((TextView) binding.imgWmButton1.getChildAt(1)).setTextColor(blackColor);

                ((ImageView) binding.imgWmButton2.getChildAt(0)).setColorFilter(blackColor, PorterDuff.Mode.SRC_IN);
                ((TextView) binding.imgWmButton2.getChildAt(1)).setTextColor(blackColor);

                ((ImageView) binding.imgWmButton3.getChildAt(0)).setColorFilter(blackColor, PorterDuff.Mode.SRC_IN);
                ((TextView) binding.imgWmButton3.getChildAt(1)).setTextColor(blackColor);

                ((ImageView) binding.imgWmButton4.getChildAt(0)).setColorFilter(blackColor, PorterDuff.Mode.SRC_IN);
                ((TextView) binding.imgWmButton4.getChildAt(1)).setTextColor(blackColor);

                ((ImageView) binding.imgWmButton5.getChildAt(0)).setColorFilter(primaryColor, PorterDuff.Mode.SRC_IN);
                ((TextView) binding.imgWmButton5.getChildAt(1)).setTextColor(primaryColor);

                ((ImageView) binding.imgWmButton6.getChildAt(0)).setColorFilter(blackColor, PorterDuff.Mode.SRC_IN);
                ((TextView) binding.imgWmButton6.getChildAt(1)).setTextColor(blackColor);
                break;
            case 6:
                binding.imgWmButton1.setAlpha(0.5f);
                binding.imgWmButton2.setAlpha(0.5f);
                binding.imgWmButton3.setAlpha(0.5f);
                binding.imgWmButton4.setAlpha(0.5f);
                binding.imgWmButton5.setAlpha(0.5f);
                binding.imgWmButton6.setAlpha(1f);

                ((ImageView) binding.imgWmButton1.getChildAt(0)).setColorFilter(blackColor, PorterDuff.Mode.SRC_IN);
                ((TextView) binding.imgWmButton1.getChildAt(1)).setTextColor(blackColor);

                ((ImageView) binding.imgWmButton2.getChildAt(0)).setColorFilter(blackColor, PorterDuff.Mode.SRC_IN);
                ((TextView) binding.imgWmButton2.getChildAt(1)).setTextColor(blackColor);

                ((ImageView) binding.imgWmButton3.getChildAt(0)).setColorFilter(blackColor, PorterDuff.Mode.SRC_IN);
                ((TextView) binding.imgWmButton3.getChildAt(1)).setTextColor(blackColor);

                ((ImageView) binding.imgWmButton4.getChildAt(0)).setColorFilter(blackColor, PorterDuff.Mode.SRC_IN);
                ((TextView) binding.imgWmButton4.getChildAt(1)).setTextColor(blackColor);

                ((ImageView) binding.imgWmButton5.getChildAt(0)).setColorFilter(blackColor, PorterDuff.Mode.SRC_IN);
                ((TextView) binding.imgWmButton5.getChildAt(1)).setTextColor(blackColor);

                ((ImageView) binding.imgWmButton6.getChildAt(0)).setColorFilter(primaryColor, PorterDuff.Mode.SRC_IN);
                ((TextView) binding.imgWmButton6.getChildAt(1)).setTextColor(primaryColor);
                break;
            // Reset state used by the root and save taps: nothing dimmed and nothing tinted.
            case 7:
                binding.imgWmButton1.setAlpha(1f);
                binding.imgWmButton2.setAlpha(1f);
                binding.imgWmButton3.setAlpha(1f);
                binding.imgWmButton4.setAlpha(1f);
                binding.imgWmButton5.setAlpha(1f);
                binding.imgWmButton6.setAlpha(1f);

                ((ImageView) binding.imgWmButton1.getChildAt(0)).setColorFilter(blackColor, PorterDuff.Mode.SRC_IN);
                ((TextView) binding.imgWmButton1.getChildAt(1)).setTextColor(blackColor);

                ((ImageView) binding.imgWmButton2.getChildAt(0)).setColorFilter(blackColor, PorterDuff.Mode.SRC_IN);
                ((TextView) binding.imgWmButton2.getChildAt(1)).setTextColor(blackColor);

                ((ImageView) binding.imgWmButton3.getChildAt(0)).setColorFilter(blackColor, PorterDuff.Mode.SRC_IN);
                ((TextView) binding.imgWmButton3.getChildAt(1)).setTextColor(blackColor);

                ((ImageView) binding.imgWmButton4.getChildAt(0)).setColorFilter(blackColor, PorterDuff.Mode.SRC_IN);
                ((TextView) binding.imgWmButton4.getChildAt(1)).setTextColor(blackColor);

                ((ImageView) binding.imgWmButton5.getChildAt(0)).setColorFilter(blackColor, PorterDuff.Mode.SRC_IN);
                ((TextView) binding.imgWmButton5.getChildAt(1)).setTextColor(blackColor);

                ((ImageView) binding.imgWmButton6.getChildAt(0)).setColorFilter(blackColor, PorterDuff.Mode.SRC_IN);
                ((TextView) binding.imgWmButton6.getChildAt(1)).setTextColor(blackColor);
                break;
            // Values outside 1 to 7 leave every button as it is.
            default:
                break;

        }
    }

    // highlights the chosen text watermark option; 7 resets all of them
    public final void highlightTextOption(int position) {
        // Same scheme as highlightImageOption for the six text options: the chosen one at alpha 1
        // in primaryColor, the rest at 0.5 in blackColor, 7 resets all, and other values do
        // nothing. The same child-type rule applies to the casts.
        switch (position) {
            case 1:
                binding.txtWmButton1.setAlpha(1f);
                binding.txtWmButton2.setAlpha(0.5f);
                binding.txtWmButton3.setAlpha(0.5f);
                binding.txtWmButton4.setAlpha(0.5f);
                binding.txtWmButton5.setAlpha(0.5f);
                binding.txtWmButton6.setAlpha(0.5f);
                ((ImageView) binding.txtWmButton1.getChildAt(0)).setColorFilter(primaryColor, PorterDuff.Mode.SRC_IN);
                ((TextView) binding.txtWmButton1.getChildAt(1)).setTextColor(primaryColor);

                ((ImageView) binding.txtWmButton2.getChildAt(0)).setColorFilter(blackColor, PorterDuff.Mode.SRC_IN);
                ((TextView) binding.txtWmButton2.getChildAt(1)).setTextColor(blackColor);

                ((ImageView) binding.txtWmButton3.getChildAt(0)).setColorFilter(blackColor, PorterDuff.Mode.SRC_IN);
                ((TextView) binding.txtWmButton3.getChildAt(1)).setTextColor(blackColor);

                ((ImageView) binding.txtWmButton4.getChildAt(0)).setColorFilter(blackColor, PorterDuff.Mode.SRC_IN);
                ((TextView) binding.txtWmButton4.getChildAt(1)).setTextColor(blackColor);

                ((ImageView) binding.txtWmButton5.getChildAt(0)).setColorFilter(blackColor, PorterDuff.Mode.SRC_IN);
                ((TextView) binding.txtWmButton5.getChildAt(1)).setTextColor(blackColor);

                ((ImageView) binding.txtWmButton6.getChildAt(0)).setColorFilter(blackColor, PorterDuff.Mode.SRC_IN);
                ((TextView) binding.txtWmButton6.getChildAt(1)).setTextColor(blackColor);
                break;
            case 2:
                binding.txtWmButton1.setAlpha(0.5f);
                binding.txtWmButton2.setAlpha(1f);
                binding.txtWmButton3.setAlpha(0.5f);
                binding.txtWmButton4.setAlpha(0.5f);
                binding.txtWmButton5.setAlpha(0.5f);
                binding.txtWmButton6.setAlpha(0.5f);

                ((ImageView) binding.txtWmButton1.getChildAt(0)).setColorFilter(blackColor, PorterDuff.Mode.SRC_IN);
                ((TextView) binding.txtWmButton1.getChildAt(1)).setTextColor(blackColor);

                ((ImageView) binding.txtWmButton2.getChildAt(0)).setColorFilter(primaryColor, PorterDuff.Mode.SRC_IN);
                ((TextView) binding.txtWmButton2.getChildAt(1)).setTextColor(primaryColor);

                ((ImageView) binding.txtWmButton3.getChildAt(0)).setColorFilter(blackColor, PorterDuff.Mode.SRC_IN);
                ((TextView) binding.txtWmButton3.getChildAt(1)).setTextColor(blackColor);

                ((ImageView) binding.txtWmButton4.getChildAt(0)).setColorFilter(blackColor, PorterDuff.Mode.SRC_IN);
                ((TextView) binding.txtWmButton4.getChildAt(1)).setTextColor(blackColor);

                ((ImageView) binding.txtWmButton5.getChildAt(0)).setColorFilter(blackColor, PorterDuff.Mode.SRC_IN);
                ((TextView) binding.txtWmButton5.getChildAt(1)).setTextColor(blackColor);

                ((ImageView) binding.txtWmButton6.getChildAt(0)).setColorFilter(blackColor, PorterDuff.Mode.SRC_IN);
                ((TextView) binding.txtWmButton6.getChildAt(1)).setTextColor(blackColor);
                break;
            case 3:
                binding.txtWmButton1.setAlpha(0.5f);
                binding.txtWmButton2.setAlpha(0.5f);
                binding.txtWmButton3.setAlpha(1f);
                binding.txtWmButton4.setAlpha(0.5f);
                binding.txtWmButton5.setAlpha(0.5f);
                binding.txtWmButton6.setAlpha(0.5f);

                ((ImageView) binding.txtWmButton1.getChildAt(0)).setColorFilter(blackColor, PorterDuff.Mode.SRC_IN);
                ((TextView) binding.txtWmButton1.getChildAt(1)).setTextColor(blackColor);

                ((ImageView) binding.txtWmButton2.getChildAt(0)).setColorFilter(blackColor, PorterDuff.Mode.SRC_IN);
                ((TextView) binding.txtWmButton2.getChildAt(1)).setTextColor(blackColor);

                ((ImageView) binding.txtWmButton3.getChildAt(0)).setColorFilter(primaryColor, PorterDuff.Mode.SRC_IN);
                ((TextView) binding.txtWmButton3.getChildAt(1)).setTextColor(primaryColor);

                ((ImageView) binding.txtWmButton4.getChildAt(0)).setColorFilter(blackColor, PorterDuff.Mode.SRC_IN);
                ((TextView) binding.txtWmButton4.getChildAt(1)).setTextColor(blackColor);

                ((ImageView) binding.txtWmButton5.getChildAt(0)).setColorFilter(blackColor, PorterDuff.Mode.SRC_IN);
                ((TextView) binding.txtWmButton5.getChildAt(1)).setTextColor(blackColor);

                ((ImageView) binding.txtWmButton6.getChildAt(0)).setColorFilter(blackColor, PorterDuff.Mode.SRC_IN);
                ((TextView) binding.txtWmButton6.getChildAt(1)).setTextColor(blackColor);
                break;
            case 4:
                binding.txtWmButton1.setAlpha(0.5f);
                binding.txtWmButton2.setAlpha(0.5f);
                binding.txtWmButton3.setAlpha(0.5f);
                binding.txtWmButton4.setAlpha(1f);
                binding.txtWmButton5.setAlpha(0.5f);
                binding.txtWmButton6.setAlpha(0.5f);

                ((ImageView) binding.txtWmButton1.getChildAt(0)).setColorFilter(blackColor, PorterDuff.Mode.SRC_IN);
                ((TextView) binding.txtWmButton1.getChildAt(1)).setTextColor(blackColor);

                ((ImageView) binding.txtWmButton2.getChildAt(0)).setColorFilter(blackColor, PorterDuff.Mode.SRC_IN);
                ((TextView) binding.txtWmButton2.getChildAt(1)).setTextColor(blackColor);

                ((ImageView) binding.txtWmButton3.getChildAt(0)).setColorFilter(blackColor, PorterDuff.Mode.SRC_IN);
                ((TextView) binding.txtWmButton3.getChildAt(1)).setTextColor(blackColor);

                ((ImageView) binding.txtWmButton4.getChildAt(0)).setColorFilter(primaryColor, PorterDuff.Mode.SRC_IN);
                ((TextView) binding.txtWmButton4.getChildAt(1)).setTextColor(primaryColor);

                ((ImageView) binding.txtWmButton5.getChildAt(0)).setColorFilter(blackColor, PorterDuff.Mode.SRC_IN);
                ((TextView) binding.txtWmButton5.getChildAt(1)).setTextColor(blackColor);

                ((ImageView) binding.txtWmButton6.getChildAt(0)).setColorFilter(blackColor, PorterDuff.Mode.SRC_IN);
                ((TextView) binding.txtWmButton6.getChildAt(1)).setTextColor(blackColor);
                break;
            case 5:
                binding.txtWmButton1.setAlpha(0.5f);
                binding.txtWmButton2.setAlpha(0.5f);
                binding.txtWmButton3.setAlpha(0.5f);
                binding.txtWmButton4.setAlpha(0.5f);
                binding.txtWmButton5.setAlpha(1f);
                binding.txtWmButton6.setAlpha(0.5f);

                ((ImageView) binding.txtWmButton1.getChildAt(0)).setColorFilter(blackColor, PorterDuff.Mode.SRC_IN);
                ((TextView) binding.txtWmButton1.getChildAt(1)).setTextColor(blackColor);

                ((ImageView) binding.txtWmButton2.getChildAt(0)).setColorFilter(blackColor, PorterDuff.Mode.SRC_IN);
                ((TextView) binding.txtWmButton2.getChildAt(1)).setTextColor(blackColor);

                ((ImageView) binding.txtWmButton3.getChildAt(0)).setColorFilter(blackColor, PorterDuff.Mode.SRC_IN);
                ((TextView) binding.txtWmButton3.getChildAt(1)).setTextColor(blackColor);

                ((ImageView) binding.txtWmButton4.getChildAt(0)).setColorFilter(blackColor, PorterDuff.Mode.SRC_IN);
                ((TextView) binding.txtWmButton4.getChildAt(1)).setTextColor(blackColor);

                ((ImageView) binding.txtWmButton5.getChildAt(0)).setColorFilter(primaryColor, PorterDuff.Mode.SRC_IN);
                ((TextView) binding.txtWmButton5.getChildAt(1)).setTextColor(primaryColor);

                ((ImageView) binding.txtWmButton6.getChildAt(0)).setColorFilter(blackColor, PorterDuff.Mode.SRC_IN);
                ((TextView) binding.txtWmButton6.getChildAt(1)).setTextColor(blackColor);
                break;
            case 6:
                binding.txtWmButton1.setAlpha(0.5f);
                binding.txtWmButton2.setAlpha(0.5f);
                binding.txtWmButton3.setAlpha(0.5f);
                binding.txtWmButton4.setAlpha(0.5f);
                binding.txtWmButton5.setAlpha(0.5f);
                binding.txtWmButton6.setAlpha(1f);

                ((ImageView) binding.txtWmButton1.getChildAt(0)).setColorFilter(blackColor, PorterDuff.Mode.SRC_IN);
                ((TextView) binding.txtWmButton1.getChildAt(1)).setTextColor(blackColor);

                ((ImageView) binding.txtWmButton2.getChildAt(0)).setColorFilter(blackColor, PorterDuff.Mode.SRC_IN);
                ((TextView) binding.txtWmButton2.getChildAt(1)).setTextColor(blackColor);

                ((ImageView) binding.txtWmButton3.getChildAt(0)).setColorFilter(blackColor, PorterDuff.Mode.SRC_IN);
                ((TextView) binding.txtWmButton3.getChildAt(1)).setTextColor(blackColor);

                ((ImageView) binding.txtWmButton4.getChildAt(0)).setColorFilter(blackColor, PorterDuff.Mode.SRC_IN);
                ((TextView) binding.txtWmButton4.getChildAt(1)).setTextColor(blackColor);

                ((ImageView) binding.txtWmButton5.getChildAt(0)).setColorFilter(blackColor, PorterDuff.Mode.SRC_IN);
                ((TextView) binding.txtWmButton5.getChildAt(1)).setTextColor(blackColor);

                ((ImageView) binding.txtWmButton6.getChildAt(0)).setColorFilter(primaryColor, PorterDuff.Mode.SRC_IN);
                ((TextView) binding.txtWmButton6.getChildAt(1)).setTextColor(primaryColor);
                break;
            // Reset used by the root and save taps, leaving every text option undimmed and black.
            case 7:
                binding.txtWmButton1.setAlpha(1f);
                binding.txtWmButton2.setAlpha(1f);
                binding.txtWmButton3.setAlpha(1f);
                binding.txtWmButton4.setAlpha(1f);
                binding.txtWmButton5.setAlpha(1f);
                binding.txtWmButton6.setAlpha(1f);

                ((ImageView) binding.txtWmButton1.getChildAt(0)).setColorFilter(blackColor, PorterDuff.Mode.SRC_IN);
                ((TextView) binding.txtWmButton1.getChildAt(1)).setTextColor(blackColor);

                ((ImageView) binding.txtWmButton2.getChildAt(0)).setColorFilter(blackColor, PorterDuff.Mode.SRC_IN);
                ((TextView) binding.txtWmButton2.getChildAt(1)).setTextColor(blackColor);

                ((ImageView) binding.txtWmButton3.getChildAt(0)).setColorFilter(blackColor, PorterDuff.Mode.SRC_IN);
                ((TextView) binding.txtWmButton3.getChildAt(1)).setTextColor(blackColor);

                ((ImageView) binding.txtWmButton4.getChildAt(0)).setColorFilter(blackColor, PorterDuff.Mode.SRC_IN);
                ((TextView) binding.txtWmButton4.getChildAt(1)).setTextColor(blackColor);

                ((ImageView) binding.txtWmButton5.getChildAt(0)).setColorFilter(blackColor, PorterDuff.Mode.SRC_IN);
                ((TextView) binding.txtWmButton5.getChildAt(1)).setTextColor(blackColor);

                ((ImageView) binding.txtWmButton6.getChildAt(0)).setColorFilter(blackColor, PorterDuff.Mode.SRC_IN);
                ((TextView) binding.txtWmButton6.getChildAt(1)).setTextColor(blackColor);
                break;
            // Values outside 1 to 7 leave every button as it is.
            default:
                break;

        }
    }

    /**
     * Builds and shows a new full-screen dialog for editing the watermark text on each call,
     * prefilled with the current text; the cancel and confirm buttons are handled by separate
     * listener objects.
     */
    public final void showTextInputDialog(Activity activity) {
        Dialog dialog = new Dialog(activity);
        // The holder supplies the root view, the input field and both buttons used below.
        DialogHolder dialogHolder = DialogHolder.inflate(activity.getLayoutInflater());
        dialog.setContentView(dialogHolder.root);
        // The dialog can be dismissed by touching outside it or by the back key, as well as by its
        // cancel button.
        dialog.setCanceledOnTouchOutside(true);

        dialog.setCancelable(true);
        // A transparent window background leaves only the inflated layout visible.
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        // MATCH_PARENT for both width and height makes the dialog fill the screen.
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        // A null or empty current text leaves the input as the layout defines it.
        if (watermarkText != null && !watermarkText.isEmpty()) {
            dialogHolder.input.setText(watermarkText);
        }

        // Cancel goes to DialogOrBackListener with the argument 0 and this dialog.
        dialogHolder.cancelButton.setOnClickListener(new DialogOrBackListener(0, dialog));

        // Confirm gets this activity (not the activity argument), the holder with its input field,
        // the dialog and the argument 0.
        dialogHolder.confirmButton.setOnClickListener(new ConfirmOrBuyClickListener(this, dialogHolder, dialog, 0));

        // Shown only after every listener and the prefill are in place.
        dialog.show();

    }
}
