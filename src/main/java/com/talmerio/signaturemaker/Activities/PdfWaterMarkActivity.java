/*
 * Lets the user open a PDF document in a page view, captures the rendered page as a bitmap, and
 * lays a text or image watermark over it in a transparent image view placed on top. onCreate binds
 * every view by id, lists the images in the app's pictures folder, and wires adapters, seek bars
 * and click handling, leaving the editing controls dimmed. onClick routes each tap to a mode
 * switch, an option tab, a picker or the save dialog. A picked document comes back through
 * onActivityResult with request 111, which copies it to a local file and shows it. After the next
 * layout it either marks the document as loaded or, when a replacement was requested, re-renders
 * the watermark onto the new capture. The public fields opacity, rotation, watermarkSize,
 * watermarkColor, fontPath, watermarkText and watermarkBitmap are shared state: listener objects
 * built with this activity receive them, and the render step reads them. Editing buttons act only
 * after pdfLoaded is true, so a document must be loaded first.
 */
package com.talmerio.signaturemaker.Activities;

import app.editor.adapters.ColorAdapter;
import app.editor.adapters.FontAdapter;
import app.editor.adapters.SignedOptionsAdapter;
import ads.AdRequest;
import app.layout.DialogHolder;
import app.layout.PdfEditorBinding;
import app.filepicker.StorageFilePicker;
import storage.StorageFileClient;
import filepickersetup.FilePickerFactory;
import app.listeners.ActionClickListener;
import app.listeners.ExportClickListener;
import app.listeners.WatermarkColorOrImageSelectListener;
import app.listeners.MainBackClickListener;
import app.listeners.MultiClickListener;
import app.listeners.PasswordToggleClickListener;
import app.listeners.PdfFontSelectListener;
import app.listeners.PdfWaterMarkOpacityListener;
import app.listeners.PdfWaterMarkRotationListener;
import app.listeners.PdfWaterMarkScaleListener;
import app.listeners.RadioCheckListener;
import app.listeners.StampSelectListener;
import app.listeners.TextConfirmClickListener;
import models.ColorItem;
import models.ImageItem;
import util.FileNameUtil;
import app.watermark.WatermarkConfig;
import app.watermark.WatermarkRenderer;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.as.digital.signaturemaker.docusing.R;
import com.talmerio.signaturemaker.AdsNetwork.AppControllerZ;
import com.talmerio.signaturemaker.MainActivity;
import com.gkemon.XMLtoPDF.PdfGenerator;
import com.google.android.gms.ads.AdView;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.pdfview.PDFView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class PdfWaterMarkActivity extends MainActivity implements View.OnClickListener {
    /**
     * Built in onCreate with this activity and added as an observer of its lifecycle, so it
     * receives the lifecycle events that follow its registration.
     */
    public PdfGenerator.XmlToPDFLifecycleObserver pdfLifecycleObserver;
    /**
     * Holds the last settings handed to WatermarkRenderer. onActivityResult replaces it with a
     * fresh instance on each background replacement that has something to draw, and leaves it as
     * it was otherwise.
     */
    public WatermarkConfig watermarkConfig;
    /**
     * Stays null until every view lookup in onCreate succeeds. onCreate throws right after the
     * lookups if it is still null, so the other methods use it without null checks.
     */
    public PdfEditorBinding binding;

    /** Pick callback of the empty view; the layout listener reads the screen from it. */
    public abstract static class PdfPickCallback implements Function1<Pair<String, File>, Unit> {
        /**
         * Final and set once by the constructor. The class is abstract, so every use must supply
         * invoke; the anonymous subclass in onClick does so and passes itself on.
         */
        public final PdfWaterMarkActivity activity;

        /**
         * Takes the activity whose views the pick result should update; onClick passes this
         * activity.
         */
        public PdfPickCallback(PdfWaterMarkActivity activity) {
            this.activity = activity;
        }
    }
    /**
     * Created by FilePickerFactory in onCreate. Only the empty-view tap uses it, handing it a
     * PdfPickCallback whose invoke runs with the picked path and file.
     */
    public StorageFilePicker filePicker;
    /**
     * Null until text is entered. showTextDialog prefills its input only when this is non-null and
     * non-empty. onActivityResult draws text only under the same test, and only when no watermark
     * image is set.
     */
    public String watermarkText;
    /**
     * Filled by loadColorList in onCreate and shared with the ColorAdapter of the color list.
     */
    public ArrayList<ColorItem> colorList;
    /**
     * Raw list of ImageItem, one per folder entry other than "uploads", filled once in onCreate.
     * If it ends up empty, the saved-images list is hidden instead of being given an adapter.
     */
    public ArrayList savedImages;
    /**
     * Capture of the page view taken after each document load. The text branch of a background
     * replacement draws on it.
     */
    public Bitmap backgroundBitmap;
    /**
     * Null until an image watermark is chosen. Image tabs 2 to 5 only show a message until it is
     * set, and in onActivityResult it takes priority over watermarkText.
     */
    public Bitmap watermarkBitmap;
    /**
     * Same object as this, kept under a name usable inside anonymous classes, where this means the
     * inner object.
     */
    public final PdfWaterMarkActivity activity = this;
    /**
     * Second alias of this, used where a Context is passed, as for WatermarkRenderer.
     */
    public final PdfWaterMarkActivity context = this;
    /**
     * Set to true only in the first-load branch of onActivityResult. It gates the text and image
     * mode buttons, and whether a background tap or save brings back the replace button.
     */
    public boolean pdfLoaded = false;
    /**
     * Set by image tab 6 and by the replace button before a new pick, and read by onActivityResult
     * to choose re-rendering over first-load setup. No code in this class sets it back to false,
     * so from then on every pick result takes the re-render branch.
     */
    public boolean replacingBackground = false;
    /**
     * Watermark alpha passed to the renderer. The opacity seek bar runs from 0 to 255, so the
     * default 70 starts it a little over a quarter along.
     */
    public int opacity = 70;
    /**
     * Rotation passed to the renderer. Its seek bar runs from 0 to 360 and starts at 45.
     */
    public int rotation = 45;
    /**
     * Text size passed to the renderer. Its seek bar runs from 0 to 120 and starts at 9.
     */
    public int watermarkSize = 9;
    /**
     * Text color handed to the renderer in both render branches. It starts as black.
     */
    public int watermarkColor = Color.BLACK;
    // Editing modes: text watermark or image watermark
    public final int textMode = 1;
    /**
     * Value currentMode takes after the image mode button.
     */
    public final int imageMode = 2;
    /**
     * Starts in text mode and is changed only by the two mode buttons. The background tap and save
     * read it to decide whether the replace button reappears.
     */
    public int currentMode = 1;
    /**
     * Passed unchanged as the font path on every render.
     */
    public String fontPath = "";
    /**
     * Values selectedSaveOption can take in the save dialog.
     */
    public final int saveOptionFirst = 1;
    public final int saveOptionSecond = 2;
    /**
     * Reset to saveOptionFirst each time the save dialog opens, so a new dialog never carries over
     * the previous choice. The radio group listener receives this activity.
     */
    public int selectedSaveOption = 1;

    /**
     * Builds the screen in a fixed order: ad request, view binding, lifecycle observer, toolbar,
     * saved-image list, click handlers, adapters and seek bars. The lookup block runs first
     * because every later step reads binding.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The banner is built before the layout exists, and is attached below only when the
        // purchase flag is off.
        AdRequest bannerRequest = AppControllerZ.createBannerRequest(2);
        AdView adView = AppControllerZ.createBannerAd(activity, bannerRequest);
        // Inflated without a parent, so the root can be handed to setContentView below.
        View rootView = getLayoutInflater().inflate(R.layout.activity_pdf_water_mark, null, false);
        // Every view of the layout is looked up; the first missing one is reported below
        int missingId = R.id.ad_view_container;
        // Any failed lookup breaks out of this labeled block before binding is assigned, which
        // leaves binding null.
        bind:
        {
            // ViewBindings.findChildViewById searches the root's descendants and returns null
            // rather than throwing when no view has the id.
            FrameLayout adViewContainer = ViewBindings.findChildViewById(rootView, missingId);
            if (adViewContainer == null) break bind;
            missingId = R.id.ainmView;
            LottieAnimationView ainmView = ViewBindings.findChildViewById(rootView, missingId);
            if (ainmView == null) break bind;
            missingId = R.id.constraintSeekbarOpacity;
            ConstraintLayout constraintSeekbarOpacity = ViewBindings.findChildViewById(rootView, missingId);
            if (constraintSeekbarOpacity == null) break bind;
            missingId = R.id.constraintSeekbarRotation;
            ConstraintLayout constraintSeekbarRotation = ViewBindings.findChildViewById(rootView, missingId);
            if (constraintSeekbarRotation == null) break bind;
            missingId = R.id.constraintSeekbarSize;
            ConstraintLayout constraintSeekbarSize = ViewBindings.findChildViewById(rootView, missingId);
            if (constraintSeekbarSize == null) break bind;
            missingId = R.id.constraintSelectionOpt;
            ConstraintLayout constraintSelectionOpt = ViewBindings.findChildViewById(rootView, missingId);
            if (constraintSelectionOpt == null) break bind;
            missingId = R.id.cvColors;
            CardView cvColors = ViewBindings.findChildViewById(rootView, missingId);
            if (cvColors == null) break bind;
            missingId = R.id.cvFonts;
            CardView cvFonts = ViewBindings.findChildViewById(rootView, missingId);
            if (cvFonts == null) break bind;
            missingId = R.id.cvSavedImages;
            CardView cvSavedImages = ViewBindings.findChildViewById(rootView, missingId);
            if (cvSavedImages == null) break bind;
            missingId = R.id.emptyViewSavedImg;
            LinearLayout emptyViewSavedImg = ViewBindings.findChildViewById(rootView, missingId);
            if (emptyViewSavedImg == null) break bind;
            missingId = R.id.imgOptSelectBtn;
            MaterialButton imgOptSelectBtn = ViewBindings.findChildViewById(rootView, missingId);
            if (imgOptSelectBtn == null) break bind;
            missingId = R.id.imgWmButton1;
            LinearLayout imgWmButton1 = ViewBindings.findChildViewById(rootView, missingId);
            if (imgWmButton1 == null) break bind;
            missingId = R.id.imgWmButton2;
            LinearLayout imgWmButton2 = ViewBindings.findChildViewById(rootView, missingId);
            if (imgWmButton2 == null) break bind;
            missingId = R.id.imgWmButton3;
            LinearLayout imgWmButton3 = ViewBindings.findChildViewById(rootView, missingId);
            if (imgWmButton3 == null) break bind;
            missingId = R.id.imgWmButton4;
            LinearLayout imgWmButton4 = ViewBindings.findChildViewById(rootView, missingId);
            if (imgWmButton4 == null) break bind;
            missingId = R.id.imgWmButton5;
            LinearLayout imgWmButton5 = ViewBindings.findChildViewById(rootView, missingId);
            if (imgWmButton5 == null) break bind;
            missingId = R.id.imgWmButton6;
            LinearLayout imgWmButton6 = ViewBindings.findChildViewById(rootView, missingId);
            if (imgWmButton6 == null) break bind;
            missingId = R.id.imgWmOptions;
            ConstraintLayout imgWmOptions = ViewBindings.findChildViewById(rootView, missingId);
            if (imgWmOptions == null) break bind;
            missingId = R.id.ivTransparent;
            ImageView ivTransparent = ViewBindings.findChildViewById(rootView, missingId);
            if (ivTransparent == null) break bind;
            missingId = R.id.ll_emptyView;
            LinearLayout llEmptyView = ViewBindings.findChildViewById(rootView, missingId);
            if (llEmptyView == null) break bind;
            missingId = R.id.loadFromGalleryBtn;
            LinearLayout loadFromGalleryBtn = ViewBindings.findChildViewById(rootView, missingId);
            if (loadFromGalleryBtn == null) break bind;
            missingId = R.id.mcv_edit_opt;
            MaterialCardView mcvEditOpt = ViewBindings.findChildViewById(rootView, missingId);
            if (mcvEditOpt == null) break bind;
            missingId = R.id.pdfView;
            PDFView pdfView = ViewBindings.findChildViewById(rootView, missingId);
            if (pdfView == null) break bind;
            missingId = R.id.replaceBgImgBtn;
            MaterialCardView replaceBgImgBtn = ViewBindings.findChildViewById(rootView, missingId);
            if (replaceBgImgBtn == null) break bind;
            missingId = R.id.rl_main;
            RelativeLayout rlMain = ViewBindings.findChildViewById(rootView, missingId);
            if (rlMain == null) break bind;
            // The root needs no lookup. It is cast directly, so a layout whose root is not a
            // ConstraintLayout would throw ClassCastException here.
            ConstraintLayout rootConstraint = (ConstraintLayout) rootView;
            missingId = R.id.rv_colors;
            RecyclerView rvColors = ViewBindings.findChildViewById(rootView, missingId);
            if (rvColors == null) break bind;
            missingId = R.id.rvFonts;
            RecyclerView rvFonts = ViewBindings.findChildViewById(rootView, missingId);
            if (rvFonts == null) break bind;
            missingId = R.id.rv_savedImages;
            RecyclerView rvSavedImages = ViewBindings.findChildViewById(rootView, missingId);
            if (rvSavedImages == null) break bind;
            missingId = R.id.saveBtn;
            ImageView saveBtn = ViewBindings.findChildViewById(rootView, missingId);
            if (saveBtn == null) break bind;
            missingId = R.id.seekbarOpacity;
            AppCompatSeekBar seekbarOpacity = ViewBindings.findChildViewById(rootView, missingId);
            if (seekbarOpacity == null) break bind;
            missingId = R.id.seekbarRotate;
            AppCompatSeekBar seekbarRotate = ViewBindings.findChildViewById(rootView, missingId);
            if (seekbarRotate == null) break bind;
            missingId = R.id.seekbarSize;
            AppCompatSeekBar seekbarSize = ViewBindings.findChildViewById(rootView, missingId);
            if (seekbarSize == null) break bind;
            missingId = R.id.textOptSelectBtn;
            MaterialButton textOptSelectBtn = ViewBindings.findChildViewById(rootView, missingId);
            if (textOptSelectBtn == null) break bind;
            missingId = R.id.toolbar;
            MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, missingId);
            if (toolbar == null) break bind;
            missingId = R.id.tvOpacityValue;
            TextView tvOpacityValue = ViewBindings.findChildViewById(rootView, missingId);
            if (tvOpacityValue == null) break bind;
            missingId = R.id.tvRotationValue;
            TextView tvRotationValue = ViewBindings.findChildViewById(rootView, missingId);
            if (tvRotationValue == null) break bind;
            missingId = R.id.tvSizeValue;
            TextView tvSizeValue = ViewBindings.findChildViewById(rootView, missingId);
            if (tvSizeValue == null) break bind;
            missingId = R.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, missingId);
            if (tvTitle == null) break bind;
            missingId = R.id.txtWmButton1;
            LinearLayout txtWmButton1 = ViewBindings.findChildViewById(rootView, missingId);
            if (txtWmButton1 == null) break bind;
            missingId = R.id.txtWmButton2;
            LinearLayout txtWmButton2 = ViewBindings.findChildViewById(rootView, missingId);
            if (txtWmButton2 == null) break bind;
            missingId = R.id.txtWmButton3;
            LinearLayout txtWmButton3 = ViewBindings.findChildViewById(rootView, missingId);
            if (txtWmButton3 == null) break bind;
            missingId = R.id.txtWmButton4;
            LinearLayout txtWmButton4 = ViewBindings.findChildViewById(rootView, missingId);
            if (txtWmButton4 == null) break bind;
            missingId = R.id.txtWmButton5;
            LinearLayout txtWmButton5 = ViewBindings.findChildViewById(rootView, missingId);
            if (txtWmButton5 == null) break bind;
            missingId = R.id.txtWmButton6;
            LinearLayout txtWmButton6 = ViewBindings.findChildViewById(rootView, missingId);
            if (txtWmButton6 == null) break bind;
            missingId = R.id.txtWmOptions;
            ConstraintLayout txtWmOptions = ViewBindings.findChildViewById(rootView, missingId);
            if (txtWmOptions == null) break bind;
            // Reached only when all lookups above succeeded. The root is passed twice, as the
            // binding's root and as its rootConstraint.
            binding = new PdfEditorBinding(rootConstraint, adViewContainer, constraintSeekbarOpacity,
                    constraintSeekbarRotation, constraintSeekbarSize, constraintSelectionOpt, cvColors, cvFonts,
                    cvSavedImages, imgOptSelectBtn, imgWmButton1, imgWmButton2, imgWmButton3, imgWmButton4,
                    imgWmButton5, imgWmButton6, imgWmOptions, ivTransparent, llEmptyView, loadFromGalleryBtn,
                    mcvEditOpt, pdfView, replaceBgImgBtn, rlMain, rootConstraint, rvColors, rvFonts,
                    rvSavedImages, saveBtn, seekbarOpacity, seekbarRotate, seekbarSize, textOptSelectBtn,
                    toolbar, tvOpacityValue, tvRotationValue, tvSizeValue, txtWmButton1, txtWmButton2,
                    txtWmButton3, txtWmButton4, txtWmButton5, txtWmButton6, txtWmOptions);
        }
        // For example, if the layout had no view with the tvTitle id, the chain would stop there
        // and the message would end with that id's resource name.
        if (binding == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(missingId)));
        }
        // Uses the bound root, so the view tree found above is the one shown.
        setContentView(binding.rootConstraint);
        // AppControllerZ.inAppPurchased decides whether the banner goes into its container; when
        // it is set, the container stays empty.
        if (!AppControllerZ.inAppPurchased) {
            binding.adViewContainer.addView(adView);
        } else {
            // Removing a view that was never added leaves the container unchanged.
            binding.adViewContainer.removeView(adView);
        }
        // Registered right after creation, so the observer gets the lifecycle events from here on.
        pdfLifecycleObserver = new PdfGenerator.XmlToPDFLifecycleObserver(this);
        getLifecycle().addObserver(pdfLifecycleObserver);
        // The toolbar becomes the action bar. The navigation listener set here is replaced a few
        // lines later.
        setSupportActionBar(binding.toolbar);
        binding.toolbar.setNavigationOnClickListener(new MainBackClickListener(this, 1));
        // The picker needs this activity; the empty-view tap uses it later to choose a document.
        filePicker = FilePickerFactory.create(this);
        // A toolbar keeps only its last navigation listener, so MultiClickListener with 1 is the
        // one that handles navigation taps.
        setSupportActionBar(binding.toolbar);
        binding.toolbar.setNavigationOnClickListener(new MultiClickListener(1, this));
        // Starts empty on each onCreate before the folder listing fills it.
        this.savedImages = new ArrayList();
        // Saved images live in a folder under the shared Pictures directory: the Pictures path, a
        // slash, then the app_folder_name string.
        String picturesPath = Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_PICTURES).toString();
        String folderPath = FileNameUtil.concat(picturesPath, "/", getResources().getString(R.string.app_folder_name));
        File folder = new File(folderPath);
        File files[];
        files = null;
        // listFiles returns null when the path is not a directory or cannot be listed. files is
        // therefore null both when the folder is missing and when listing fails.
        if (folder.exists()) {
            files = folder.listFiles();
        }

        // A null listing and an empty result both hide the saved-images list; only a non-empty
        // list gets a SignedOptionsAdapter.
        if (files != null) {
            Log.d("Files", "Size: " + files.length);
            savedImages.clear();
            for (File entry : files) {
                Log.d("Files", "FileName:" + entry.getName());
                Log.d("Files", "FilePath:=" + folderPath + "/" + entry.getName());
                // Each entry's path is rebuilt from folderPath and the entry's name, not taken
                // from the File object.
                String entryPath = folderPath + "/" + entry.getName();
                // Only the entry named exactly "uploads" is skipped, so a folder holding a.png,
                // uploads and b.png gives two items.
                if (!entry.getName().equals("uploads")) {
                    ImageItem item = new ImageItem(entryPath);
                    savedImages.add(item);
                }

            }
            if (!savedImages.isEmpty()) {
                // The adapter reports picks to a WatermarkColorOrImageSelectListener built with
                // this activity and 1.
                binding.rvSavedImages.setAdapter(new SignedOptionsAdapter(activity, savedImages, new WatermarkColorOrImageSelectListener(this, 1)));
            }
            else {
                binding.rvSavedImages.setVisibility(View.GONE);
            }

        }
        else {
            binding.rvSavedImages.setVisibility(View.GONE);
        }
        // The edit options start half transparent and go to full opacity in onActivityResult once
        // a document is loaded.
        binding.mcvEditOpt.setAlpha(0.5f);
        // Every clickable view, the root included, shares onClick, which tells them apart by id.
        // The root gets the listener so that a tap on empty space closes the open panel.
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
        binding.rootConstraint.setOnClickListener(this);
        binding.replaceBgImgBtn.setOnClickListener(this);
        binding.cvSavedImages.setOnClickListener(this);
        binding.loadFromGalleryBtn.setOnClickListener(this);
        binding.saveBtn.setOnClickListener(this);
        // fontItems is a raw list. The same instance is given both to the FontAdapter and to the
        // PdfFontSelectListener.
        colorList = loadColorList(activity);
        ArrayList fontItems = loadFontList(activity);
        FontAdapter fontAdapter = new FontAdapter(activity, fontItems, "Watermark",
                new PdfFontSelectListener(this, fontItems));
        binding.rvFonts.setAdapter(fontAdapter);
        // Color taps go to a StampSelectListener built with this activity and 1.
        binding.rvColors.setAdapter(new ColorAdapter(activity, colorList, new StampSelectListener(this, 1)));
        // Each seek bar gets its max, then the current field value, then its label text, and its
        // listener last. Because the listener is set last, the initial setProgress calls do not
        // reach it.
        binding.seekbarSize.setMax(120);
        binding.seekbarSize.setProgress(watermarkSize);
        binding.tvSizeValue.setText(String.valueOf(watermarkSize));
        binding.seekbarSize.setOnSeekBarChangeListener(new PdfWaterMarkScaleListener(this));
        binding.seekbarOpacity.setMax(255);
        binding.seekbarOpacity.setProgress(opacity);
        binding.tvOpacityValue.setText(String.valueOf(opacity));
        binding.seekbarOpacity.setOnSeekBarChangeListener(new PdfWaterMarkOpacityListener(this));
        binding.seekbarRotate.setMax(360);
        binding.seekbarRotate.setProgress(rotation);
        binding.tvRotationValue.setText(String.valueOf(rotation));
        binding.seekbarRotate.setOnSeekBarChangeListener(new PdfWaterMarkRotationListener(this));
    }

    /**
     * Dispatches on the view id through one if-else chain; an id that no branch matches does
     * nothing.
     */
    @Override
    public void onClick(View view) {
        // Image mode needs a loaded document. It opens the saved-images panel and the image option
        // row, then hides the text row, the mode selector and the replace button if they are
        // visible.
        if (view.getId() == R.id.imgOptSelectBtn) {
            if (pdfLoaded) {
                currentMode = imageMode;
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
                // Shown instead of switching when no document is loaded yet.
                showToast("Please add your Image First");
            }
        } else if (view.getId() == R.id.textOptSelectBtn) {
            if (pdfLoaded) {
                // Text mode opens the text dialog right away, then swaps the mode selector for the
                // text option row and shows the replace button.
                currentMode = textMode;
                showTextDialog(activity);
                binding.constraintSelectionOpt.setVisibility(View.GONE);
                binding.txtWmOptions.setVisibility(View.VISIBLE);
                binding.imgWmOptions.setVisibility(View.GONE);
                binding.replaceBgImgBtn.setVisibility(View.VISIBLE);
            } else {
                showToast("Please add your Image First");
            }
        } else if (view.getId() == R.id.ll_emptyView) {
            // The callback runs with the picked path and file. It shows the file in the page view
            // and adds a layout listener built from the callback, which reaches the activity
            // through the callback's activity field.
            filePicker.pickFile(new PdfPickCallback(this) {
                @Override
                public Unit invoke(Pair<String, File> result) {
                    // Both halves of the picked pair go to standard output before the file is
                    // used.
                    System.out.println("ppppppppppppppqrs01-=" + result.getFirst());
                    System.out.println("ppppppppppppppqrs02-=" + result.getSecond());
                    File file = result.getSecond();
                    // The layout listener is added after show, so it sees the layout pass that
                    // follows the new content.
                    binding.pdfView.fromFile(file).show();
                    binding.pdfView.getViewTreeObserver()
                            .addOnGlobalLayoutListener(new PdfWaterMarkLayoutListener(this));
                    return null;
                }
            });
        } else if (view.getId() == R.id.txtWmButton1) {
            // Text tab 1 opens the text dialog and closes all five option panels.
            highlightTextTab(1);
            showTextDialog(activity);
            animateGroupVisibility(binding.constraintSeekbarSize, false);
            animateGroupVisibility(binding.constraintSeekbarRotation, false);
            animateGroupVisibility(binding.cvColors, false);
            animateGroupVisibility(binding.cvFonts, false);
            animateGroupVisibility(binding.constraintSeekbarOpacity, false);
        } else if (view.getId() == R.id.txtWmButton2) {
            // Text tabs 2 to 6 each open one panel and close the other four: 2 size, 3 rotation, 4
            // colors, 5 fonts, 6 opacity. Each also hides the replace button if it is visible.
            highlightTextTab(2);
            animateGroupVisibility(binding.constraintSeekbarSize, true);
            animateGroupVisibility(binding.constraintSeekbarRotation, false);
            animateGroupVisibility(binding.cvColors, false);
            animateGroupVisibility(binding.cvFonts, false);
            animateGroupVisibility(binding.constraintSeekbarOpacity, false);
            if (binding.replaceBgImgBtn.getVisibility() == View.VISIBLE) {
                binding.replaceBgImgBtn.setVisibility(View.GONE);
            }
        } else if (view.getId() == R.id.txtWmButton3) {
            highlightTextTab(3);
            animateGroupVisibility(binding.constraintSeekbarRotation, true);
            animateGroupVisibility(binding.constraintSeekbarSize, false);
            animateGroupVisibility(binding.cvColors, false);
            animateGroupVisibility(binding.cvFonts, false);
            animateGroupVisibility(binding.constraintSeekbarOpacity, false);
            if (binding.replaceBgImgBtn.getVisibility() == View.VISIBLE) {
                binding.replaceBgImgBtn.setVisibility(View.GONE);
            }
        } else if (view.getId() == R.id.txtWmButton4) {
            highlightTextTab(4);
            animateGroupVisibility(binding.cvColors, true);
            animateGroupVisibility(binding.constraintSeekbarSize, false);
            animateGroupVisibility(binding.constraintSeekbarRotation, false);
            animateGroupVisibility(binding.cvFonts, false);
            animateGroupVisibility(binding.constraintSeekbarOpacity, false);
            if (binding.replaceBgImgBtn.getVisibility() == View.VISIBLE) {
                binding.replaceBgImgBtn.setVisibility(View.GONE);
            }
        } else if (view.getId() == R.id.txtWmButton5) {
            highlightTextTab(5);
            animateGroupVisibility(binding.cvFonts, true);
            animateGroupVisibility(binding.constraintSeekbarSize, false);
            animateGroupVisibility(binding.constraintSeekbarRotation, false);
            animateGroupVisibility(binding.cvColors, false);
            animateGroupVisibility(binding.constraintSeekbarOpacity, false);
            if (binding.replaceBgImgBtn.getVisibility() == View.VISIBLE) {
                binding.replaceBgImgBtn.setVisibility(View.GONE);
            }
        } else if (view.getId() == R.id.txtWmButton6) {
            highlightTextTab(6);
            animateGroupVisibility(binding.constraintSeekbarOpacity, true);
            animateGroupVisibility(binding.constraintSeekbarSize, false);
            animateGroupVisibility(binding.constraintSeekbarRotation, false);
            animateGroupVisibility(binding.cvColors, false);
            animateGroupVisibility(binding.cvFonts, false);
            if (binding.replaceBgImgBtn.getVisibility() == View.VISIBLE) {
                binding.replaceBgImgBtn.setVisibility(View.GONE);
            }
        } else if (view.getId() == R.id.imgWmButton1) {
            // Image tab 1 reopens the saved-images panel and closes the other five. Unlike tabs 2
            // to 5, it does not test watermarkBitmap.
            highlightImageTab(1);
            animateGroupVisibility(binding.cvSavedImages, true);
            animateGroupVisibility(binding.constraintSeekbarSize, false);
            animateGroupVisibility(binding.constraintSeekbarRotation, false);
            animateGroupVisibility(binding.cvColors, false);
            animateGroupVisibility(binding.cvFonts, false);
            animateGroupVisibility(binding.constraintSeekbarOpacity, false);
        } else if (view.getId() == R.id.imgWmButton2) {
            // Image tabs 2 to 5 need watermarkBitmap; without it they only show a message. Each
            // opens one panel (2 size, 3 rotation, 4 colors, 5 opacity) and closes the rest, saved
            // images included.
            if (watermarkBitmap != null) {
                highlightImageTab(2);
                animateGroupVisibility(binding.constraintSeekbarSize, true);
                animateGroupVisibility(binding.constraintSeekbarRotation, false);
                animateGroupVisibility(binding.constraintSeekbarOpacity, false);
                animateGroupVisibility(binding.cvColors, false);
                animateGroupVisibility(binding.cvFonts, false);
                animateGroupVisibility(binding.cvSavedImages, false);
            } else {
                showToast("Please add watermark image first");
            }
        } else if (view.getId() == R.id.imgWmButton3) {
            if (watermarkBitmap != null) {
                highlightImageTab(3);
                animateGroupVisibility(binding.constraintSeekbarRotation, true);
                animateGroupVisibility(binding.constraintSeekbarSize, false);
                animateGroupVisibility(binding.constraintSeekbarOpacity, false);
                animateGroupVisibility(binding.cvColors, false);
                animateGroupVisibility(binding.cvFonts, false);
                animateGroupVisibility(binding.cvSavedImages, false);
            } else {
                showToast("Please add watermark image first");
            }
        } else if (view.getId() == R.id.imgWmButton4) {
            if (watermarkBitmap != null) {
                highlightImageTab(4);
                animateGroupVisibility(binding.constraintSeekbarSize, false);
                animateGroupVisibility(binding.constraintSeekbarRotation, false);
                animateGroupVisibility(binding.constraintSeekbarOpacity, false);
                animateGroupVisibility(binding.cvColors, true);
                animateGroupVisibility(binding.cvFonts, false);
                animateGroupVisibility(binding.cvSavedImages, false);
            } else {
                showToast("Please add watermark image first");
            }
        } else if (view.getId() == R.id.imgWmButton5) {
            if (watermarkBitmap != null) {
                highlightImageTab(5);
                animateGroupVisibility(binding.constraintSeekbarSize, false);
                animateGroupVisibility(binding.constraintSeekbarRotation, false);
                animateGroupVisibility(binding.constraintSeekbarOpacity, true);
                animateGroupVisibility(binding.cvColors, false);
                animateGroupVisibility(binding.cvFonts, false);
                animateGroupVisibility(binding.cvSavedImages, false);
            } else {
                showToast("Please add watermark image first");
            }
        } else if (view.getId() == R.id.imgWmButton6) {
            // Image tab 6 marks the next pick as a background replacement before asking for the
            // camera permission with 198. The flag is then already set when a result reaches
            // onActivityResult.
            replacingBackground = true;
            requestCameraPermissionForResult(activity, 198);
        } else if (view.getId() == R.id.replaceBgImgBtn) {
            // Set before the picker can open, so that a result handled in onActivityResult takes
            // the re-render branch instead of first-load setup.
            replacingBackground = true;
            // From Android 10 (Q) on, the picker opens straight away. On older versions it opens
            // only when requestStoragePermission returns true; the flag above is set either way.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q || requestStoragePermission(activity)) {
                pickPdfFile(activity);
            }
        } else if (view.getId() == R.id.loadFromGalleryBtn) {
            // Delegates to the inherited requestCameraPermission with this activity.
            requestCameraPermission(activity);
        } else if (view.getId() == R.id.rootConstraint) {
            // A tap on empty space resets both tab rows with 7 and closes all six panels. The
            // replace button comes back only in text mode with a document loaded.
            highlightTextTab(7);
            highlightImageTab(7);
            animateGroupVisibility(binding.cvSavedImages, false);
            animateGroupVisibility(binding.constraintSeekbarOpacity, false);
            animateGroupVisibility(binding.constraintSeekbarSize, false);
            animateGroupVisibility(binding.constraintSeekbarRotation, false);
            animateGroupVisibility(binding.cvColors, false);
            animateGroupVisibility(binding.cvFonts, false);
            if (binding.replaceBgImgBtn.getVisibility() == View.GONE && pdfLoaded && currentMode == textMode) {
                binding.replaceBgImgBtn.setVisibility(View.VISIBLE);
            }
        } else if (view.getId() == R.id.saveBtn) {
            // Save first resets the tabs and panels exactly as a background tap does, so the
            // dialog opens over a cleared screen.
            highlightTextTab(7);
            highlightImageTab(7);
            animateGroupVisibility(binding.cvSavedImages, false);
            animateGroupVisibility(binding.constraintSeekbarOpacity, false);
            animateGroupVisibility(binding.constraintSeekbarSize, false);
            animateGroupVisibility(binding.constraintSeekbarRotation, false);
            animateGroupVisibility(binding.cvColors, false);
            animateGroupVisibility(binding.cvFonts, false);
            if (binding.replaceBgImgBtn.getVisibility() == View.GONE && pdfLoaded && currentMode == textMode) {
                binding.replaceBgImgBtn.setVisibility(View.VISIBLE);
            }
            // Reset before the dialog, so the radio listener starts from the first option every
            // time.
            selectedSaveOption = saveOptionFirst;
            // A new dialog is built on each save tap. Its layout must contain radio_group,
            // cancel_btn and save_btn, or the listener calls below throw NullPointerException.
            Dialog dialog = new Dialog(activity);
            dialog.setContentView(R.layout.dialog_layout_save_with_pdf);
            dialog.setCanceledOnTouchOutside(true);
            dialog.setCancelable(true);
            // Size and background are set on the window the dialog owns once its content view is
            // in place.
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            RadioGroup radioGroup = dialog.findViewById(R.id.radio_group);
            Button cancelButton = dialog.findViewById(R.id.cancel_btn);
            Button saveButton = dialog.findViewById(R.id.save_btn);
            // Cancel goes to ActionClickListener with 1 and the dialog, and the radio group
            // reports to this activity. ExportClickListener receives this activity twice, as
            // itself and as activity, plus the dialog.
            cancelButton.setOnClickListener(new ActionClickListener(1, dialog));
            radioGroup.setOnCheckedChangeListener(new RadioCheckListener(this));
            saveButton.setOnClickListener(new ExportClickListener(this, activity, dialog));
            if (!dialog.isShowing()) {
                dialog.show();
            }
        }
    }

    /**
     * Highlights one image tab. For an index from 1 to 6, the chosen button gets full alpha and
     * primaryColor on its icon and label, while the other five drop to 0.5 alpha and blackColor.
     * Index 7 restores all six to full alpha and black, and any other index changes nothing. Each
     * button must have an ImageView as child 0 and a TextView as child 1, or the casts throw
     * ClassCastException. primaryColor and blackColor are inherited fields.
     */
    public final void highlightImageTab(int index) {
        switch (index) {
            // Example: index 1 leaves imgWmButton1 at alpha 1 tinted primaryColor and the other
            // five at 0.5 in black. SRC_IN keeps the icon's shape and fills it with the tint.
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
            // Neutral state, used by the background tap and by save: no tab stands out and all
            // icons and labels are black.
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
        }
    }

    /**
     * Same scheme as highlightImageTab, applied to the six text tabs. Indexes 1 to 6 pick one tab,
     * 7 is the neutral state, and other values leave the tabs as they are. onClick passes the
     * tab's number, or 7 on background and save taps.
     */
    public final void highlightTextTab(int value) {
        switch (value) {
            // Example: value 1 shows txtWmButton1 at alpha 1.0 in primaryColor and the rest at 0.5
            // in black.
            case 1:
                binding.txtWmButton1.setAlpha(1.0f);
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
                binding.txtWmButton2.setAlpha(1.0f);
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
                binding.txtWmButton3.setAlpha(1.0f);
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
                binding.txtWmButton4.setAlpha(1.0f);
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
                binding.txtWmButton5.setAlpha(1.0f);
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
                binding.txtWmButton6.setAlpha(1.0f);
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
            // Neutral state: all six text tabs at full alpha, with black icons and labels.
            case 7:
                binding.txtWmButton1.setAlpha(1.0f);
                binding.txtWmButton2.setAlpha(1.0f);
                binding.txtWmButton3.setAlpha(1.0f);
                binding.txtWmButton4.setAlpha(1.0f);
                binding.txtWmButton5.setAlpha(1.0f);
                binding.txtWmButton6.setAlpha(1.0f);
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
        }
    }

    /**
     * Handles only request 111 with RESULT_OK and non-null data; every other result just goes to
     * the superclass. It reads the picked stream once to log its byte count, copies the document
     * to a local file through StorageFileClient, shows that file, and defers the page capture to
     * the next layout pass.
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 111 && resultCode == Activity.RESULT_OK && data != null) {
            Uri uri = data.getData();
            if (uri != null) {
                // Built from the URI string; its length sizes the first read below.
                File file = new File(uri.toString());
                InputStream in;
                in = null;
                // The stream is opened through the content resolver, which accepts content URIs.
                try {
                    in = getContentResolver().openInputStream(uri);
                    if (in != null) {
                        // The first read fills up to the array's length. The loop then reads the
                        // rest in 1024-byte chunks until read returns -1; for example, 2500
                        // remaining bytes arrive as 1024, 1024 and 452.
                        byte[] initialBytes = new byte[(int) file.length()];
                        in.read(initialBytes);
                        int bytesRead;
                        byte[] buffer = new byte[1024];
                        ByteArrayOutputStream byteStream = new ByteArrayOutputStream();
                        while ((bytesRead = in.read(buffer)) > -1) {
                            byteStream.write(buffer, 0, bytesRead);
                        }
                        // Only the length of the collected bytes is logged.
                        byte[] bytes = byteStream.toByteArray();
                        byteStream.close();
                        Log.v("getRealFilePath_01", "-----> Input Stream: " + in);
                        Log.v("getRealFilePath_01", "-----> Byte Array: " + bytes.length);
                    } else {
                        Log.e("getRealFilePath_01", "-----> Input Stream is null");
                    }
                } catch (FileNotFoundException e) {
                    Log.e("getRealFilePath_01", "-----> File not found", e);
                } catch (IOException e) {
                    Log.e("getRealFilePath_01", "-----> Error reading file", e);
                } finally {
                    // The stream is closed in finally, whether reading succeeded or threw. A
                    // failing close is logged, not rethrown.
                    if (in != null) {
                        try {
                            in.close();
                        } catch (IOException e) {
                            Log.e("getRealFilePath_01", "-----> Error reading file", e);
                        }
                    }
                }

                // The picked document is copied to a local file for the page view.
                Pair<String, File> picked = new StorageFileClient(this).copy(uri);
                // file becomes the local copy, or null when copy returned null.
                file = picked != null ? picked.getSecond() : null;
                binding.pdfView.fromFile(file).show();
                // The capture waits for layout because the page view's size and content settle
                // only then. The listener removes itself first, so it runs once per pick instead
                // of on every later layout pass.
                binding.pdfView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        binding.pdfView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        // captureCroppedView is inherited. Its result is stored as the background
                        // even when null, and both render branches check for null.
                        Bitmap bitmap = captureCroppedView(binding.pdfView);
                        backgroundBitmap = bitmap;
                        // In replacement mode an image watermark wins; text is drawn only when
                        // there is no watermarkBitmap and the text is non-empty. With neither,
                        // nothing is rendered and the overlay keeps its previous bitmap.
                        if (replacingBackground) {
                            if (bitmap != null && watermarkBitmap != null) {
                                // The builder takes the capture as the base and the watermark
                                // image as the overlay, with the current opacity, rotation, font,
                                // color and size. The position and both offsets are the same fixed
                                // values used in the text branch.
                                WatermarkConfig.Builder builder = new WatermarkConfig.Builder();
                                builder.image = bitmap;
                                builder.overlay = watermarkBitmap;
                                builder.position = 11;
                                builder.alpha = opacity;
                                builder.offsetX = 160;
                                builder.offsetY = 190;
                                builder.rotation = rotation;
                                builder.fontPath = fontPath;
                                builder.textColor = watermarkColor;
                                builder.backgroundColor = Color.TRANSPARENT;
                                builder.textSize = watermarkSize;
                                // The config is kept in watermarkConfig, then rendered. The result
                                // replaces the overlay's bitmap above the page view.
                                watermarkConfig = new WatermarkConfig(builder);
                                WatermarkRenderer renderer = new WatermarkRenderer(context);
                                Bitmap watermarkedBitmap = renderer.render(watermarkConfig);
                                binding.ivTransparent.setImageBitmap(watermarkedBitmap);
                            }
                            else if (bitmap != null && watermarkText != null && !watermarkText.isEmpty())
                            {
                                // Same settings as the image branch, but with text instead of an
                                // overlay image. backgroundBitmap equals bitmap here, since it was
                                // assigned just above.
                                WatermarkConfig.Builder builder = new WatermarkConfig.Builder();
                                builder.image = backgroundBitmap;
                                builder.text = watermarkText;
                                builder.position = 11;
                                builder.alpha = opacity;
                                builder.offsetX = 160;
                                builder.offsetY = 190;
                                builder.rotation = rotation;
                                builder.fontPath = fontPath;
                                builder.textColor = watermarkColor;
                                builder.backgroundColor = Color.TRANSPARENT;
                                builder.textSize = watermarkSize;
                                watermarkConfig = new WatermarkConfig(builder);
                                WatermarkRenderer renderer = new WatermarkRenderer(context);
                                Bitmap watermarkedBitmap = renderer.render(watermarkConfig);
                                binding.ivTransparent.setImageBitmap(watermarkedBitmap);
                            }
                        }
                        else
                        {
                            // First-load setup: the empty view disappears, the editing controls go
                            // to full opacity, and pdfLoaded opens up the mode buttons.
                            binding.llEmptyView.setVisibility(View.GONE);
                            binding.constraintSelectionOpt.setAlpha(1f);
                            binding.mcvEditOpt.setAlpha(1f);
                            pdfLoaded = true;
                        }
                        // Both branches end here. The overlay takes the page view's layout params,
                        // with the height set to the page view's measured height, so the two line
                        // up; a page view measured at 1800 px gives the overlay 1800 px. The cast
                        // requires the page view to sit in a RelativeLayout.
                        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) binding.pdfView.getLayoutParams();
                        params.height = binding.pdfView.getMeasuredHeight();
                        binding.ivTransparent.setLayoutParams(params);
                        binding.ivTransparent.requestLayout();
                    }
                });
            }
        }
    }


    /**
     * Opens a new full-screen dialog for watermark text on each call, prefilled with the current
     * watermarkText when that is non-empty. Cancel is handled by PasswordToggleClickListener with
     * 0 and the dialog. Confirm is handled by TextConfirmClickListener, which receives this
     * activity, the holder with its input, and the dialog. onClick calls it when text mode is
     * chosen and when text tab 1 is tapped.
     */
    public final void showTextDialog(Activity activity) {
        Dialog dialog = new Dialog(activity);
        DialogHolder holder = DialogHolder.inflate(activity.getLayoutInflater());
        dialog.setContentView(holder.root);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);

        // The transparent background and full-screen size are applied to the dialog's window after
        // its content is set.
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        // Null or empty text skips the prefill, so the input stays as inflated.
        if (watermarkText != null && !watermarkText.isEmpty()) {
            holder.input.setText(watermarkText);
        }
        holder.cancelButton.setOnClickListener(new PasswordToggleClickListener(0, dialog));
        holder.confirmButton.setOnClickListener(new TextConfirmClickListener(this, holder, dialog));
        dialog.show();
    }

}
