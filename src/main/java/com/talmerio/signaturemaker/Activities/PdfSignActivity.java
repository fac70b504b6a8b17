/*
 * Lets the user pick a file and then place signatures, text, gallery images, stamps, shapes and
 * date strings over it through an EditorController bound to the layout's PhotoEditorView. onCreate
 * builds the view binding by hand, wires the tool and option buttons to onClick, and fills the
 * stamp, shape, date and saved-signature lists; every other method reads viewBinding and
 * editorController, so onCreate must complete first. Child screens for drawing, text input,
 * gallery picking and image replacement report back through onActivityResult, which branches on
 * the request code. The hasImage flag, set once a request 195 result has decoded, gates the six
 * tool buttons, while highlightTool and animateGroupVisibility keep one tool panel active at a
 * time. Saving goes through a dialog whose listeners are built with this activity.
 */
package com.talmerio.signaturemaker.Activities;

import app.editor.adapters.DateFormatAdapter;
import app.editor.adapters.ShapeAdapter;
import app.editor.adapters.SignedOptionsAdapter;
import app.editor.adapters.StampAdapter;
import app.filepicker.StorageFilePicker;
import databinding.PdfSignLayout;
import app.listeners.PdfLoadedCallback;
import app.listeners.PdfSignDateSelectListener;
import app.listeners.PdfStampDismissListener;
import app.listeners.PdfStampRadioListener;
import app.listeners.PdfStampSaveListener;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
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
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import util.FileNameUtil;

import com.airbnb.lottie.LottieAnimationView;
import com.as.digital.signaturemaker.docusing.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.talmerio.signaturemaker.AdsNetwork.AppControllerZ;
import com.talmerio.signaturemaker.EditorPlugin.PhotoEditorView;
import com.talmerio.signaturemaker.MainActivity;
import com.google.android.gms.ads.AdView;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.card.MaterialCardView;
import com.gkemon.XMLtoPDF.PdfGenerator;
import com.pdfview.PDFView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

import ads.AdRequest;

import editor.EditorController;
import editor.EditorItemType;
import editor.PhotoEditorBinder;
import editor.PhotoEditorListener;
import editor.TextOptions;

import target.BitmapTarget;

import models.ImageItem;
import models.StampItem;

import filepickersetup.FilePickerFactory;

