/*
 * Runs an Android editing screen where the user picks a base image and then adds saved signatures,
 * text, gallery images, stamps, date strings and shapes on top of it before saving the result.
 * onCreate builds the view binding by hand, shows a banner unless a purchase is recorded, creates
 * an EditorController over mPhotoEditorView with this activity as its listener, fills the stamp,
 * shape and date lists, and loads saved signatures from a folder under the public Pictures
 * directory. Taps go through one onClick that dispatches on view id. The six bottom tabs do
 * nothing but show a toast until hasImage is true; after that each one highlights itself and shows
 * exactly one option card while hiding the other five. Images and edited text come back from other
 * screens through onActivityResult, keyed by request code, and are decoded by Glide into ivCard or
 * into the editor.
 */
package com.talmerio.signaturemaker.Activities;

import app.listeners.SignEditorImageSelectListener;
import app.listeners.SignImageSelectListener;
import app.listeners.SignImageBackListener;
import app.listeners.SignImageStampSelectListener;
import app.listeners.DateFormatSelectListener;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.PorterDuff;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.editor.adapters.SignedOptionsAdapter;
import app.editor.adapters.DateFormatAdapter;
import app.editor.adapters.ShapeAdapter;
import app.editor.adapters.StampAdapter;

import util.FileNameUtil;

import com.talmerio.signaturemaker.AdsNetwork.AppControllerZ;
import com.talmerio.signaturemaker.EditorPlugin.PhotoEditorView;
import com.talmerio.signaturemaker.MainActivity;
import com.google.android.gms.ads.AdView;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.card.MaterialCardView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import ads.AdRequest;

import editor.EditorItemType;
import editor.PhotoEditorListener;
import editor.PhotoEditorBinder;
import editor.EditorController;

import target.BitmapTarget;

import models.ImageItem;
import models.StampItem;

import databinding.SignImageBinding;

/**
 * Implements View.OnClickListener so that a single onClick serves every registered view, and
 * PhotoEditorListener so that the editor controller and its graphic manager report adds and text
 * edits back to this activity.
 */
public class SignImageActivity extends MainActivity implements View.OnClickListener, PhotoEditorListener {

    /**
     * Three aliases of this, passed to adapters, listeners, Glide and intents; all three point to
     * the same instance, so they are interchangeable.
     */
    public final SignImageActivity contextRef = this;
    public final SignImageActivity activityRef = this;
    public final SignImageActivity hostRef = this;

    /**
     * Assigned in onCreate from views found one at a time; every other method reaches its views
     * through this field, so it is null until onCreate has run.
     */
    public SignImageBinding binding;

    /**
     * Holds one ImageItem for each file in the saved signatures folder except "uploads";
     * loadSavedSigns clears and refills it and gives it to a new SignedOptionsAdapter.
     */
    public ArrayList<ImageItem> signFiles;
    /**
     * Stamp list from loadStampList, loaded once in onCreate; it backs the stamp RecyclerView.
     */
    public ArrayList<StampItem> savedItems;
    /**
     * Created in onCreate; every method below still checks it for null before use.
     */
    public EditorController imageEditor;
    /**
     * Set to true only when a base image bitmap arrives for request 195. Until then the edit card
     * stays dimmed and every tab button shows a toast instead of opening its panel.
     */
    public boolean hasImage = false;
    /**
     * Set to true when a gallery Uri comes back for request 977. From then on, tab 3 opens the
     * image options card directly instead of starting the gallery picker.
     */
    public boolean hasFilePicked = false;

    /**
     * Editor callbacks that need no work on this screen; they are here only because
     * PhotoEditorListener requires them.
     */
    @Override
    public final void onViewChangeStarted() {}
    @Override
    public final void onViewChangeStopped() {}
    @Override
    public final void onViewRemoved() {}

    /**
     * Called by the editor when a text item is edited. It first writes the text into the selected
     * view's TextView, then opens TextInputActivity with the text and color so the user can edit
     * it further. That screen's result returns under request code 54.
     */
    @Override
    public final void onEditTextChange(String text, int color) {

        // Each link in the chain is checked. With no editor, no selected view, or a selected view
        // that yields no TextView, nothing is written and no screen opens.
        if (imageEditor != null && imageEditor.getSelectedView() != null && imageEditor.getTextView(imageEditor.getSelectedView()) != null){
            imageEditor.getTextView(imageEditor.getSelectedView()).setText(text);
            // Request code 54 matches the first check in onActivityResult, which passes the result
            // to setEditedText.
            contextRef.startActivityForResult(new Intent(contextRef, TextInputActivity.class).putExtra("text", text).putExtra("textColor", color), 54);
        }
    }

    /**
     * Request codes handled here: 195 sets the base image, 978 reloads saved signatures, 998
     * replaces the selected image view's bitmap, and 977 adds a new image to the editor. Any other
     * code but 54 (the edited text for the selected text view) is ignored after the super call.
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Runs first for every request code, before any branch below, so MainActivity sees every
        // result too.
        super.onActivityResult(requestCode, resultCode, data);
        // 54 brings back the text edited for onEditTextChange; it goes to the text view that is
        // still selected.
        if (requestCode == 54) {
            setEditedText(imageEditor, resultCode, data);
        }
        // The check for 54 above is a separate if. The codes from here on form one else-if chain,
        // so at most one of 195, 978, 998 and 977 is handled per call. The base image Uri arrives
        // as the extra "path", not through getData().
        if (requestCode == 195) {
            if (resultCode == Activity.RESULT_OK && data != null) {
                Uri path = data.getParcelableExtra("path");
                if (path != null) {
                    // Glide decodes the Uri into a Bitmap asynchronously. hasImage and ivCard
                    // change only inside onResourceReady, once the load has finished.
                    com.bumptech.glide.RequestBuilder<Bitmap> request = com.bumptech.glide.Glide.with(activityRef).asBitmap().load(path);
                    request.into(new BitmapTarget<Bitmap>() {
                    @Override public final void onResourceReady(Bitmap resource) {
                        hasImage = true;
                        binding.ivCard.setImageBitmap(resource);
                    }
                    // Nothing is removed from ivCard when Glide clears the load.
                    @Override public final void onLoadCleared(Drawable placeholder){}
                });
                    // These two lines run right away rather than waiting for the bitmap: the edit
                    // card goes from 0.5 to full alpha and the empty placeholder is hidden.
                    binding.mcvEditOpt.setAlpha(1f);
                    binding.llEmptyView.setVisibility(View.GONE);
                }
            }
        } else if (requestCode == 978) {
            if (resultCode == Activity.RESULT_OK) {
                loadSavedSigns();
            }
        } else if (requestCode == 998) {
            if (resultCode == Activity.RESULT_OK && data != null) {
                Uri uri = data.getData();
                if (uri != null) {
                    // Unlike the 195 and 977 loads, this request sets encodeQuality(75); the
                    // decoded bitmap goes straight to setImageBitmap.
                    com.bumptech.glide.RequestBuilder<Bitmap> request = com.bumptech.glide.Glide.with(activityRef).asBitmap().encodeQuality(75).load(uri);
                    request.into(new BitmapTarget<Bitmap>() {
                    @Override public final void onResourceReady(Bitmap resource) {
                        // If nothing is selected, or the selected view has no ImageView, the
                        // decoded bitmap is simply not used.
                        if (imageEditor != null && imageEditor.getSelectedView() != null && imageEditor.getImageView(imageEditor.getSelectedView()) != null){
                            imageEditor.getImageView(imageEditor.getSelectedView()).setImageBitmap(resource);
                        }
                    }
                    @Override public final void onLoadCleared(Drawable placeholder){}
                });
                }
            }
        } else if (requestCode == 977) {
            if (resultCode == Activity.RESULT_OK && data != null) {
                Uri uri = data.getData();
                if (uri != null) { hasFilePicked = true;
                    com.bumptech.glide.RequestBuilder<Bitmap> request = com.bumptech.glide.Glide.with(activityRef).asBitmap().load(uri);
                    request.into(new BitmapTarget<Bitmap>() {
                    @Override public final void onResourceReady(Bitmap resource) {
                       if (imageEditor != null){
                           imageEditor.addImage(resource, activityRef);
                       }
                    }
                    @Override public final void onLoadCleared(Drawable placeholder){}
                });
                    // Switches to the image panel without waiting for the load: tab 3 is
                    // highlighted, cvImgOptions is shown and the other five cards are hidden.
                    // onAddView and the button3 branch use the same sequence.
                    highlightTab(3); animateGroupVisibility(binding.cvImgOptions, true); animateGroupVisibility(binding.cvTextOption, false); animateGroupVisibility(binding.cvLoadSigns, false); animateGroupVisibility(binding.cvDateFormats, false); animateGroupVisibility(binding.cvShapes, false); animateGroupVisibility(binding.cvStamps, false);
                }
            }
        }
    }

    /**
     * Editor callback after a view is added. Only an IMAGE addition switches to the tab 3 panel;
     * other types leave the panel as it is.
     */
    @Override
    public final void onAddView(EditorItemType sourceType) {
        if (sourceType == EditorItemType.IMAGE) {
                highlightTab(3); animateGroupVisibility(binding.cvImgOptions, true); animateGroupVisibility(binding.cvTextOption, false); animateGroupVisibility(binding.cvLoadSigns, false); animateGroupVisibility(binding.cvDateFormats, false); animateGroupVisibility(binding.cvShapes, false); animateGroupVisibility(binding.cvStamps, false);
        }
    }
    @Override
    public final void onHistoryChanged() {}
    @Override
    public final void onSourceImageTouched() {}