public class PdfSignActivity extends MainActivity implements
        View.OnClickListener,
        PhotoEditorListener {

    /**
     * Gate for the six tool buttons and the edit card: while it is false, onClick shows a toast
     * instead of opening a panel. Within this class it becomes true only inside the Glide target
     * of a request 195 result. It therefore flips after the bitmap has decoded, not when the
     * result arrives, and it stays false if onResourceReady is never called.
     */
    public boolean hasImage = false;
    /**
     * Decides what button3 does once an image is present: false sends the user to the gallery
     * under request 977, and true opens the image options panel. It becomes true as soon as a 977
     * result carries a Uri, before that image has loaded.
     */
    public boolean imageFromGallery = false;
    /**
     * Items for the saved-signature list, one per entry in the app's Pictures folder except
     * "uploads". The list is created once in onCreate and then cleared and refilled in place by
     * loadSavedSignatures. The click handler looks items up here by position when the tap happens,
     * so a refill changes which path each position maps to.
     */
    public ArrayList<ImageItem> savedImageFiles;
    /**
     * Editor over the PhotoEditorView, built in onCreate after the binding. Its selected view
     * decides where edited text (request 54), replacement bitmaps (request 998) and tapped saved
     * signatures go. Callers that act on the selection first check that the selection and its text
     * or image view are non-null.
     */
    public EditorController editorController;
    /**
     * Binding assembled by hand in onCreate from views found by id. It is null until then, and
     * every handler here reads it, so no handler may run before onCreate has completed.
     */
    public PdfSignLayout viewBinding;
    /**
     * Stamp models returned by loadStampList. The stamp adapter's click handler reads one by
     * position to get the path that Glide loads.
     */
    public ArrayList<StampItem> stampItems;
    /**
     * Created in onCreate by FilePickerFactory. onClick uses it when the empty-view placeholder is
     * tapped and passes it a PdfLoadedCallback bound to this activity.
     */
    public StorageFilePicker filePicker;

    /**
     * Three final names for the same activity object. Inside the anonymous BitmapTarget classes a
     * plain this would mean the inner object, so code there reaches the activity through these
     * fields. All three point to one instance, so any of them can stand in for another.
     */
    public final PdfSignActivity activityRef = this;
    public final PdfSignActivity activityAlias = this;
    public final PdfSignActivity activityHandle = this;

    /**
     * When a view is selected and has a text view, that text view gets inputText at once.
     * TextInputActivity then starts with the extras "text" and "textColor" under request 54, and
     * onActivityResult passes its result to setEditedText. With no selection, or with a selection
     * that has no text view, nothing changes and no screen opens.
     */
    @Override
    public final void onEditTextChange(String inputText, int colorCode) {
        HashMap<TextOptions.StyleKey, Object> styleMap = new HashMap<>();
        styleMap.put(TextOptions.StyleKey.COLOR, colorCode);
        // The order of the checks matters: getSelectedView is called only once the controller is
        // known to be non-null, and getTextView only once a selection exists.
        if (editorController != null && editorController.getSelectedView() != null) {
            if (editorController.getTextView(editorController.getSelectedView()) != null) {
                editorController.getTextView(editorController.getSelectedView()).setText(inputText);
                Intent intent = new Intent(activityRef, TextInputActivity.class);
                // This 54 must stay equal to the code that onActivityResult checks before it calls
                // setEditedText. Changing one without the other loses the edited text.
                activityRef.startActivityForResult(intent.putExtra("text", inputText).putExtra("textColor", colorCode), 54);
            }
        }
    }

    /**
     * Rebuilds the saved-signature list from the app's folder under the shared Pictures directory.
     * Each directory entry except one named "uploads" becomes an ImageItem holding its full path.
     * When at least one item exists, the list and the create button are shown and the empty view
     * is hidden. Otherwise the list and the create button are hidden. It is called at the end of
     * onCreate and after each successful drawing under request 978.
     */
    public final void loadSavedSignatures() {
        // The path joins the public Pictures directory, a "/" and the app_folder_name string. For
        // a Pictures directory P and a folder name S the path is P/S, and a file a.png inside it
        // is stored below as P/S/a.png.
        String path = FileNameUtil.concat(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).toString(), "/", getResources().getString(R.string.app_folder_name));
        File targetDir = new File(path);
        // A folder that does not exist skips straight to the hiding branch at the end without
        // clearing savedImageFiles, so the list keeps whatever the previous call put in it.
        if (targetDir.exists()) {

            // listFiles returns null when the path is not a directory or cannot be read, and that
            // case is treated like a folder that does not exist.
            File[] files = targetDir.listFiles();
            if (files != null) {
                Log.d("Files", "Size: " + files.length);
                // Clearing before refilling means the calls from onCreate and from each 978 result
                // do not append the same files twice.
                savedImageFiles.clear();
                for (File file : files) {
                    // The entry is stored as a string path, which the click handler later passes
                    // to BitmapFactory.decodeFile.
                    String filePath = path + "/" + file.getName();
                    // The comparison is exact and case sensitive. Any other entry is added,
                    // whatever its type.
                    if (!file.getName().equals("uploads")) {
                        savedImageFiles.add(new ImageItem(filePath));
                    }
                }

                // The list is empty here when the folder held nothing or held only the "uploads"
                // entry. That case also falls through to the hiding branch.
                if (!savedImageFiles.isEmpty()) {
                    SignedOptionsAdapter signedAdapter =
                            new SignedOptionsAdapter(activityRef, savedImageFiles, position -> { String imagePath = savedImageFiles.get(position).path;
                                // decodeFile returns null for a file it cannot decode, and that
                                // null is passed on to setImageBitmap unchanged.
                                Bitmap signature = BitmapFactory.decodeFile(imagePath);
                                EditorController editor = activityAlias.editorController;
                                if (editor != null && editor.getSelectedView() != null && activityHandle.editorController.getImageView(activityHandle.editorController.getSelectedView()) != null) {
                                    // activityRef, activityAlias and activityHandle are one
                                    // object, so the checks above and this call all work on the
                                    // same controller and the same selection.
                                    activityRef.editorController.getImageView(activityRef.editorController.getSelectedView()).setImageBitmap(signature);
                                }
                            });
                    // A new adapter is built on every successful refresh and replaces the previous
                    // one on the list.
                    viewBinding.rvSavedImages.setAdapter(signedAdapter);
                    // All three visibilities are set here, so a refresh that follows an earlier
                    // empty result shows the list and the button again.
                    viewBinding.emptyViewSavedImg.setVisibility(View.GONE);
                    viewBinding.rvSavedImages.setVisibility(View.VISIBLE);
                    viewBinding.createSignBtn.setVisibility(View.VISIBLE);
                    // Returning here means the hiding code below runs only on the paths where
                    // nothing was found.
                    return;
                }
            }
        }

        // Reached when the folder does not exist, cannot be listed, or holds no usable entries.
        // Only the list and the create button are hidden here; emptyViewSavedImg keeps whatever
        // visibility it already had.
        viewBinding.rvSavedImages.setVisibility(View.GONE);
        viewBinding.createSignBtn.setVisibility(View.GONE);
    }

    /**
     * Routes results by request code. 195 carries a Uri in the "path" extra. 978 follows a drawn
     * signature. 998 replaces the bitmap of the selected image item. 977 adds a new image item
     * from the gallery. 54 sets the selected text view's text. Results with any other code go only
     * to the superclass.
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Runs first so the superclass still sees every result. That includes request 54 from
        // onEditTextChange, which the branch below handles.
        super.onActivityResult(requestCode, resultCode, data);
        // 54 brings back the edited text; it goes to the text view that is still selected.
        if (requestCode == 54) {
            // setEditedText receives the controller, the result code and the intent exactly as
            // they arrived. No RESULT_OK or null check happens at this level.
            setEditedText(editorController, resultCode, data);
        }
        // Request 54 also reaches this chain but matches none of its codes, so it is handled only
        // once, by the branch above.
        if (requestCode == 195) {
            if (resultCode == RESULT_OK && data != null) {
                // Unlike the other codes, this result carries its Uri as a Parcelable extra named
                // "path" rather than in getData(). A null intent or an absent extra leaves every
                // flag and view unchanged.
                Uri uri = data.getParcelableExtra("path");
                if (uri != null) {
                    // Glide decodes the Uri asynchronously. The target keeps no reference to the
                    // bitmap; its only effect is to set hasImage.
                    RequestBuilder<Bitmap> request = Glide.with(activityAlias).asBitmap().load(uri);
                    request.into(new BitmapTarget<Bitmap>() {
                        @Override
                        public final void onResourceReady(Bitmap resource) {
                            // This runs when decoding completes, after the card and placeholder
                            // below have already changed. For a short time the edit card therefore
                            // looks active while the tool buttons still answer with a toast.
                            hasImage = true;
                        }

                        // There is nothing to release here, since no reference to the bitmap was
                        // kept.
                        @Override
                        public final void onLoadCleared(Drawable placeholder) {
                        }
                    });

                    // Raises the edit card from the 0.5 alpha set in onCreate to fully opaque,
                    // right away rather than after the decode.
                    viewBinding.mcvEditOpt.setAlpha(1);
                    // Hides the placeholder whose tap opened the file picker, so the page area is
                    // no longer covered.
                    viewBinding.llEmptyView.setVisibility(View.GONE);
                }
            }
        } else if (requestCode == 978) {
            // Only a successful drawing reloads the folder. A cancelled drawing leaves the list
            // exactly as it was.
            if (resultCode == RESULT_OK) {
                loadSavedSignatures();
            }

        } else if (requestCode == 998) {
            // Replaces the bitmap of the currently selected image item with the image at the Uri
            // that this result returns in getData().
            if (resultCode == RESULT_OK && data != null) {
                Uri selectedImageUri = data.getData();
                if (selectedImageUri != null) {

                    // encodeQuality(75) sets the compression quality, out of 100, that Glide uses
                    // when it encodes this bitmap. The loads for 195 and 977 keep Glide's default.
                    RequestBuilder<Bitmap> bitmapRequest =
                            Glide.with(activityAlias).asBitmap().encodeQuality(75).load(selectedImageUri);

                    BitmapTarget<Bitmap> loadImage = new BitmapTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap bitmap) {
                            // The selection is checked when the bitmap arrives, not when the
                            // result came in. If the user cleared the selection in between, the
                            // bitmap is dropped.
                            if (editorController != null && editorController.getSelectedView() != null) {
                                if (editorController.getImageView(editorController.getSelectedView()) != null) {
                                    editorController.getImageView(editorController.getSelectedView()).setImageBitmap(bitmap);
                                }
                            }
                        }

                        @Override
                        public void onLoadCleared(Drawable placeholder) {
                        }
                    };
                    // into() starts the load and returns at once, so onActivityResult finishes
                    // before onResourceReady runs.
                    bitmapRequest.into(loadImage);
                }
            }
        } else if (requestCode == 977) {
            // Adds the picked gallery image as a new editor item. Any result other than RESULT_OK
            // with a Uri changes nothing, and imageFromGallery keeps its value.
            if (resultCode == RESULT_OK && data != null) {
                Uri selectedImageUri = data.getData();
                if (selectedImageUri != null) {

                    // Set before the load starts, so the next button3 press opens the image panel
                    // even while this image is still decoding or if it never arrives.
                    imageFromGallery = true;
                    RequestBuilder<Bitmap> bitmapRequest =
                            Glide.with(activityAlias).asBitmap().load(selectedImageUri);

                    BitmapTarget<Bitmap> loadImage = new BitmapTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap bitmap) {
                            if (editorController != null) {
                                // addImage receives the activity as its second argument. If the
                                // controller is null, the bitmap is dropped without any message.
                                editorController.addImage(bitmap, activityAlias);
                            }
                        }

                        @Override
                        public void onLoadCleared(Drawable placeholder) {
                        }
                    };
                    bitmapRequest.into(loadImage);
                    // The image panel opens now, without waiting for the bitmap. highlightTool(3)
                    // marks button3 as the active tool, and the other five panels are passed
                    // false.
                    highlightTool(3);
                    animateGroupVisibility(viewBinding.cvImgOptions, true);
                    animateGroupVisibility(viewBinding.cvTextOption, false);
                    animateGroupVisibility(viewBinding.cvLoadSigns, false);
                    animateGroupVisibility(viewBinding.cvDateFormats, false);
                    animateGroupVisibility(viewBinding.cvShapes, false);
                    animateGroupVisibility(viewBinding.cvStamps, false);
                }
            }
        }
    }

    /**
     * Handles taps from the views that onCreate registers and tells them apart by id. The first
     * group of checks returns as soon as an id matches. The six tool buttons and rl_parent form a
     * single else-if chain at the end. Tool buttons 1 to 6 open, in order, the saved-signature,
     * text, image, stamp, date and shape panels, each only while hasImage is true. Each one passes
     * its own index to highlightTool and false to the other five panels.
     */
    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.llEmptyView) {
            // The picked file comes back through the PdfLoadedCallback, which is built with this
            // activity.
            filePicker.pickFile(new PdfLoadedCallback(this));
            return;
        }
        if (view.getId() == R.id.saveBtn) {
            // The save dialog and its listeners are the stamp screen's: PDF (default) or PNG of
            // rl_main. The selection frame is cleared first so it is not saved with the page.
            editorController.clearSelection();
            currentIndex = firstIndex;
            // A new dialog is built on every tap. The dismiss listener and the save listener both
            // receive this dialog instance.
            Dialog saveDialog = new Dialog(activityRef);
            saveDialog.setContentView(R.layout.dialog_layout_save_with_pdf);
            ((RadioGroup) saveDialog.findViewById(R.id.radio_group)).setOnCheckedChangeListener(new PdfStampRadioListener(this));
            saveDialog.findViewById(R.id.cancel_btn).setOnClickListener(new PdfStampDismissListener(saveDialog));
            // The save listener gets the activity twice, as this and as activityRef, which are the
            // same object, plus the dialog.
            saveDialog.findViewById(R.id.save_btn).setOnClickListener(new PdfStampSaveListener(this, activityRef, saveDialog));
            saveDialog.show();
            return;
        }
        if (view.getId() == R.id.mcv_edit_opt) {
            // The edit card reacts only while there is no image yet, showing a toast that asks for
            // one.
            if (!hasImage) {
                showToast("Please add Image first");
            }
            return;
        }
        if (view.getId() == R.id.loadImgBtn) {
            return;
        }
        if (view.getId() == R.id.createSignBtn) {
            // Opens the drawing screen with isStartForResult set to true. A RESULT_OK under
            // request 978 reloads the saved-signature list.
            Intent intent = new Intent(activityRef, ManualDrawSignActivity.class);
            activityRef.startActivityForResult(intent.putExtra("isStartForResult", true), 978);
            return;
        }
        if (view.getId() == R.id.emptyViewSavedImg) {
            // The list's empty placeholder starts the same drawing screen with the same request
            // code as createSignBtn, so both paths end in the same 978 refresh.
            Intent intent = new Intent(activityRef, ManualDrawSignActivity.class);
            activityRef.startActivityForResult(intent.putExtra("isStartForResult", true), 978);
            return;
        }
        if (view.getId() == R.id.drawSignBtn) {
            return;
        }
        if (view.getId() == R.id.imgOptBtn1) {
            return;
        }
        if (view.getId() == R.id.imgOptBtn2) {
            // Sends the selected image item to cropping. Its bitmap is written to the shared media
            // store, and the resulting content Uri is passed to openCropForUri. Nothing happens
            // when no image view is selected.
            if (editorController != null && editorController.getSelectedView() != null && editorController.getImageView(editorController.getSelectedView()) != null) {
                // The cast requires the image view's drawable to be a BitmapDrawable. Bitmaps set
                // with setImageBitmap, as the selection paths in this class do, are wrapped in one
                // by ImageView.
                Bitmap bitmapImg = ((BitmapDrawable) editorController.getImageView(editorController.getSelectedView()).getDrawable()).getBitmap();
                if (bitmapImg != null) {
                    ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
                    bitmapImg.compress(Bitmap.CompressFormat.JPEG, 90, outputStream);
                    // insertImage saves the bitmap under the title "Title" with no description. It
                    // returns the new item's content Uri as a string, or null when the insert
                    // fails; a null result skips cropping.
                    String imageUrl = MediaStore.Images.Media.insertImage(activityRef.getContentResolver(), bitmapImg, "Title", null);
                    Uri uri = imageUrl != null ? Uri.parse(imageUrl) : null;
                    if (uri != null) {
                        MainActivity.openCropForUri(activityRef, uri);
                    }
                }
            }
            return;
        }
        if (view.getId() == R.id.imgOptBtn3) {
            return;
        }
        if (view.getId() == R.id.imgOptBtn4) {
            return;
        }
        if (view.getId() == R.id.imgOptBtn5) {
            return;
        }
        if (view.getId() == R.id.imgOptBtn6) {
            return;
        }
        if (view.getId() == R.id.textOptBtn1) {
            return;
        }
        if (view.getId() == R.id.textOptBtn2) {
            return;
        }
        if (view.getId() == R.id.textOptBtn3) {
            return;
        }
        if (view.getId() == R.id.textOptBtn4) {
            return;
        }
        if (view.getId() == R.id.textOptBtn5) {
            return;
        }
        if (view.getId() == R.id.textOptBtn6) {
            return;
        }
        // Saved-signature tool: marks button1 and opens cvLoadSigns, the panel that holds
        // rv_savedImages.
        if (view.getId() == R.id.button1) {
            if (hasImage) {

                // The index given to highlightTool must match the button whose panel is opened
                // here, or the highlighted button and the visible panel disagree.
                highlightTool(1);
                animateGroupVisibility(viewBinding.cvLoadSigns, true);
                animateGroupVisibility(viewBinding.cvTextOption, false);
                animateGroupVisibility(viewBinding.cvImgOptions, false);
                animateGroupVisibility(viewBinding.cvDateFormats, false);
                animateGroupVisibility(viewBinding.cvShapes, false);
                animateGroupVisibility(viewBinding.cvStamps, false);
            } else {
                showToast("Please add Image First");
            }

        } else if (view.getId() == R.id.button2) {
            // Text tool: marks button2 and opens the text options panel.
            if (hasImage) {
                highlightTool(2);
                animateGroupVisibility(viewBinding.cvTextOption, true);
                animateGroupVisibility(viewBinding.cvLoadSigns, false);
                animateGroupVisibility(viewBinding.cvImgOptions, false);
                animateGroupVisibility(viewBinding.cvDateFormats, false);
                animateGroupVisibility(viewBinding.cvShapes, false);
                animateGroupVisibility(viewBinding.cvStamps, false);
            } else {
                showToast("Please add Image First");
            }
        } else if (view.getId() == R.id.button3) {
            // Image tool. Until a gallery image has been picked, a tap starts the gallery under
            // request 977 instead of opening the panel. The panel then opens from the 977 result,
            // and later taps open it directly.
            if (hasImage) {
                if (!imageFromGallery) {
                    MainActivity.pickImageFromGallery(activityRef, 977);
                } else {

                    highlightTool(3);
                    animateGroupVisibility(viewBinding.cvImgOptions, true);
                    animateGroupVisibility(viewBinding.cvTextOption, false);
                    animateGroupVisibility(viewBinding.cvLoadSigns, false);
                    animateGroupVisibility(viewBinding.cvDateFormats, false);
                    animateGroupVisibility(viewBinding.cvShapes, false);
                    animateGroupVisibility(viewBinding.cvStamps, false);
                }
            } else {
                showToast("Please add Image First");
            }
        } else if (view.getId() == R.id.button4) {
            // Stamp tool, index 4. Its list was given a StampAdapter over stampItems in onCreate.
            if (hasImage) {
                highlightTool(4);
                animateGroupVisibility(viewBinding.cvStamps, true);
                animateGroupVisibility(viewBinding.cvImgOptions, false);
                animateGroupVisibility(viewBinding.cvTextOption, false);
                animateGroupVisibility(viewBinding.cvLoadSigns, false);
                animateGroupVisibility(viewBinding.cvDateFormats, false);
                animateGroupVisibility(viewBinding.cvShapes, false);
            } else {
                showToast("Please add Image First");
            }
        } else if (view.getId() == R.id.button5) {
            // Date tool, index 5. The strings in its list were formatted once, in onCreate.
            if (hasImage) {
                highlightTool(5);
                animateGroupVisibility(viewBinding.cvDateFormats, true);
                animateGroupVisibility(viewBinding.cvImgOptions, false);
                animateGroupVisibility(viewBinding.cvTextOption, false);
                animateGroupVisibility(viewBinding.cvLoadSigns, false);
                animateGroupVisibility(viewBinding.cvStamps, false);
                animateGroupVisibility(viewBinding.cvShapes, false);
            } else {
                showToast("Please add Image First");
            }
        } else if (view.getId() == R.id.button6) {
            // Shape tool, index 6. Its list shows the entries of shapeIconIds.
            if (hasImage) {
                highlightTool(6);
                animateGroupVisibility(viewBinding.cvShapes, true);
                animateGroupVisibility(viewBinding.cvDateFormats, false);
                animateGroupVisibility(viewBinding.cvImgOptions, false);
                animateGroupVisibility(viewBinding.cvTextOption, false);
                animateGroupVisibility(viewBinding.cvLoadSigns, false);
                animateGroupVisibility(viewBinding.cvStamps, false);
            } else {
                showToast("Please add Image First");
            }
        } else if (view.getId() == R.id.rl_parent) {
            if (editorController != null) {
                editorController.clearSelection();
            }
            highlightTool(7);
            animateGroupVisibility(viewBinding.cvShapes, false);
            animateGroupVisibility(viewBinding.cvDateFormats, false);
            animateGroupVisibility(viewBinding.cvImgOptions, false);
            animateGroupVisibility(viewBinding.cvTextOption, false);
            animateGroupVisibility(viewBinding.cvLoadSigns, false);
            animateGroupVisibility(viewBinding.cvStamps, false);
        }
    }

    /**
     * Marks the active tool. Indices 1 to 6 make that button fully opaque with primaryColor and
     * dim the other five to 0.5 alpha with blackColor. Index 7 makes all six opaque and black,
     * meaning no tool is active. Any other value, including 0, matches no case and
     * changes nothing.
     */
    public final void highlightTool(int toolIndex) {
        switch (toolIndex) {
            // Each button is a LinearLayout whose child 0 must be an ImageView and child 1 a
            // TextView; the casts throw otherwise. SRC_IN keeps the icon's own shape and alpha but
            // paints it entirely in the filter color. The same icon therefore shows in
            // primaryColor when active and in blackColor when not.
            case 1:
                viewBinding.button1.setAlpha(1f);
                viewBinding.button2.setAlpha(0.5f);
                viewBinding.button3.setAlpha(0.5f);
                viewBinding.button4.setAlpha(0.5f);
                viewBinding.button5.setAlpha(0.5f);
                viewBinding.button6.setAlpha(0.5f);

                ((ImageView) viewBinding.button1.getChildAt(0)).setColorFilter(primaryColor, PorterDuff.Mode.SRC_IN);
                ((TextView) viewBinding.button1.getChildAt(1)).setTextColor(primaryColor);

                ((ImageView) viewBinding.button2.getChildAt(0)).setColorFilter(blackColor, PorterDuff.Mode.SRC_IN);
                ((TextView) viewBinding.button2.getChildAt(1)).setTextColor(blackColor);

                ((ImageView) viewBinding.button3.getChildAt(0)).setColorFilter(blackColor, PorterDuff.Mode.SRC_IN);
                ((TextView) viewBinding.button3.getChildAt(1)).setTextColor(blackColor);


                ((ImageView) viewBinding.button4.getChildAt(0)).setColorFilter(blackColor, PorterDuff.Mode.SRC_IN);
                ((TextView) viewBinding.button4.getChildAt(1)).setTextColor(blackColor);

                ((ImageView) viewBinding.button5.getChildAt(0)).setColorFilter(blackColor, PorterDuff.Mode.SRC_IN);
                ((TextView) viewBinding.button5.getChildAt(1)).setTextColor(blackColor);

                ((ImageView) viewBinding.button6.getChildAt(0)).setColorFilter(blackColor, PorterDuff.Mode.SRC_IN);
                ((TextView) viewBinding.button6.getChildAt(1)).setTextColor(blackColor);

                // Each case ends with break. Without it, execution would fall into the next case
                // and that case's settings would overwrite these.
                break;

            // Same six alpha settings and twelve color calls as case 1, but here button2 gets
            // alpha 1 and primaryColor.
            case 2:
                viewBinding.button1.setAlpha(0.5f);
                viewBinding.button2.setAlpha(1f);
                viewBinding.button3.setAlpha(0.5f);
                viewBinding.button4.setAlpha(0.5f);
                viewBinding.button5.setAlpha(0.5f);
                viewBinding.button6.setAlpha(0.5f);

                ((ImageView) viewBinding.button1.getChildAt(0)).setColorFilter(blackColor, PorterDuff.Mode.SRC_IN);
                ((TextView) viewBinding.button1.getChildAt(1)).setTextColor(blackColor);

                ((ImageView) viewBinding.button2.getChildAt(0)).setColorFilter(primaryColor, PorterDuff.Mode.SRC_IN);
                ((TextView) viewBinding.button2.getChildAt(1)).setTextColor(primaryColor);

                ((ImageView) viewBinding.button3.getChildAt(0)).setColorFilter(blackColor, PorterDuff.Mode.SRC_IN);
                ((TextView) viewBinding.button3.getChildAt(1)).setTextColor(blackColor);

                ((ImageView) viewBinding.button4.getChildAt(0)).setColorFilter(blackColor, PorterDuff.Mode.SRC_IN);
                ((TextView) viewBinding.button4.getChildAt(1)).setTextColor(blackColor);


                ((ImageView) viewBinding.button5.getChildAt(0)).setColorFilter(blackColor, PorterDuff.Mode.SRC_IN);
                ((TextView) viewBinding.button5.getChildAt(1)).setTextColor(blackColor);


                ((ImageView) viewBinding.button6.getChildAt(0)).setColorFilter(blackColor, PorterDuff.Mode.SRC_IN);
                ((TextView) viewBinding.button6.getChildAt(1)).setTextColor(blackColor);

                break;
            // Same pattern, with button3, the image tool, set active.
            case 3:
                viewBinding.button1.setAlpha(0.5f);
                viewBinding.button2.setAlpha(0.5f);
                viewBinding.button3.setAlpha(1f);
                viewBinding.button4.setAlpha(0.5f);
                viewBinding.button5.setAlpha(0.5f);
                viewBinding.button6.setAlpha(0.5f);

                ((ImageView) viewBinding.button1.getChildAt(0)).setColorFilter(blackColor, PorterDuff.Mode.SRC_IN);
                ((TextView) viewBinding.button1.getChildAt(1)).setTextColor(blackColor);

                ((ImageView) viewBinding.button2.getChildAt(0)).setColorFilter(blackColor, PorterDuff.Mode.SRC_IN);
                ((TextView) viewBinding.button2.getChildAt(1)).setTextColor(blackColor);

                ((ImageView) viewBinding.button3.getChildAt(0)).setColorFilter(primaryColor, PorterDuff.Mode.SRC_IN);
                ((TextView) viewBinding.button3.getChildAt(1)).setTextColor(primaryColor);

                ((ImageView) viewBinding.button4.getChildAt(0)).setColorFilter(blackColor, PorterDuff.Mode.SRC_IN);
                ((TextView) viewBinding.button4.getChildAt(1)).setTextColor(blackColor);

                ((ImageView) viewBinding.button5.getChildAt(0)).setColorFilter(blackColor, PorterDuff.Mode.SRC_IN);
                ((TextView) viewBinding.button5.getChildAt(1)).setTextColor(blackColor);

                ((ImageView) viewBinding.button6.getChildAt(0)).setColorFilter(blackColor, PorterDuff.Mode.SRC_IN);
                ((TextView) viewBinding.button6.getChildAt(1)).setTextColor(blackColor);

                break;
            // Same pattern, with button4, the stamp tool, set active.
            case 4:
                viewBinding.button1.setAlpha(0.5f);
                viewBinding.button2.setAlpha(0.5f);
                viewBinding.button3.setAlpha(0.5f);
                viewBinding.button4.setAlpha(1f);
                viewBinding.button5.setAlpha(0.5f);
                viewBinding.button6.setAlpha(0.5f);

                ((ImageView) viewBinding.button1.getChildAt(0)).setColorFilter(blackColor, PorterDuff.Mode.SRC_IN);
                ((TextView) viewBinding.button1.getChildAt(1)).setTextColor(blackColor);

                ((ImageView) viewBinding.button2.getChildAt(0)).setColorFilter(blackColor, PorterDuff.Mode.SRC_IN);
                ((TextView) viewBinding.button2.getChildAt(1)).setTextColor(blackColor);

                ((ImageView) viewBinding.button3.getChildAt(0)).setColorFilter(blackColor, PorterDuff.Mode.SRC_IN);
                ((TextView) viewBinding.button3.getChildAt(1)).setTextColor(blackColor);

                ((ImageView) viewBinding.button4.getChildAt(0)).setColorFilter(primaryColor, PorterDuff.Mode.SRC_IN);
                ((TextView) viewBinding.button4.getChildAt(1)).setTextColor(primaryColor);

                ((ImageView) viewBinding.button5.getChildAt(0)).setColorFilter(blackColor, PorterDuff.Mode.SRC_IN);
                ((TextView) viewBinding.button5.getChildAt(1)).setTextColor(blackColor);

                ((ImageView) viewBinding.button6.getChildAt(0)).setColorFilter(blackColor, PorterDuff.Mode.SRC_IN);
                ((TextView) viewBinding.button6.getChildAt(1)).setTextColor(blackColor);

                break;
            // Same pattern, with button5, the date tool, set active.
            case 5:
                viewBinding.button1.setAlpha(0.5f);
                viewBinding.button2.setAlpha(0.5f);
                viewBinding.button3.setAlpha(0.5f);
                viewBinding.button4.setAlpha(0.5f);
                viewBinding.button5.setAlpha(1f);
                viewBinding.button6.setAlpha(0.5f);

                ((ImageView) viewBinding.button1.getChildAt(0)).setColorFilter(blackColor, PorterDuff.Mode.SRC_IN);
                ((TextView) viewBinding.button1.getChildAt(1)).setTextColor(blackColor);

                ((ImageView) viewBinding.button2.getChildAt(0)).setColorFilter(blackColor, PorterDuff.Mode.SRC_IN);
                ((TextView) viewBinding.button2.getChildAt(1)).setTextColor(blackColor);

                ((ImageView) viewBinding.button3.getChildAt(0)).setColorFilter(blackColor, PorterDuff.Mode.SRC_IN);
                ((TextView) viewBinding.button3.getChildAt(1)).setTextColor(blackColor);

                ((ImageView) viewBinding.button4.getChildAt(0)).setColorFilter(blackColor, PorterDuff.Mode.SRC_IN);
                ((TextView) viewBinding.button4.getChildAt(1)).setTextColor(blackColor);

                ((ImageView) viewBinding.button5.getChildAt(0)).setColorFilter(primaryColor, PorterDuff.Mode.SRC_IN);
                ((TextView) viewBinding.button5.getChildAt(1)).setTextColor(primaryColor);

                ((ImageView) viewBinding.button6.getChildAt(0)).setColorFilter(blackColor, PorterDuff.Mode.SRC_IN);
                ((TextView) viewBinding.button6.getChildAt(1)).setTextColor(blackColor);

                break;
            // Same pattern, with button6, the shape tool, set active.
            case 6:
                viewBinding.button1.setAlpha(0.5f);
                viewBinding.button2.setAlpha(0.5f);
                viewBinding.button3.setAlpha(0.5f);
                viewBinding.button4.setAlpha(0.5f);
                viewBinding.button5.setAlpha(0.5f);
                viewBinding.button6.setAlpha(1f);

                ((ImageView) viewBinding.button1.getChildAt(0)).setColorFilter(blackColor, PorterDuff.Mode.SRC_IN);
                ((TextView) viewBinding.button1.getChildAt(1)).setTextColor(blackColor);

                ((ImageView) viewBinding.button2.getChildAt(0)).setColorFilter(blackColor, PorterDuff.Mode.SRC_IN);
                ((TextView) viewBinding.button2.getChildAt(1)).setTextColor(blackColor);

                ((ImageView) viewBinding.button3.getChildAt(0)).setColorFilter(blackColor, PorterDuff.Mode.SRC_IN);
                ((TextView) viewBinding.button3.getChildAt(1)).setTextColor(blackColor);

                ((ImageView) viewBinding.button4.getChildAt(0)).setColorFilter(blackColor, PorterDuff.Mode.SRC_IN);
                ((TextView) viewBinding.button4.getChildAt(1)).setTextColor(blackColor);

                ((ImageView) viewBinding.button5.getChildAt(0)).setColorFilter(blackColor, PorterDuff.Mode.SRC_IN);
                ((TextView) viewBinding.button5.getChildAt(1)).setTextColor(blackColor);

                ((ImageView) viewBinding.button6.getChildAt(0)).setColorFilter(primaryColor, PorterDuff.Mode.SRC_IN);
                ((TextView) viewBinding.button6.getChildAt(1)).setTextColor(primaryColor);

                break;
            // Every button stays fully opaque here, unlike the 0.5 alpha of inactive buttons in
            // the other cases, so after a reset all six look the same.
            case 7:
                viewBinding.button1.setAlpha(1f);
                viewBinding.button2.setAlpha(1f);
                viewBinding.button3.setAlpha(1f);
                viewBinding.button4.setAlpha(1f);
                viewBinding.button5.setAlpha(1f);
                viewBinding.button6.setAlpha(1f);

                ((ImageView) viewBinding.button1.getChildAt(0)).setColorFilter(blackColor, PorterDuff.Mode.SRC_IN);
                ((TextView) viewBinding.button1.getChildAt(1)).setTextColor(blackColor);

                ((ImageView) viewBinding.button2.getChildAt(0)).setColorFilter(blackColor, PorterDuff.Mode.SRC_IN);
                ((TextView) viewBinding.button2.getChildAt(1)).setTextColor(blackColor);

                ((ImageView) viewBinding.button3.getChildAt(0)).setColorFilter(blackColor, PorterDuff.Mode.SRC_IN);
                ((TextView) viewBinding.button3.getChildAt(1)).setTextColor(blackColor);

                ((ImageView) viewBinding.button4.getChildAt(0)).setColorFilter(blackColor, PorterDuff.Mode.SRC_IN);
                ((TextView) viewBinding.button4.getChildAt(1)).setTextColor(blackColor);

                ((ImageView) viewBinding.button5.getChildAt(0)).setColorFilter(blackColor, PorterDuff.Mode.SRC_IN);
                ((TextView) viewBinding.button5.getChildAt(1)).setTextColor(blackColor);

                ((ImageView) viewBinding.button6.getChildAt(0)).setColorFilter(blackColor, PorterDuff.Mode.SRC_IN);
                ((TextView) viewBinding.button6.getChildAt(1)).setTextColor(blackColor);

                break;
        }
    }

    /**
     * Builds the screen. A banner ad is created first. The layout is then inflated and each
     * required view is looked up by id in a nested chain, with each step storing its id in resId
     * before the lookup. If every lookup succeeds, the binding is built, the ad, toolbar, picker,
     * editor, click listeners and the four lists are set up, and the method returns. If any lookup
     * returns null, control falls out of the nesting to the exception at the end.
     */
    @Override
    public final void onCreate(Bundle savedState) {
        super.onCreate(savedState);
        // The banner request and the AdView are built before it is known whether the ad will be
        // shown; the purchase check after setContentView decides that.
        AdRequest bannerRequest = AppControllerZ.createBannerRequest(2);
        AdView adView = AppControllerZ.createBannerAd(activityRef, bannerRequest);

        // Inflated with no parent and without attaching, so the view is attached later by
        // setContentView. Its root must be a ConstraintLayout, as the cast before the binding
        // requires.
        View rootLayout = getLayoutInflater().inflate(R.layout.activity_pdf_sign, null, false);
        int resId = R.id.ad_view_container;
        // ViewBindings.findChildViewById returns null when no descendant has the id. Storing the
        // id in resId before each lookup lets the exception at the end name exactly the view that
        // was not found.
        FrameLayout adViewContainer = ViewBindings.findChildViewById(rootLayout, resId);
        if (adViewContainer != null) {
            resId = R.id.ainmView;
            LottieAnimationView ainmView = ViewBindings.findChildViewById(rootLayout, resId);
            if (ainmView != null) {
                resId = R.id.button1;
                // The six tool buttons are looked up as LinearLayouts. highlightTool depends on
                // each of them holding an ImageView and a TextView as its first two children.
                LinearLayout button1 = ViewBindings.findChildViewById(rootLayout, resId);
                if (button1 != null) {
                    resId = R.id.button2;
                    LinearLayout button2 = ViewBindings.findChildViewById(rootLayout, resId);
                    if (button2 != null) {
                        resId = R.id.button3;
                        LinearLayout button3 = ViewBindings.findChildViewById(rootLayout, resId);
                        if (button3 != null) {
                            resId = R.id.button4;
                            LinearLayout button4 = ViewBindings.findChildViewById(rootLayout, resId);
                            if (button4 != null) {
                                resId = R.id.button5;
                                LinearLayout button5 = ViewBindings.findChildViewById(rootLayout, resId);
                                if (button5 != null) {
                                    resId = R.id.button6;
                                    LinearLayout button6 = ViewBindings.findChildViewById(rootLayout, resId);
                                    if (button6 != null) {
                                        // createSignBtn and emptyViewSavedImg both start the
                                        // drawing screen, and loadSavedSignatures manages their
                                        // visibility.
                                        resId = R.id.createSignBtn;
                                        LinearLayout createSignBtn = ViewBindings.findChildViewById(rootLayout, resId);
                                        if (createSignBtn != null) {
                                            // The cards for the tool panels follow. onClick and
                                            // onAddView switch among them by passing true to one
                                            // card and false to the rest.
                                            resId = R.id.cv_dateFormats;
                                            CardView cv_dateFormats = ViewBindings.findChildViewById(rootLayout, resId);
                                            if (cv_dateFormats != null) {
                                                resId = R.id.cv_imgOptions;
                                                CardView cv_imgOptions = ViewBindings.findChildViewById(rootLayout, resId);
                                                if (cv_imgOptions != null) {
                                                    resId = R.id.cv_loadSigns;
                                                    CardView cv_loadSigns = ViewBindings.findChildViewById(rootLayout, resId);
                                                    if (cv_loadSigns != null) {
                                                        resId = R.id.cv_shapes;
                                                        CardView cv_shapes = ViewBindings.findChildViewById(rootLayout, resId);
                                                        if (cv_shapes != null) {
                                                            resId = R.id.cv_signsOption;
                                                            CardView cv_signsOption = ViewBindings.findChildViewById(rootLayout, resId);
                                                            if (cv_signsOption != null) {
                                                                resId = R.id.cv_stamps;
                                                                CardView cv_stamps = ViewBindings.findChildViewById(rootLayout, resId);
                                                                if (cv_stamps != null) {
                                                                    resId = R.id.cv_textOption;
                                                                    CardView cv_textOption = ViewBindings.findChildViewById(rootLayout, resId);
                                                                    if (cv_textOption != null) {
                                                                        resId = R.id.drawSignBtn;
                                                                        LinearLayout drawSignBtn = ViewBindings.findChildViewById(rootLayout, resId);
                                                                        if (drawSignBtn != null) {
                                                                            resId = R.id.emptyViewSavedImg;
                                                                            LinearLayout emptyViewSavedImg = ViewBindings.findChildViewById(rootLayout, resId);
                                                                            if (emptyViewSavedImg != null) {
                                                                                resId = R.id.imgOptBtn1;
                                                                                LinearLayout imgOptBtn1 = ViewBindings.findChildViewById(rootLayout, resId);
                                                                                if (imgOptBtn1 != null) {
                                                                                    resId = R.id.imgOptBtn2;
                                                                                    LinearLayout imgOptBtn2 = ViewBindings.findChildViewById(rootLayout, resId);
                                                                                    if (imgOptBtn2 != null) {
                                                                                        resId = R.id.imgOptBtn3;
                                                                                        LinearLayout imgOptBtn3 = ViewBindings.findChildViewById(rootLayout, resId);
                                                                                        if (imgOptBtn3 != null) {
                                                                                            resId = R.id.imgOptBtn4;
                                                                                            LinearLayout imgOptBtn4 = ViewBindings.findChildViewById(rootLayout, resId);
                                                                                            if (imgOptBtn4 != null) {
                                                                                                resId = R.id.imgOptBtn5;
                                                                                                LinearLayout imgOptBtn5 = ViewBindings.findChildViewById(rootLayout, resId);
                                                                                                if (imgOptBtn5 != null) {
                                                                                                    resId = R.id.imgOptBtn6;
                                                                                                    LinearLayout imgOptBtn6 = ViewBindings.findChildViewById(rootLayout, resId);
                                                                                                    if (imgOptBtn6 != null) {
                                                                                                        // llEmptyView is the placeholder that opens the file
                                                                                                        // picker when tapped; a 195 result hides it.
                                                                                                        resId = R.id.llEmptyView;
                                                                                                        LinearLayout llEmptyView = ViewBindings.findChildViewById(rootLayout, resId);
                                                                                                        if (llEmptyView != null) {
                                                                                                            resId = R.id.loadImgBtn;
                                                                                                            LinearLayout loadImgBtn = ViewBindings.findChildViewById(rootLayout, resId);
                                                                                                            if (loadImgBtn != null) {
                                                                                                                resId = R.id.mPhotoEditorView;
                                                                                                                // This is the view that the editor binder wraps
                                                                                                                // later in this method.
                                                                                                                PhotoEditorView mPhotoEditorView = ViewBindings.findChildViewById(rootLayout, resId);
                                                                                                                if (mPhotoEditorView != null) {
                                                                                                                    resId = R.id.mcv_edit_opt;
                                                                                                                    MaterialCardView mcv_edit_opt = ViewBindings.findChildViewById(rootLayout, resId);
                                                                                                                    if (mcv_edit_opt != null) {
                                                                                                                        resId = R.id.pdfView;
                                                                                                                        PDFView pdfView = ViewBindings.findChildViewById(rootLayout, resId);
                                                                                                                        if (pdfView != null) {
                                                                                                                            resId = R.id.rel_water_mark;
                                                                                                                            RelativeLayout rel_water_mark = ViewBindings.findChildViewById(rootLayout, resId);
                                                                                                                            if (rel_water_mark != null) {
                                                                                                                                resId = R.id.rl_parent;
                                                                                                                                RelativeLayout rl_parent = ViewBindings.findChildViewById(rootLayout, resId);
                                                                                                                                if (rl_parent != null) {
                                                                                                                                    resId = R.id.rvDateFormats;
                                                                                                                                    // rvDateFormats, rvShapes and rvStamps get their
                                                                                                                                    // adapters further down this method. rv_savedImages
                                                                                                                                    // gets its adapter from loadSavedSignatures.
                                                                                                                                    RecyclerView rvDateFormats = ViewBindings.findChildViewById(rootLayout, resId);
                                                                                                                                    if (rvDateFormats != null) {
                                                                                                                                        resId = R.id.rv_savedImages;
                                                                                                                                        RecyclerView rv_savedImages = ViewBindings.findChildViewById(rootLayout, resId);
                                                                                                                                        if (rv_savedImages != null) {
                                                                                                                                            resId = R.id.rvShapes;
                                                                                                                                            RecyclerView rvShapes = ViewBindings.findChildViewById(rootLayout, resId);
                                                                                                                                            if (rvShapes != null) {
                                                                                                                                                resId = R.id.rvStamps;
                                                                                                                                                RecyclerView rvStamps = ViewBindings.findChildViewById(rootLayout, resId);
                                                                                                                                                if (rvStamps != null) {
                                                                                                                                                    resId = R.id.saveBtn;
                                                                                                                                                    // saveBtn is an ImageView, while most of the buttons
                                                                                                                                                    // here are LinearLayouts. onClick compares only ids,
                                                                                                                                                    // so the type does not matter there.
                                                                                                                                                    ImageView saveBtn = ViewBindings.findChildViewById(rootLayout, resId);
                                                                                                                                                    if (saveBtn != null) {
                                                                                                                                                        resId = R.id.textOptBtn1;
                                                                                                                                                        LinearLayout textOptBtn1 = ViewBindings.findChildViewById(rootLayout, resId);
                                                                                                                                                        if (textOptBtn1 != null) {
                                                                                                                                                            resId = R.id.textOptBtn2;
                                                                                                                                                            LinearLayout textOptBtn2 = ViewBindings.findChildViewById(rootLayout, resId);
                                                                                                                                                            if (textOptBtn2 != null) {
                                                                                                                                                                resId = R.id.textOptBtn3;
                                                                                                                                                                LinearLayout textOptBtn3 = ViewBindings.findChildViewById(rootLayout, resId);
                                                                                                                                                                if (textOptBtn3 != null) {
                                                                                                                                                                    resId = R.id.textOptBtn4;
                                                                                                                                                                    LinearLayout textOptBtn4 = ViewBindings.findChildViewById(rootLayout, resId);
                                                                                                                                                                    if (textOptBtn4 != null) {
                                                                                                                                                                        resId = R.id.textOptBtn5;
                                                                                                                                                                        LinearLayout textOptBtn5 = ViewBindings.findChildViewById(rootLayout, resId);
                                                                                                                                                                        if (textOptBtn5 != null) {
                                                                                                                                                                            resId = R.id.textOptBtn6;
                                                                                                                                                                            LinearLayout textOptBtn6 = ViewBindings.findChildViewById(rootLayout, resId);
                                                                                                                                                                            if (textOptBtn6 != null) {
                                                                                                                                                                                resId = R.id.toolbar;
                                                                                                                                                                                // The toolbar is the last lookup; the binding is
                                                                                                                                                                                // built only when it succeeds too.
                                                                                                                                                                                MaterialToolbar toolbar = ViewBindings.findChildViewById(rootLayout, resId);
                                                                                                                                                                                if (toolbar != null) {
                                                                                                                                                                                    // The cast requires the layout's root to be a
                                                                                                                                                                                    // ConstraintLayout; any other root throws
                                                                                                                                                                                    // ClassCastException at this point.
                                                                                                                                                                                    ConstraintLayout rootView = (ConstraintLayout) rootLayout;
                                                                                                                                                                                    // The arguments are positional, so their order has
                                                                                                                                                                                    // to match PdfSignLayout's constructor. Swapping two
                                                                                                                                                                                    // views of the same type would still compile but
                                                                                                                                                                                    // would bind the wrong view.
                                                                                                                                                                                    viewBinding=new PdfSignLayout(rootView, adViewContainer, button1, button2, button3, button4, button5, button6, createSignBtn, cv_dateFormats, cv_imgOptions, cv_loadSigns, cv_shapes, cv_stamps, cv_textOption, drawSignBtn, emptyViewSavedImg, imgOptBtn1, imgOptBtn2, imgOptBtn3, imgOptBtn4, imgOptBtn5, imgOptBtn6, llEmptyView, loadImgBtn, mPhotoEditorView, mcv_edit_opt, pdfView, rl_parent, rvDateFormats, rv_savedImages, rvShapes, rvStamps, saveBtn, textOptBtn1, textOptBtn2, textOptBtn3, textOptBtn4, textOptBtn5, textOptBtn6, toolbar);
                                                                                                                                                                                    setContentView(rootView);
                                                                                                                                                                                    // The ad view is added only when inAppPurchased is
                                                                                                                                                                                    // false while this method runs. A purchase made
                                                                                                                                                                                    // while the screen is open does not change it here.
                                                                                                                                                                                    if (!AppControllerZ.inAppPurchased) {
                                                                                                                                                                                        viewBinding.adViewContainer.addView(adView);
                                                                                                                                                                                    } else {
                                                                                                                                                                                        viewBinding.adViewContainer.removeView(adView);
                                                                                                                                                                                    }

                                                                                                                                                                                    // Makes the toolbar this activity's action bar; its
                                                                                                                                                                                    // navigation icon closes the screen through
                                                                                                                                                                                    // finish().
                                                                                                                                                                                    setSupportActionBar(viewBinding.toolbar);
                                                                                                                                                                                    viewBinding.toolbar.setNavigationOnClickListener(view -> finish());
                                                                                                                                                                                    // The picker is created before any click listener is
                                                                                                                                                                                    // registered, so an llEmptyView tap always finds
                                                                                                                                                                                    // filePicker set.
                                                                                                                                                                                    filePicker = FilePickerFactory.create(this);
                                                                                                                                                                                    // Registered during creation so the observer follows
                                                                                                                                                                                    // this activity's lifecycle from the start.
                                                                                                                                                                                    pdfObserver = new PdfGenerator.XmlToPDFLifecycleObserver(this);
                                                                                                                                                                                    getLifecycle().addObserver(pdfObserver);

                                                                                                                                                                                    // The list must exist before the adapters and the
                                                                                                                                                                                    // loadSavedSignatures call at the end of this method
                                                                                                                                                                                    // use it.
                                                                                                                                                                                    savedImageFiles = new ArrayList<>();
                                                                                                                                                                                    stampItems = loadStampList(activityRef);
                                                                                                                                                                                    // The edit card starts dimmed to 0.5; a 195 result
                                                                                                                                                                                    // with a Uri raises it to 1.
                                                                                                                                                                                    viewBinding.mcvEditOpt.setAlpha(0.5f);

                                                                                                                                                                                    PhotoEditorView photoEditorView = viewBinding.mPhotoEditorView;
                                                                                                                                                                                    // The binder wraps the layout's PhotoEditorView and
                                                                                                                                                                                    // the controller is built on top of it, so
                                                                                                                                                                                    // editorController stays null if any step above
                                                                                                                                                                                    // throws.
                                                                                                                                                                                    PhotoEditorBinder editorView = new PhotoEditorBinder(activityAlias, photoEditorView);

                                                                                                                                                                                    editorController =
                                                                                                                                                                                            new EditorController(editorView);
                                                                                                                                                                                    // The chained assignment sets the same listener on
                                                                                                                                                                                    // the controller and on its graphicManager, making
                                                                                                                                                                                    // this activity the listener for both, which is how
                                                                                                                                                                                    // onAddView and the other callbacks below reach it.
                                                                                                                                                                                    editorController.editorListener = editorController.graphicManager.editorListener = this;

                                                                                                                                                                                    // Each of these views sends its taps to onClick,
                                                                                                                                                                                    // which tells them apart by id.
                                                                                                                                                                                    viewBinding.button1.setOnClickListener(this);
                                                                                                                                                                                    viewBinding.button2.setOnClickListener(this);
                                                                                                                                                                                    viewBinding.button3.setOnClickListener(this);
                                                                                                                                                                                    viewBinding.button4.setOnClickListener(this);
                                                                                                                                                                                    viewBinding.button5.setOnClickListener(this);
                                                                                                                                                                                    viewBinding.button6.setOnClickListener(this);
                                                                                                                                                                                    viewBinding.imgOptBtn1.setOnClickListener(this);
                                                                                                                                                                                    viewBinding.imgOptBtn2.setOnClickListener(this);
                                                                                                                                                                                    viewBinding.imgOptBtn3.setOnClickListener(this);
                                                                                                                                                                                    viewBinding.imgOptBtn4.setOnClickListener(this);
                                                                                                                                                                                    viewBinding.imgOptBtn5.setOnClickListener(this);
                                                                                                                                                                                    viewBinding.imgOptBtn6.setOnClickListener(this);
                                                                                                                                                                                    viewBinding.textOptBtn1.setOnClickListener(this);
                                                                                                                                                                                    viewBinding.textOptBtn2.setOnClickListener(this);
                                                                                                                                                                                    viewBinding.textOptBtn3.setOnClickListener(this);
                                                                                                                                                                                    viewBinding.textOptBtn4.setOnClickListener(this);
                                                                                                                                                                                    viewBinding.textOptBtn5.setOnClickListener(this);
                                                                                                                                                                                    viewBinding.textOptBtn6.setOnClickListener(this);
                                                                                                                                                                                    viewBinding.mcvEditOpt.setOnClickListener(this);
                                                                                                                                                                                    viewBinding.llEmptyView.setOnClickListener(this);
                                                                                                                                                                                    viewBinding.cvLoadSigns.setOnClickListener(this);
                                                                                                                                                                                    viewBinding.drawSignBtn.setOnClickListener(this);
                                                                                                                                                                                    viewBinding.loadImgBtn.setOnClickListener(this);
                                                                                                                                                                                    viewBinding.saveBtn.setOnClickListener(this);

                                                                                                                                                                                    viewBinding.rlParent.setOnClickListener(this);
                                                                                                                                                                                    viewBinding.rlParent.setOnClickListener(this);
                                                                                                                                                                                    viewBinding.drawSignBtn.setOnClickListener(this);
                                                                                                                                                                                    viewBinding.emptyViewSavedImg.setOnClickListener(this);
                                                                                                                                                                                    viewBinding.createSignBtn.setOnClickListener(this);

                                                                                                                                                                                    // A picked stamp is loaded as a bitmap and added to the editor
                                                                                                                                                                                    StampAdapter stampAdapter = new StampAdapter(activityRef, stampItems, position -> { String imageUrl = stampItems.get(position).path;
                                                                                                                                                                                        // A new target is created on every tap, so tapping
                                                                                                                                                                                        // several stamps quickly adds one image per tap,
                                                                                                                                                                                        // each when its own load finishes.
                                                                                                                                                                                        BitmapTarget<Bitmap> stampTarget = new BitmapTarget<Bitmap>() {
                                                                                                                                                                                            @Override
                                                                                                                                                                                            public void onResourceReady(Bitmap resource) {
                                                                                                                                                                                                if (editorController != null) {
                                                                                                                                                                                                    editorController.addImage(resource, activityHandle);
                                                                                                                                                                                                }
                                                                                                                                                                                            }

                                                                                                                                                                                            @Override
                                                                                                                                                                                            public void onLoadCleared(Drawable placeholder) {
                                                                                                                                                                                            }
                                                                                                                                                                                        };

                                                                                                                                                                                        // The stamp path is given to Glide as a string model
                                                                                                                                                                                        // and loaded asynchronously; the click handler
                                                                                                                                                                                        // returns at once.
                                                                                                                                                                                        RequestBuilder<Bitmap> bitmapRequest = Glide.with(activityAlias).asBitmap().load(imageUrl);
                                                                                                                                                                                        bitmapRequest.into(stampTarget);
                                                                                                                                                                                    });

                                                                                                                                                                                    viewBinding.rvStamps.setAdapter(stampAdapter);
                                                                                                                                                                                    // Tapping a shape decodes the drawable resource at
                                                                                                                                                                                    // that position of shapeIconIds and adds it as a new
                                                                                                                                                                                    // image. decodeResource returns null for a resource
                                                                                                                                                                                    // it cannot decode as a bitmap. editorController is
                                                                                                                                                                                    // used without a null check because it is assigned
                                                                                                                                                                                    // above, before this adapter exists.
                                                                                                                                                                                    ShapeAdapter shapeAdapter = new ShapeAdapter(activityRef, shapeIconIds, position -> { int imageResourceId = shapeIconIds[position];
                                                                                                                                                                                        Bitmap shapeBitmap = BitmapFactory.decodeResource(getResources(), imageResourceId);
                                                                                                                                                                                        editorController.addImage(shapeBitmap, activityHandle);
                                                                                                                                                                                    });
                                                                                                                                                                                    viewBinding.rvShapes.setAdapter(shapeAdapter);

                                                                                                                                                                                    // Builds six strings for the date list, in this
                                                                                                                                                                                    // order: date with 12-hour time, day month year,
                                                                                                                                                                                    // weekday first, month and day, short numeric, and
                                                                                                                                                                                    // year-month-day. Locale.US gives English month and
                                                                                                                                                                                    // weekday names and AM or PM markers on any device
                                                                                                                                                                                    // language.
                                                                                                                                                                                    ArrayList<String> dateStrings = new ArrayList<>();
                                                                                                                                                                                    Locale locale = Locale.US;
                                                                                                                                                                                    // hh is the 12-hour hour padded to two digits and
                                                                                                                                                                                    // aaa adds the AM or PM marker, so 14:07 prints as
                                                                                                                                                                                    // 02:07 followed by PM. dd and MM also pad to two
                                                                                                                                                                                    // digits, and yy keeps only the last two digits of
                                                                                                                                                                                    // the year.
                                                                                                                                                                                    DateFormat dateTimeFormat = new SimpleDateFormat("MMM dd, yyyy hh:mm:ss aaa", locale);
                                                                                                                                                                                    DateFormat dayMonthYearFormat = new SimpleDateFormat("dd MMM yyyy", locale);
                                                                                                                                                                                    DateFormat weekdayFormat = new SimpleDateFormat("EEE dd MMM yyyy", locale);
                                                                                                                                                                                    DateFormat monthDayFormat = new SimpleDateFormat("MMM dd", locale);
                                                                                                                                                                                    DateFormat shortFormat = new SimpleDateFormat("dd/MM/yy", locale);
                                                                                                                                                                                    DateFormat isoFormat = new SimpleDateFormat("yyyy-MM-dd", locale);
                                                                                                                                                                                    // One Date is formatted six times, so all six
                                                                                                                                                                                    // strings describe the same instant. They are
                                                                                                                                                                                    // computed once here and do not update while the
                                                                                                                                                                                    // screen stays open.
                                                                                                                                                                                    Date currentDate = new Date();
                                                                                                                                                                                    dateStrings.add(dateTimeFormat.format(currentDate));
                                                                                                                                                                                    dateStrings.add(dayMonthYearFormat.format(currentDate));
                                                                                                                                                                                    dateStrings.add(weekdayFormat.format(currentDate));
                                                                                                                                                                                    dateStrings.add(monthDayFormat.format(currentDate));
                                                                                                                                                                                    dateStrings.add(shortFormat.format(currentDate));
                                                                                                                                                                                    dateStrings.add(isoFormat.format(currentDate));
                                                                                                                                                                                    // The listener and the adapter receive the same
                                                                                                                                                                                    // list, so a position chosen in the adapter indexes
                                                                                                                                                                                    // the matching string; the order of the adds above
                                                                                                                                                                                    // sets those positions.
                                                                                                                                                                                    PdfSignDateSelectListener dateListener = new PdfSignDateSelectListener(this, dateStrings);
                                                                                                                                                                                    DateFormatAdapter formatAdapter = new DateFormatAdapter(dateStrings, dateListener);

                                                                                                                                                                                    viewBinding.rvDateFormats.setAdapter(formatAdapter);
                                                                                                                                                                                    // Runs last, once viewBinding and savedImageFiles
                                                                                                                                                                                    // both exist. The return after it means the
                                                                                                                                                                                    // exception below is reached only when a lookup
                                                                                                                                                                                    // failed.
                                                                                                                                                                                    loadSavedSignatures();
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

        // resId still holds the id of the first view that could not be found
        String missingId = rootLayout.getResources().getResourceName(resId);
        // getResourceName returns the id's full resource name in package:type/entry form, which is
        // appended to the message.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * These five editor callbacks reach the activity through the listener set in onCreate, and it
     * takes no action in any of them.
     */
    @Override
    public final void onHistoryChanged() {
    }

    @Override
    public final void onViewRemoved() {
    }

    @Override
    public final void onViewChangeStarted() {
    }

    @Override
    public final void onViewChangeStopped() {
    }

    @Override
    public final void onSourceImageTouched() {
    }

    /**
     * When the editor reports an added IMAGE item, whatever added it, the image tool is marked and
     * its panel opened, with false passed to the other five panels. Items of any other type change
     * nothing here.
     */
    @Override
    public final void onAddView(EditorItemType itemType) {
        if (itemType == EditorItemType.IMAGE) {
            highlightTool(3);
            animateGroupVisibility(viewBinding.cvImgOptions, true);
            animateGroupVisibility(viewBinding.cvTextOption, false);
            animateGroupVisibility(viewBinding.cvLoadSigns, false);
            animateGroupVisibility(viewBinding.cvDateFormats, false);
            animateGroupVisibility(viewBinding.cvShapes, false);
            animateGroupVisibility(viewBinding.cvStamps, false);
        }
    }
}