    /**
     * Dispatches on the id of the tapped view. Each tab branch follows one pattern: without a base
     * image it shows a toast; otherwise it calls highlightTab with its own number and animates its
     * card in while hiding the other five, so at most one card is shown at a time.
     */
    @Override
    public void onClick(View view) {
        int id = view.getId();

        // Tapping the empty placeholder calls requestCameraPermissionForResult with 195, the code
        // whose result sets the base image.
        if (id == com.as.digital.signaturemaker.docusing.R.id.llEmptyView) {
            requestCameraPermissionForResult(contextRef, 195);

        }else if (id == com.as.digital.signaturemaker.docusing.R.id.mcv_edit_opt) {
            // The edit card only gives feedback here; once an image is loaded, tapping it does
            // nothing in this method.
            if (!hasImage) {
                showToast("Please add Image first");
            }

        }else if (id == com.as.digital.signaturemaker.docusing.R.id.loadImgBtn) {

        }else if (id == com.as.digital.signaturemaker.docusing.R.id.createSignBtn || id == com.as.digital.signaturemaker.docusing.R.id.emptyViewSavedImg) {
            // Starts the drawing screen with isStartForResult set to true. Its 978 result makes
            // onActivityResult reload the saved signatures.
            Intent intent = new Intent(contextRef, ManualDrawSignActivity.class);
            contextRef.startActivityForResult(intent.putExtra("isStartForResult", true), 978);

        }else if (id == com.as.digital.signaturemaker.docusing.R.id.drawSignBtn) {

        }else if (id == com.as.digital.signaturemaker.docusing.R.id.imgOptBtn1) {

        }else if (id == com.as.digital.signaturemaker.docusing.R.id.imgOptBtn2) {
            // Writes the selected image view's bitmap to the media store and passes the returned
            // content Uri to openCropForUri; with nothing selected, nothing happens.
            if (imageEditor != null && imageEditor.getSelectedView() != null && imageEditor.getImageView(imageEditor.getSelectedView()) != null){
                // The cast requires the ImageView's drawable to be a BitmapDrawable; any other
                // drawable type throws ClassCastException at this line.
                Bitmap bitmap = ((BitmapDrawable) imageEditor.getImageView(imageEditor.getSelectedView()).getDrawable()).getBitmap();
                if (bitmap != null) {
                    ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 90, byteArrayOutputStream);
                    // insertImage returns null when the image could not be stored
                    String insertedUrl = MediaStore.Images.Media.insertImage(contextRef.getContentResolver(), bitmap, "Title", null);
                    // The string is parsed only when it is non-null, so a failed insert leaves url
                    // null and cropping is skipped.
                    Uri url = insertedUrl == null ? null : Uri.parse(insertedUrl);
                    if (url != null) {
                        openCropForUri(contextRef, url);
                    }
                }
            }

        }else if (id == com.as.digital.signaturemaker.docusing.R.id.imgOptBtn3) {


        }else if (id == com.as.digital.signaturemaker.docusing.R.id.imgOptBtn4) {


        }else if (id == com.as.digital.signaturemaker.docusing.R.id.imgOptBtn5) {

        }else if (id == com.as.digital.signaturemaker.docusing.R.id.imgOptBtn6) {
        }else if (id == com.as.digital.signaturemaker.docusing.R.id.textOptBtn1) {

        }else if (id == com.as.digital.signaturemaker.docusing.R.id.textOptBtn2) {

        }else if (id == com.as.digital.signaturemaker.docusing.R.id.textOptBtn3) {

        }else if (id == com.as.digital.signaturemaker.docusing.R.id.textOptBtn4) {

        }else if (id == com.as.digital.signaturemaker.docusing.R.id.textOptBtn5) {

        }else if (id == com.as.digital.signaturemaker.docusing.R.id.textOptBtn6) {
        }else if (id == com.as.digital.signaturemaker.docusing.R.id.button1) {
            // Tab 1 shows the saved signatures card cvLoadSigns.
            if (hasImage) {
                highlightTab(1);
                animateGroupVisibility(binding.cvLoadSigns, true); animateGroupVisibility(binding.cvTextOption, false); animateGroupVisibility(binding.cvImgOptions, false); animateGroupVisibility(binding.cvDateFormats, false); animateGroupVisibility(binding.cvShapes, false); animateGroupVisibility(binding.cvStamps, false);
            } else { showToast("Please add Image First"); }

        }else if (id == com.as.digital.signaturemaker.docusing.R.id.button2) {
            // Tab 2 shows the text options card.
            if (hasImage) {
                highlightTab(2);
                animateGroupVisibility(binding.cvTextOption, true); animateGroupVisibility(binding.cvLoadSigns, false); animateGroupVisibility(binding.cvImgOptions, false); animateGroupVisibility(binding.cvDateFormats, false); animateGroupVisibility(binding.cvShapes, false); animateGroupVisibility(binding.cvStamps, false);
            } else { showToast("Please add Image First"); }

        }else if (id == com.as.digital.signaturemaker.docusing.R.id.button3) {
            // The first tap on tab 3 starts the gallery picker with 977 and does not highlight the
            // tab. Once hasFilePicked is true, the tap opens cvImgOptions directly, as tabs 1 and
            // 2 do.
            if (hasImage) {
                if (hasFilePicked) {
                    highlightTab(3);
                    animateGroupVisibility(binding.cvImgOptions, true); animateGroupVisibility(binding.cvTextOption, false); animateGroupVisibility(binding.cvLoadSigns, false); animateGroupVisibility(binding.cvDateFormats, false); animateGroupVisibility(binding.cvShapes, false); animateGroupVisibility(binding.cvStamps, false);
                } else {
                    pickImageFromGallery(contextRef, 977);
                }
            } else { showToast("Please add Image First"); }

        }else if (id == com.as.digital.signaturemaker.docusing.R.id.button4) {
            // Tab 4 shows the stamps card.
            if (hasImage) {
                highlightTab(4);
                animateGroupVisibility(binding.cvStamps, true); animateGroupVisibility(binding.cvImgOptions, false); animateGroupVisibility(binding.cvTextOption, false); animateGroupVisibility(binding.cvLoadSigns, false); animateGroupVisibility(binding.cvDateFormats, false); animateGroupVisibility(binding.cvShapes, false);
            } else { showToast("Please add Image First"); }

        }else if (id == com.as.digital.signaturemaker.docusing.R.id.button5) {
            // Tab 5 shows the date formats card; its list was filled in onCreate.
            if (hasImage) {
                highlightTab(5);
                animateGroupVisibility(binding.cvDateFormats, true); animateGroupVisibility(binding.cvImgOptions, false); animateGroupVisibility(binding.cvTextOption, false); animateGroupVisibility(binding.cvLoadSigns, false); animateGroupVisibility(binding.cvStamps, false); animateGroupVisibility(binding.cvShapes, false);
            } else { showToast("Please add Image First"); }

        }else if (id == com.as.digital.signaturemaker.docusing.R.id.button6) {
            // Tab 6 shows the shapes card.
            if (hasImage) {
                highlightTab(6);
                animateGroupVisibility(binding.cvShapes, true); animateGroupVisibility(binding.cvDateFormats, false); animateGroupVisibility(binding.cvImgOptions, false); animateGroupVisibility(binding.cvTextOption, false); animateGroupVisibility(binding.cvLoadSigns, false); animateGroupVisibility(binding.cvStamps, false);
            } else { showToast("Please add Image First"); }

        }else if (id == com.as.digital.signaturemaker.docusing.R.id.rl_parent) {
            // Tapping the background works even without a base image. It clears the editor
            // selection, resets the tabs with highlightTab(7) and hides all six cards.
            if (imageEditor != null) { imageEditor.clearSelection(); }
            highlightTab(7);
            animateGroupVisibility(binding.cvShapes, false); animateGroupVisibility(binding.cvDateFormats, false); animateGroupVisibility(binding.cvImgOptions, false); animateGroupVisibility(binding.cvTextOption, false); animateGroupVisibility(binding.cvLoadSigns, false); animateGroupVisibility(binding.cvStamps, false);

        }else if (id == com.as.digital.signaturemaker.docusing.R.id.saveBtn) {
            // Does the same reset as the background tap before capturing, so the capture is taken
            // with nothing selected and every card hidden.
            if (imageEditor != null) { imageEditor.clearSelection(); }
            highlightTab(7);
            animateGroupVisibility(binding.cvShapes, false); animateGroupVisibility(binding.cvDateFormats, false); animateGroupVisibility(binding.cvImgOptions, false); animateGroupVisibility(binding.cvTextOption, false); animateGroupVisibility(binding.cvLoadSigns, false); animateGroupVisibility(binding.cvStamps, false);
            // The bitmap from captureCroppedView goes directly to showSaveOptionsDialog; this
            // method keeps no reference to it.
            showSaveOptionsDialog(contextRef, captureCroppedView(binding.mPhotoEditorView));

        }
    }

    /**
     * Builds the screen in an order that later steps depend on: the binding exists before any
     * listener can read it, the editor exists before listeners are attached, and signFiles exists
     * before loadSavedSigns fills it on the last line.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The banner is built before the layout is inflated and is attached to the container only
        // later, depending on inAppPurchased.
        AdRequest bannerRequest = AppControllerZ.createBannerRequest(2);
        AdView adView = AppControllerZ.createBannerAd(contextRef, bannerRequest);

        // Inflated with a null parent and attached by setContentView below. Each view is then
        // fetched with findRequiredView, which throws if an id is missing from the layout.
        View rootView = getLayoutInflater().inflate(com.as.digital.signaturemaker.docusing.R.layout.activity_sign_image, null, false);
        FrameLayout adViewContainer = (FrameLayout) findRequiredView(rootView, com.as.digital.signaturemaker.docusing.R.id.ad_view_container);
        // Looked up only to confirm that the view exists; the returned view is not kept. The same
        // applies to cv_signsOption and rel_water_mark.
        findRequiredView(rootView, com.as.digital.signaturemaker.docusing.R.id.ainmView);
        LinearLayout button1 = (LinearLayout) findRequiredView(rootView, com.as.digital.signaturemaker.docusing.R.id.button1);
        LinearLayout button2 = (LinearLayout) findRequiredView(rootView, com.as.digital.signaturemaker.docusing.R.id.button2);
        LinearLayout button3 = (LinearLayout) findRequiredView(rootView, com.as.digital.signaturemaker.docusing.R.id.button3);
        LinearLayout button4 = (LinearLayout) findRequiredView(rootView, com.as.digital.signaturemaker.docusing.R.id.button4);
        LinearLayout button5 = (LinearLayout) findRequiredView(rootView, com.as.digital.signaturemaker.docusing.R.id.button5);
        LinearLayout button6 = (LinearLayout) findRequiredView(rootView, com.as.digital.signaturemaker.docusing.R.id.button6);
        LinearLayout createSignBtn = (LinearLayout) findRequiredView(rootView, com.as.digital.signaturemaker.docusing.R.id.createSignBtn);
        CardView cvDateFormats = (CardView) findRequiredView(rootView, com.as.digital.signaturemaker.docusing.R.id.cv_dateFormats);
        CardView cvImgOptions = (CardView) findRequiredView(rootView, com.as.digital.signaturemaker.docusing.R.id.cv_imgOptions);
        CardView cvLoadSigns = (CardView) findRequiredView(rootView, com.as.digital.signaturemaker.docusing.R.id.cv_loadSigns);
        CardView cvShapes = (CardView) findRequiredView(rootView, com.as.digital.signaturemaker.docusing.R.id.cv_shapes);
        findRequiredView(rootView, com.as.digital.signaturemaker.docusing.R.id.cv_signsOption);
        CardView cvStamps = (CardView) findRequiredView(rootView, com.as.digital.signaturemaker.docusing.R.id.cv_stamps);
        CardView cvTextOption = (CardView) findRequiredView(rootView, com.as.digital.signaturemaker.docusing.R.id.cv_textOption);
        LinearLayout drawSignBtn = (LinearLayout) findRequiredView(rootView, com.as.digital.signaturemaker.docusing.R.id.drawSignBtn);
        LinearLayout emptyViewSavedImg = (LinearLayout) findRequiredView(rootView, com.as.digital.signaturemaker.docusing.R.id.emptyViewSavedImg);
        LinearLayout imgOptBtn1 = (LinearLayout) findRequiredView(rootView, com.as.digital.signaturemaker.docusing.R.id.imgOptBtn1);
        LinearLayout imgOptBtn2 = (LinearLayout) findRequiredView(rootView, com.as.digital.signaturemaker.docusing.R.id.imgOptBtn2);
        LinearLayout imgOptBtn3 = (LinearLayout) findRequiredView(rootView, com.as.digital.signaturemaker.docusing.R.id.imgOptBtn3);
        LinearLayout imgOptBtn4 = (LinearLayout) findRequiredView(rootView, com.as.digital.signaturemaker.docusing.R.id.imgOptBtn4);
        LinearLayout imgOptBtn5 = (LinearLayout) findRequiredView(rootView, com.as.digital.signaturemaker.docusing.R.id.imgOptBtn5);
        LinearLayout imgOptBtn6 = (LinearLayout) findRequiredView(rootView, com.as.digital.signaturemaker.docusing.R.id.imgOptBtn6);
        ImageView ivCard = (ImageView) findRequiredView(rootView, com.as.digital.signaturemaker.docusing.R.id.iv_card);
        LinearLayout llEmptyView = (LinearLayout) findRequiredView(rootView, com.as.digital.signaturemaker.docusing.R.id.llEmptyView);
        LinearLayout loadImgBtn = (LinearLayout) findRequiredView(rootView, com.as.digital.signaturemaker.docusing.R.id.loadImgBtn);
        PhotoEditorView mPhotoEditorView = (PhotoEditorView) findRequiredView(rootView, com.as.digital.signaturemaker.docusing.R.id.mPhotoEditorView);
        MaterialCardView mcvEditOpt = (MaterialCardView) findRequiredView(rootView, com.as.digital.signaturemaker.docusing.R.id.mcv_edit_opt);
        findRequiredView(rootView, com.as.digital.signaturemaker.docusing.R.id.rel_water_mark);
        RelativeLayout rlParent = (RelativeLayout) findRequiredView(rootView, com.as.digital.signaturemaker.docusing.R.id.rl_parent);
        RecyclerView rvDateFormats = (RecyclerView) findRequiredView(rootView, com.as.digital.signaturemaker.docusing.R.id.rvDateFormats);
        RecyclerView rvSavedImages = (RecyclerView) findRequiredView(rootView, com.as.digital.signaturemaker.docusing.R.id.rv_savedImages);
        RecyclerView rvShapes = (RecyclerView) findRequiredView(rootView, com.as.digital.signaturemaker.docusing.R.id.rvShapes);
        RecyclerView rvStamps = (RecyclerView) findRequiredView(rootView, com.as.digital.signaturemaker.docusing.R.id.rvStamps);
        ImageView saveBtn = (ImageView) findRequiredView(rootView, com.as.digital.signaturemaker.docusing.R.id.saveBtn);
        LinearLayout textOptBtn1 = (LinearLayout) findRequiredView(rootView, com.as.digital.signaturemaker.docusing.R.id.textOptBtn1);
        LinearLayout textOptBtn2 = (LinearLayout) findRequiredView(rootView, com.as.digital.signaturemaker.docusing.R.id.textOptBtn2);
        LinearLayout textOptBtn3 = (LinearLayout) findRequiredView(rootView, com.as.digital.signaturemaker.docusing.R.id.textOptBtn3);
        LinearLayout textOptBtn4 = (LinearLayout) findRequiredView(rootView, com.as.digital.signaturemaker.docusing.R.id.textOptBtn4);
        LinearLayout textOptBtn5 = (LinearLayout) findRequiredView(rootView, com.as.digital.signaturemaker.docusing.R.id.textOptBtn5);
        LinearLayout textOptBtn6 = (LinearLayout) findRequiredView(rootView, com.as.digital.signaturemaker.docusing.R.id.textOptBtn6);
        MaterialToolbar toolbar = (MaterialToolbar) findRequiredView(rootView, com.as.digital.signaturemaker.docusing.R.id.toolbar);

        // The layout's root must be a ConstraintLayout, or this cast throws ClassCastException.
        ConstraintLayout rootLayout = (ConstraintLayout) rootView;
        // The views are passed by position, so this argument order has to match the
        // SignImageBinding constructor's parameter order.
        binding = new SignImageBinding(rootLayout, adViewContainer, button1, button2, button3, button4, button5, button6,
                createSignBtn, cvDateFormats, cvImgOptions, cvLoadSigns, cvShapes, cvStamps, cvTextOption,
                drawSignBtn, emptyViewSavedImg, imgOptBtn1, imgOptBtn2, imgOptBtn3, imgOptBtn4, imgOptBtn5, imgOptBtn6,
                ivCard, llEmptyView, loadImgBtn, mPhotoEditorView, mcvEditOpt, rlParent,
                rvDateFormats, rvSavedImages, rvShapes, rvStamps, saveBtn,
                textOptBtn1, textOptBtn2, textOptBtn3, textOptBtn4, textOptBtn5, textOptBtn6, toolbar);
        setContentView(rootLayout);

        // The banner goes into the container only while inAppPurchased is false.
        if (!AppControllerZ.inAppPurchased){
            binding.adViewContainer.addView(adView);
        }else {
            binding.adViewContainer.removeView(adView);
        }


        setSupportActionBar(binding.toolbar);
        // The toolbar's navigation button is handled by SignImageBackListener, with this activity
        // as its host.
        binding.toolbar.setNavigationOnClickListener(new SignImageBackListener(hostRef));

        // Must be created before loadSavedSigns runs at the end of onCreate, since that method
        // clears this list and adds to it.
        signFiles = new ArrayList<>();
        savedItems = loadStampList(contextRef);


        // The edit card starts at half alpha; the 195 result raises it to 1.
        binding.mcvEditOpt.setAlpha(0.5f);
        imageEditor = new EditorController(new PhotoEditorBinder(activityRef, binding.mPhotoEditorView));
        // Both the controller and its graphicManager report to this activity, so callbacks such as
        // onAddView and onEditTextChange can reach it through either object.
        imageEditor.editorListener = imageEditor.graphicManager.editorListener = this;


        // Every view registered here goes to onClick, which dispatches on the view id.
        binding.button1.setOnClickListener(this);
        binding.button2.setOnClickListener(this);
        binding.button3.setOnClickListener(this);
        binding.button4.setOnClickListener(this);
        binding.button5.setOnClickListener(this);
        binding.button6.setOnClickListener(this);

        binding.imgOptBtn1.setOnClickListener(this);
        binding.imgOptBtn2.setOnClickListener(this);
        binding.imgOptBtn3.setOnClickListener(this);
        binding.imgOptBtn4.setOnClickListener(this);
        binding.imgOptBtn5.setOnClickListener(this);
        binding.imgOptBtn6.setOnClickListener(this);

        binding.textOptBtn1.setOnClickListener(this);
        binding.textOptBtn2.setOnClickListener(this);
        binding.textOptBtn3.setOnClickListener(this);
        binding.textOptBtn4.setOnClickListener(this);
        binding.textOptBtn5.setOnClickListener(this);
        binding.textOptBtn6.setOnClickListener(this);

        binding.mcvEditOpt.setOnClickListener(this);
        binding.llEmptyView.setOnClickListener(this);

        binding.cvLoadSigns.setOnClickListener(this);
        binding.drawSignBtn.setOnClickListener(this);

        binding.loadImgBtn.setOnClickListener(this);
        binding.rlParent.setOnClickListener(this);

        binding.emptyViewSavedImg.setOnClickListener(this);
        binding.createSignBtn.setOnClickListener(this);
        binding.saveBtn.setOnClickListener(this);

        // Stamp taps go to SignImageStampSelectListener with this activity as the host.
        StampAdapter stampAdapter = new StampAdapter(contextRef, savedItems, new SignImageStampSelectListener(hostRef));
        binding.rvStamps.setAdapter(stampAdapter);

        // Taps on shapes go to SignEditorImageSelectListener, which is given the host and the
        // value 1.
        ShapeAdapter shapeAdapter = new ShapeAdapter(contextRef, shapeIconIds, new SignEditorImageSelectListener(hostRef, 1));
        binding.rvShapes.setAdapter(shapeAdapter);

        // Builds six strings from a single Date taken when the screen is created; they are not
        // refreshed while the screen stays open.
        ArrayList<String> formattedDates = new ArrayList<>();
        // Locale.US keeps month and weekday names and the AM/PM marker in English whatever the
        // device language is. The first pattern uses a 12-hour clock (hh) with that marker, and
        // the fifth uses a two-digit year.
        DateFormat dateTimeFormat = new SimpleDateFormat("MMM dd, yyyy hh:mm:ss aaa", Locale.US); DateFormat dayMonthYearFormat = new SimpleDateFormat("dd MMM yyyy", Locale.US); DateFormat weekdayFormat = new SimpleDateFormat("EEE dd MMM yyyy", Locale.US); DateFormat monthDayFormat = new SimpleDateFormat("MMM dd", Locale.US); DateFormat shortFormat = new SimpleDateFormat("dd/MM/yy", Locale.US); DateFormat isoFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        Date date = new Date();
        formattedDates.add(dateTimeFormat.format(date)); formattedDates.add(dayMonthYearFormat.format(date)); formattedDates.add(weekdayFormat.format(date)); formattedDates.add(monthDayFormat.format(date)); formattedDates.add(shortFormat.format(date)); formattedDates.add(isoFormat.format(date));
        // The same list instance goes to both the adapter and DateFormatSelectListener, in the
        // order the strings were added above.
        DateFormatAdapter dateFormatAdapter = new DateFormatAdapter(formattedDates, new DateFormatSelectListener(hostRef, formattedDates));
        binding.rvDateFormats.setAdapter(dateFormatAdapter);

        // Runs last, once the binding and signFiles both exist.
        loadSavedSigns();
    }

    // Looks up a child of the inflated layout and fails with the resource name when it is missing.
    private View findRequiredView(View rootView, int id) {
        // Searches the inflated hierarchy for the id and returns null if nothing matches; that
        // null is turned into the exception below.
        View child = ViewBindings.findChildViewById(rootView, id);
        if (child == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        return child;
    }

    /**
     * Lists the app's folder under the public Pictures directory, named by app_folder_name, and
     * shows each entry as a saved signature. If at least one entry is found, it sets a new
     * adapter, shows the list and createSignBtn, and hides emptyViewSavedImg. A missing folder, a
     * null listing or no eligible entries falls through to the last two lines, which hide the list
     * and createSignBtn.
     */
    public final void loadSavedSigns() {
        String folderPath = FileNameUtil.concat(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).toString(), "/", getResources().getString(com.as.digital.signaturemaker.docusing.R.string.app_folder_name));
        File myDirectory = new File(folderPath);
        if (myDirectory.exists()) {
            // File.listFiles returns null when the path is not a directory or cannot be read; the
            // next check handles that case.
            File[] listFiles = myDirectory.listFiles();
            if (listFiles != null) {
                Log.d("Files", "Size: " + listFiles.length);
                // The list is cleared only after a non-null listing, so if reading fails,
                // signFiles keeps its earlier items.
                signFiles.clear();
                for (File file : listFiles) {
                    // Each path is folderPath, a slash, and the entry name.
                    String path = folderPath + "/" + file.getName();
                    // The filter compares names only. Any other entry is added as an ImageItem,
                    // including subfolders and non-image files.
                    if (!file.getName().equals("uploads")) {
                        ImageItem imageItem = new ImageItem(path);
                        signFiles.add(imageItem);
                    }
                }
                // The return keeps the lines below from hiding the list that was just shown.
                if (!signFiles.isEmpty()) {
                    SignedOptionsAdapter signedOptionsAdapter = new SignedOptionsAdapter(contextRef, signFiles, new SignImageSelectListener(hostRef));
                    binding.rvSavedImages.setAdapter(signedOptionsAdapter);
                    binding.emptyViewSavedImg.setVisibility(View.GONE);
                    binding.rvSavedImages.setVisibility(View.VISIBLE);
                    binding.createSignBtn.setVisibility(View.VISIBLE);
                    return;
                }
            }
        }
        // Reached when the folder is missing, the listing is null, or the folder holds nothing but
        // "uploads" or is empty. emptyViewSavedImg is not changed here.
        binding.rvSavedImages.setVisibility(View.GONE);
        binding.createSignBtn.setVisibility(View.GONE);

    }

    // Highlights the chosen bottom tab (1-6); 7 shows all tabs at full alpha with none selected.
    public final void highlightTab(int tab) {
        // In each case every button's alpha is set, then child 0 is tinted and child 1 is colored,
        // so each button needs an ImageView at index 0 and a TextView at index 1. The chosen tab
        // gets alpha 1 and selectedTabColor; the rest get 0.5 and unselectedTabColor. Values
        // outside 1 to 7 match no case and change nothing.
        switch (tab) {
            case 1:
                binding.button1.setAlpha(1f); binding.button2.setAlpha(0.5f); binding.button3.setAlpha(0.5f); binding.button4.setAlpha(0.5f); binding.button5.setAlpha(0.5f); binding.button6.setAlpha(0.5f);
                ((ImageView) binding.button1.getChildAt(0)).setColorFilter(selectedTabColor, PorterDuff.Mode.SRC_IN); ((TextView) binding.button1.getChildAt(1)).setTextColor(selectedTabColor);
                ((ImageView) binding.button2.getChildAt(0)).setColorFilter(unselectedTabColor, PorterDuff.Mode.SRC_IN); ((TextView) binding.button2.getChildAt(1)).setTextColor(unselectedTabColor);
                ((ImageView) binding.button3.getChildAt(0)).setColorFilter(unselectedTabColor, PorterDuff.Mode.SRC_IN); ((TextView) binding.button3.getChildAt(1)).setTextColor(unselectedTabColor);
                ((ImageView) binding.button4.getChildAt(0)).setColorFilter(unselectedTabColor, PorterDuff.Mode.SRC_IN); ((TextView) binding.button4.getChildAt(1)).setTextColor(unselectedTabColor);
                ((ImageView) binding.button5.getChildAt(0)).setColorFilter(unselectedTabColor, PorterDuff.Mode.SRC_IN); ((TextView) binding.button5.getChildAt(1)).setTextColor(unselectedTabColor);
                ((ImageView) binding.button6.getChildAt(0)).setColorFilter(unselectedTabColor, PorterDuff.Mode.SRC_IN); ((TextView) binding.button6.getChildAt(1)).setTextColor(unselectedTabColor);
                break;
            case 2:
                binding.button1.setAlpha(0.5f); binding.button2.setAlpha(1f); binding.button3.setAlpha(0.5f); binding.button4.setAlpha(0.5f); binding.button5.setAlpha(0.5f); binding.button6.setAlpha(0.5f);
                ((ImageView) binding.button1.getChildAt(0)).setColorFilter(unselectedTabColor, PorterDuff.Mode.SRC_IN); ((TextView) binding.button1.getChildAt(1)).setTextColor(unselectedTabColor);
                ((ImageView) binding.button2.getChildAt(0)).setColorFilter(selectedTabColor, PorterDuff.Mode.SRC_IN); ((TextView) binding.button2.getChildAt(1)).setTextColor(selectedTabColor);
                ((ImageView) binding.button3.getChildAt(0)).setColorFilter(unselectedTabColor, PorterDuff.Mode.SRC_IN); ((TextView) binding.button3.getChildAt(1)).setTextColor(unselectedTabColor);
                ((ImageView) binding.button4.getChildAt(0)).setColorFilter(unselectedTabColor, PorterDuff.Mode.SRC_IN); ((TextView) binding.button4.getChildAt(1)).setTextColor(unselectedTabColor);
                ((ImageView) binding.button5.getChildAt(0)).setColorFilter(unselectedTabColor, PorterDuff.Mode.SRC_IN); ((TextView) binding.button5.getChildAt(1)).setTextColor(unselectedTabColor);
                ((ImageView) binding.button6.getChildAt(0)).setColorFilter(unselectedTabColor, PorterDuff.Mode.SRC_IN); ((TextView) binding.button6.getChildAt(1)).setTextColor(unselectedTabColor);
                break;
            case 3:
                binding.button1.setAlpha(0.5f); binding.button2.setAlpha(0.5f); binding.button3.setAlpha(1f); binding.button4.setAlpha(0.5f); binding.button5.setAlpha(0.5f); binding.button6.setAlpha(0.5f);
                ((ImageView) binding.button1.getChildAt(0)).setColorFilter(unselectedTabColor, PorterDuff.Mode.SRC_IN); ((TextView) binding.button1.getChildAt(1)).setTextColor(unselectedTabColor);
                ((ImageView) binding.button2.getChildAt(0)).setColorFilter(unselectedTabColor, PorterDuff.Mode.SRC_IN); ((TextView) binding.button2.getChildAt(1)).setTextColor(unselectedTabColor);
                ((ImageView) binding.button3.getChildAt(0)).setColorFilter(selectedTabColor, PorterDuff.Mode.SRC_IN); ((TextView) binding.button3.getChildAt(1)).setTextColor(selectedTabColor);
                ((ImageView) binding.button4.getChildAt(0)).setColorFilter(unselectedTabColor, PorterDuff.Mode.SRC_IN); ((TextView) binding.button4.getChildAt(1)).setTextColor(unselectedTabColor);
                ((ImageView) binding.button5.getChildAt(0)).setColorFilter(unselectedTabColor, PorterDuff.Mode.SRC_IN); ((TextView) binding.button5.getChildAt(1)).setTextColor(unselectedTabColor);
                ((ImageView) binding.button6.getChildAt(0)).setColorFilter(unselectedTabColor, PorterDuff.Mode.SRC_IN); ((TextView) binding.button6.getChildAt(1)).setTextColor(unselectedTabColor);
                break;
            case 4:
                binding.button1.setAlpha(0.5f); binding.button2.setAlpha(0.5f); binding.button3.setAlpha(0.5f); binding.button4.setAlpha(1f); binding.button5.setAlpha(0.5f); binding.button6.setAlpha(0.5f);
                ((ImageView) binding.button1.getChildAt(0)).setColorFilter(unselectedTabColor, PorterDuff.Mode.SRC_IN); ((TextView) binding.button1.getChildAt(1)).setTextColor(unselectedTabColor);
                ((ImageView) binding.button2.getChildAt(0)).setColorFilter(unselectedTabColor, PorterDuff.Mode.SRC_IN); ((TextView) binding.button2.getChildAt(1)).setTextColor(unselectedTabColor);
                ((ImageView) binding.button3.getChildAt(0)).setColorFilter(unselectedTabColor, PorterDuff.Mode.SRC_IN); ((TextView) binding.button3.getChildAt(1)).setTextColor(unselectedTabColor);
                ((ImageView) binding.button4.getChildAt(0)).setColorFilter(selectedTabColor, PorterDuff.Mode.SRC_IN); ((TextView) binding.button4.getChildAt(1)).setTextColor(selectedTabColor);
                ((ImageView) binding.button5.getChildAt(0)).setColorFilter(unselectedTabColor, PorterDuff.Mode.SRC_IN); ((TextView) binding.button5.getChildAt(1)).setTextColor(unselectedTabColor);
                ((ImageView) binding.button6.getChildAt(0)).setColorFilter(unselectedTabColor, PorterDuff.Mode.SRC_IN); ((TextView) binding.button6.getChildAt(1)).setTextColor(unselectedTabColor);
                break;
            case 5:
                binding.button1.setAlpha(0.5f); binding.button2.setAlpha(0.5f); binding.button3.setAlpha(0.5f); binding.button4.setAlpha(0.5f); binding.button5.setAlpha(1f); binding.button6.setAlpha(0.5f);
                ((ImageView) binding.button1.getChildAt(0)).setColorFilter(unselectedTabColor, PorterDuff.Mode.SRC_IN); ((TextView) binding.button1.getChildAt(1)).setTextColor(unselectedTabColor);
                ((ImageView) binding.button2.getChildAt(0)).setColorFilter(unselectedTabColor, PorterDuff.Mode.SRC_IN); ((TextView) binding.button2.getChildAt(1)).setTextColor(unselectedTabColor);
                ((ImageView) binding.button3.getChildAt(0)).setColorFilter(unselectedTabColor, PorterDuff.Mode.SRC_IN); ((TextView) binding.button3.getChildAt(1)).setTextColor(unselectedTabColor);
                ((ImageView) binding.button4.getChildAt(0)).setColorFilter(unselectedTabColor, PorterDuff.Mode.SRC_IN); ((TextView) binding.button4.getChildAt(1)).setTextColor(unselectedTabColor);
                ((ImageView) binding.button5.getChildAt(0)).setColorFilter(selectedTabColor, PorterDuff.Mode.SRC_IN); ((TextView) binding.button5.getChildAt(1)).setTextColor(selectedTabColor);
                ((ImageView) binding.button6.getChildAt(0)).setColorFilter(unselectedTabColor, PorterDuff.Mode.SRC_IN); ((TextView) binding.button6.getChildAt(1)).setTextColor(unselectedTabColor);
                break;
            case 6:
                binding.button1.setAlpha(0.5f); binding.button2.setAlpha(0.5f); binding.button3.setAlpha(0.5f); binding.button4.setAlpha(0.5f); binding.button5.setAlpha(0.5f); binding.button6.setAlpha(1f);
                ((ImageView) binding.button1.getChildAt(0)).setColorFilter(unselectedTabColor, PorterDuff.Mode.SRC_IN); ((TextView) binding.button1.getChildAt(1)).setTextColor(unselectedTabColor);
                ((ImageView) binding.button2.getChildAt(0)).setColorFilter(unselectedTabColor, PorterDuff.Mode.SRC_IN); ((TextView) binding.button2.getChildAt(1)).setTextColor(unselectedTabColor);
                ((ImageView) binding.button3.getChildAt(0)).setColorFilter(unselectedTabColor, PorterDuff.Mode.SRC_IN); ((TextView) binding.button3.getChildAt(1)).setTextColor(unselectedTabColor);
                ((ImageView) binding.button4.getChildAt(0)).setColorFilter(unselectedTabColor, PorterDuff.Mode.SRC_IN); ((TextView) binding.button4.getChildAt(1)).setTextColor(unselectedTabColor);
                ((ImageView) binding.button5.getChildAt(0)).setColorFilter(unselectedTabColor, PorterDuff.Mode.SRC_IN); ((TextView) binding.button5.getChildAt(1)).setTextColor(unselectedTabColor);
                ((ImageView) binding.button6.getChildAt(0)).setColorFilter(selectedTabColor, PorterDuff.Mode.SRC_IN); ((TextView) binding.button6.getChildAt(1)).setTextColor(selectedTabColor);
                break;
            case 7:
                // Case 7 differs from the others: all six buttons get full alpha and
                // unselectedTabColor, so none looks selected. The background tap and save both use
                // it.
                binding.button1.setAlpha(1f); binding.button2.setAlpha(1f); binding.button3.setAlpha(1f); binding.button4.setAlpha(1f); binding.button5.setAlpha(1f); binding.button6.setAlpha(1f);
                ((ImageView) binding.button1.getChildAt(0)).setColorFilter(unselectedTabColor, PorterDuff.Mode.SRC_IN); ((TextView) binding.button1.getChildAt(1)).setTextColor(unselectedTabColor);
                ((ImageView) binding.button2.getChildAt(0)).setColorFilter(unselectedTabColor, PorterDuff.Mode.SRC_IN); ((TextView) binding.button2.getChildAt(1)).setTextColor(unselectedTabColor);
                ((ImageView) binding.button3.getChildAt(0)).setColorFilter(unselectedTabColor, PorterDuff.Mode.SRC_IN); ((TextView) binding.button3.getChildAt(1)).setTextColor(unselectedTabColor);
                ((ImageView) binding.button4.getChildAt(0)).setColorFilter(unselectedTabColor, PorterDuff.Mode.SRC_IN); ((TextView) binding.button4.getChildAt(1)).setTextColor(unselectedTabColor);
                ((ImageView) binding.button5.getChildAt(0)).setColorFilter(unselectedTabColor, PorterDuff.Mode.SRC_IN); ((TextView) binding.button5.getChildAt(1)).setTextColor(unselectedTabColor);
                ((ImageView) binding.button6.getChildAt(0)).setColorFilter(unselectedTabColor, PorterDuff.Mode.SRC_IN); ((TextView) binding.button6.getChildAt(1)).setTextColor(unselectedTabColor);
                break;
        }
    }
}
