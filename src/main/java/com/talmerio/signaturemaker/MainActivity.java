/*
 * Shared behaviour for screens that extend it. onCreate loads the colours and the save folder name
 * that later calls read, so a subclass must let it run before using them. Picker requests go
 * through Dexter permission checks, and ImagePickerActivity is started by startPicker with the
 * caller's request code, so results return to that activity's onActivityResult. Saving uses
 * MediaStore on Android 10 and later and a direct file write before that, then opens the
 * saved-preview screen. handlePurchase sets the static AppControllerZ.inAppPurchased flag that
 * loadNativeAd and showPurchaseDialog check.
 */
package com.talmerio.signaturemaker;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.provider.Settings;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.android.billingclient.api.Purchase;
import com.as.digital.signaturemaker.docusing.R;
import com.gkemon.XMLtoPDF.PdfGenerator;
import com.google.android.ads.nativetemplates.TemplateView;
import com.karumi.dexter.Dexter;
import com.talmerio.signaturemaker.Activities.SavedPreviewActivity;
import com.talmerio.signaturemaker.AdsNetwork.AppControllerZ;
import com.talmerio.signaturemaker.CropPlugin.CropImageActivity;
import com.talmerio.signaturemaker.Utils.ImagePickerActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.Locale;

import app.listeners.DialogOrBackListener;
import app.listeners.ConfirmOrBuyClickListener;
import app.listeners.PurchaseUpdateListener;
import app.ui.handlers.BillingQueryListener;
import app.ui.handlers.FixedSizePermissionListener;
import app.ui.handlers.ImagePickerPermissionListener;
import models.ColorItem;
import models.FilterItem;
import models.FontItem;
import models.StampItem;
import tracking.ImageFilterRunner;

/**
 * Base of every screen: messages, tab colours, option panels, pickers and permissions, the lists
 * the editors show, capture and save, and the purchase and native-ad hooks.
 */
public class MainActivity extends AppCompatActivity {

    public static int defaultMode = 0;

    /**
     * All zero until onCreate. Active and selected start as primaryColor, and inactive and
     * unselected start as main_tab_inactive.
     */
    public int primaryColor, blackColor, activeColor, inactiveColor, selectedTabColor, unselectedTabColor;

    /** Drawable ids of the shapes; callers skip an entry of -1. */
    public int[] shapeIconIds = {R.drawable.main_shape_1, R.drawable.main_shape_2, R.drawable.main_shape_3,
            R.drawable.main_shape_4, R.drawable.main_shape_5, R.drawable.main_shape_6};

    /** Folder under Pictures that every save writes into and the saved-image lists read. */
    public String folderName;

    /**
     * firstIndex and secondIndex are the tab numbers passed to selectTab for buttons 1 and 2.
     * The PDF save dialog's listeners (PdfStampRadioListener, PdfStampSaveListener) keep the
     * chosen one in currentIndex: firstIndex saves a PDF, secondIndex a PNG.
     */
    public final int firstIndex = 1;
    public final int secondIndex = 2;
    /**
     * Starts equal to firstIndex, so the PDF choice holds until a save-dialog listener changes it.
     */
    public int currentIndex = 1;
    public PdfGenerator.XmlToPDFLifecycleObserver pdfObserver;

    public Dialog exitDialog;
    public Dialog purchaseDialog;
    /**
     * Null until startBillingSetup creates it.
     */
    public com.android.billingclient.api.b_2 billingClient;
    /** Product details handed to the buy button; the first entry is bought. */
    public ArrayList skuDetailsList = new ArrayList();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        primaryColor = getResources().getColor(R.color.primaryColor);
        blackColor = getResources().getColor(R.color.black);
        activeColor = primaryColor;
        selectedTabColor = primaryColor;
        inactiveColor = getResources().getColor(R.color.main_tab_inactive);
        unselectedTabColor = inactiveColor;
        // Read by showSaveOptionsDialog as the Pictures subfolder, so a save before onCreate would
        // use a null folder.
        folderName = getString(R.string.app_folder_name);
    }

    // ---------------------------------------------------------------- messages and looks

    public void showToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    /** Shows (fading in) or hides an option panel; the visibility changes at once. */
    public void animateGroupVisibility(View view, boolean show) {
        // Stops any fade still running, so its end value cannot override the alpha set below.
        view.animate().cancel();
        if (show) {
            // Only a panel that is not yet visible restarts from alpha 0; a visible one fades up
            // from its current alpha, so repeated show calls do not flicker.
            if (view.getVisibility() != View.VISIBLE) {
                view.setAlpha(0f);
                view.setVisibility(View.VISIBLE);
            }
            view.animate().alpha(1f).setDuration(200).start();
        } else {
            // Hiding has no fade: alpha goes back to 1 so the next show's check starts clean, and
            // the view is removed from layout at once.
            view.setAlpha(1f);
            view.setVisibility(View.GONE);
        }
    }

    public void setupToolbar(Toolbar toolbar) {
        setSupportActionBar(toolbar);
    }

    /** Redraws the dot row: one dot per page, the one at position in its active colour. */
    public void setupPageDots(Activity activity, LinearLayout panel, int position) {
        // The inactive array's length sets the dot count. Every dot takes its colour from index
        // position, the active entry for the chosen dot and the inactive entry for the rest, so
        // position must be valid in both arrays. Example: position 2 gives dot 2 active[2] and all
        // others inactive[2].
        int[] active = activity.getResources().getIntArray(R.array.array_dot_active);
        int[] inactive = activity.getResources().getIntArray(R.array.array_dot_inactive);
        panel.removeAllViews();
        for (int i = 0; i < inactive.length; i++) {
            TextView dot = new TextView(activity);
            dot.setText(Html.fromHtml("&#8226;"));
            dot.setTextSize(35);
            dot.setTextColor(i == position ? active[position] : inactive[position]);
            panel.addView(dot);
        }
    }

    // ---------------------------------------------------------------- pickers and permissions

    private static String[] pickerPermissions() {
        // From Android 10 saves go through MediaStore in showSaveOptionsDialog, so only the camera
        // is requested; earlier versions also request write access to external storage.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            return new String[]{Manifest.permission.CAMERA};
        }
        return new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    }

    /** Camera or gallery; the picked image comes back as result 199 (the crop screen's input). */
    public void showPickerOptionsDialog(MainActivity activity) {
        requestCameraPermissionForResult(activity, 199);
    }

    /** After the permissions, the camera/gallery choice; the result (112 x 112) comes back as 1916. */
    public void requestCameraPermission(MainActivity activity) {
        // Checks the camera and storage permissions for the fixed-size path, handing
        // FixedSizePermissionListener both this helper and the target activity.
        Dexter.withContext(activity).withPermissions(pickerPermissions())
                .withListener(new FixedSizePermissionListener(this, activity)).check();
    }

    /** After the permissions, the camera/gallery choice; the result comes back under requestCode. */
    public void requestCameraPermissionForResult(MainActivity activity, int requestCode) {
        Dexter.withContext(activity).withPermissions(pickerPermissions())
                .withListener(new ImagePickerPermissionListener(this, activity, requestCode)).check();
    }

    public void startCameraPicker(Activity activity, int requestCode, int width, int height) {
        startPicker(activity, 0, requestCode, width, height);
    }

    public void startGalleryPicker(Activity activity, int requestCode, int width, int height) {
        startPicker(activity, 1, requestCode, width, height);
    }

    /**
     * The camera helper passes option 0 and the gallery helper passes 1. Because lock_aspect_ratio
     * is false, the 1:1 ratio is only a starting frame. set_bitmap_max_width_height with max_width
     * and max_height bounds the result size, and 80 is the compression quality.
     */
    private static void startPicker(Activity activity, int option, int requestCode, int width, int height) {
        Intent intent = new Intent(activity, ImagePickerActivity.class);
        intent.putExtra("image_picker_option", option);
        intent.putExtra("aspect_ratio_x", 1);
        intent.putExtra("aspect_ratio_Y", 1);
        intent.putExtra("lock_aspect_ratio", false);
        intent.putExtra("set_bitmap_max_width_height", true);
        intent.putExtra("max_width", width);
        intent.putExtra("max_height", height);
        intent.putExtra("compression_quality", 80);
        activity.startActivityForResult(intent, requestCode);
    }

    /** Offers the app's settings page after a permanent denial. */
    public void showPermissionSettingsDialog(final Activity activity) {
        // The settings intent names the given activity's package, so it opens this app's details
        // page; cancel only closes the dialog.
        new AlertDialog.Builder(activity)
                .setTitle(R.string.main_permission_title)
                .setMessage(R.string.main_permission_text)
                .setPositiveButton(R.string.main_permission_settings, (dialog, which) -> {
                    dialog.dismiss();
                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                            Uri.fromParts("package", activity.getPackageName(), null));
                    activity.startActivity(intent);
                })
                .setNegativeButton(R.string.main_cancel, (dialog, which) -> dialog.cancel())
                .show();
    }

    /** Storage permission before Android 10: true when held, else asks for it and returns false. */
    public boolean requestStoragePermission(Activity activity) {
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            return true;
        }
        // Uses request code 1001, so the answer arrives later in the activity's
        // onRequestPermissionsResult. In showSaveOptionsDialog a false return leaves the path null
        // and shows the failure message, so the save happens on a later tap once access is
        // granted.
        ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE}, 1001);
        return false;
    }

    public static void pickImageFromGallery(Activity activity, int requestCode) {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setType("image/*");
        activity.startActivityForResult(intent, requestCode);
    }

    public void pickPdfFile(Activity activity) {
        // Uses result code 111; CATEGORY_OPENABLE limits the choice to documents that can be
        // opened as a stream.
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("application/pdf");
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        activity.startActivityForResult(intent, 111);
    }

    /** The crop screen with the image as data; the cropped image comes back as result 998. */
    public static void openCropForUri(Activity activity, Uri uri) {
        activity.startActivityForResult(new Intent(activity, CropImageActivity.class).setData(uri), 998);
    }

    // ---------------------------------------------------------------- lists

    /** Colour swatches; entry 0 is the colour-picker slot. */
    public static ArrayList<ColorItem> loadColorList(Activity activity) {
        ArrayList<ColorItem> list = new ArrayList<>();
        for (int color : activity.getResources().getIntArray(R.array.main_swatch_colors)) {
            list.add(new ColorItem(color));
        }
        return list;
    }

    /** The fonts in assets/fonts, by file name. */
    public static ArrayList<FontItem> loadFontList(Activity activity) {
        ArrayList<FontItem> list = new ArrayList<>();
        for (String name : assetNames(activity, "fonts")) {
            // The extension test is case-sensitive, so a file named with .TTF or .OTF is left out.
            if (name.endsWith(".ttf") || name.endsWith(".otf")) {
                list.add(new FontItem(name));
            }
        }
        return list;
    }

    /** The stamp images in assets/stamps, as paths Glide loads. */
    public static ArrayList<StampItem> loadStampList(Activity activity) {
        ArrayList<StampItem> list = new ArrayList<>();
        for (String name : assetNames(activity, "stamps")) {
            list.add(new StampItem("file:///android_asset/stamps/" + name));
        }
        return list;
    }

    private static String[] assetNames(Context context, String folder) {
        String[] names;
        try {
            // An IOException or a null listing both become an empty array, so callers loop zero
            // times instead of failing.
            names = context.getAssets().list(folder);
        } catch (IOException e) {
            names = null;
        }
        if (names == null) {
            return new String[0];
        }
        // Sorting gives the lists a fixed alphabetical order whatever order the asset listing
        // returns.
        Arrays.sort(names);
        return names;
    }

    /** One entry per filter, each with a small preview of bitmap through it; entry 0 is "None". */
    public static ArrayList<FilterItem> loadFilterList(Activity activity, ImageFilterRunner tracker, Bitmap bitmap) {
        // Scales the longer side to 120: a 1200 x 800 bitmap becomes 120 x 80, while anything 120
        // or smaller is used as it is. The max(1, ...) guards protect against division by zero and
        // against a side rounding to 0, e.g. 1000 x 4 gives 120 x 1.
        float scale = 120f / Math.max(1, Math.max(bitmap.getWidth(), bitmap.getHeight()));
        Bitmap thumb = scale < 1f
                ? Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(bitmap.getWidth() * scale)),
                Math.max(1, Math.round(bitmap.getHeight() * scale)), true)
                : bitmap;
        ArrayList<FilterItem> list = new ArrayList<>();
        // Every filter runs on the small thumb, not the full bitmap, so building the list costs in
        // proportion to the thumb. The order of FILTERS is the list order, and each name serves as
        // both key and label.
        for (String name : ImageFilterRunner.FILTERS) {
            list.add(new FilterItem(name, name, applyFilter(activity, tracker, thumb, name)));
        }
        return list;
    }

    public static Bitmap applyFilter(Activity activity, ImageFilterRunner tracker, Bitmap bitmap, String name) {
        return tracker.run(bitmap, name);
    }

    /** Request 54's result: the edited text goes to the editor's text view that is still selected. */
    public static void setEditedText(editor.EditorController editor, int resultCode, Intent data) {
        // Nothing changes when the result is not OK, carries no data, or no selected text view
        // exists; the new text is the "text" extra.
        if (resultCode == RESULT_OK && data != null && editor != null && editor.getSelectedView() != null && editor.getTextView(editor.getSelectedView()) != null) {
            editor.getTextView(editor.getSelectedView()).setText(data.getStringExtra("text"));
        }
    }

    // ---------------------------------------------------------------- capture and save

    /** A bitmap of what the view draws, fully transparent margins cut off (whole when nothing is drawn); null before layout. */
    public static Bitmap captureCroppedView(View view) {
        // Creating a bitmap with a zero side throws, so an unmeasured view returns null first.
        if (view.getWidth() <= 0 || view.getHeight() <= 0) {
            return null;
        }
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        int width = bitmap.getWidth();
        int[] pixels = new int[width * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, bitmap.getHeight());
        int left = width, top = -1, right = -1, bottom = -1;
        // Scans row by row, testing each pixel's alpha byte. top is the first row hit and bottom
        // the last, while left and right are the smallest and largest columns. Example: width 10
        // with visible pixels only at indexes 23 and 47 gives rows 2 to 4 and columns 3 to 7, a 5
        // x 3 result.
        for (int i = 0; i < pixels.length; i++) {
            if (pixels[i] >>> 24 != 0) {
                left = Math.min(left, i % width);
                right = Math.max(right, i % width);
                top = top < 0 ? i / width : top;
                bottom = i / width;
            }
        }
        // right stays -1 only when every pixel has alpha 0.
        if (right < 0) {
            return bitmap;
        }
        return Bitmap.createBitmap(bitmap, left, top, right - left + 1, bottom - top + 1);
    }

    private static String newImageName(Bitmap.CompressFormat format) {
        // Names carry the time to the millisecond, and Locale.US keeps the digits ASCII. PNG maps
        // to .png, JPEG to .jpg, and every other format to .webp.
        String stamp = new SimpleDateFormat("yyyyMMdd_HHmmss_SSS", Locale.US).format(new Date());
        return "sig_" + stamp + (format == Bitmap.CompressFormat.PNG ? ".png"
                : format == Bitmap.CompressFormat.JPEG ? ".jpg" : ".webp");
    }

    private static File picturesFolder(String folder) {
        // Also used by saveBitmapToMediaStore to build the path it returns.
        return new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), folder);
    }

    /** Writes the image into Pictures/folder (before Android 10); its path, or null on failure. */
    public static String saveBitmapToFolder(int quality, Activity activity, Bitmap.CompressFormat format, Bitmap bitmap, String folder) {
        File dir = picturesFolder(folder);
        // A folder that is missing and cannot be created ends the save with null before any file
        // is opened.
        if (!dir.isDirectory() && !dir.mkdirs()) {
            return null;
        }
        File file = new File(dir, newImageName(format));
        // try-with-resources closes the stream before the media scan. On an IOException the partly
        // written file is deleted.
        try (FileOutputStream out = new FileOutputStream(file)) {
            if (!bitmap.compress(format, quality, out)) {
                return null;
            }
        } catch (IOException e) {
            file.delete();
            return null;
        }
        // Scanning adds the new file to the media index so galleries list it; no callback is used.
        MediaScannerConnection.scanFile(activity, new String[]{file.getAbsolutePath()}, null, null);
        return file.getAbsolutePath();
    }

    /** Writes the image through MediaStore into Pictures/folder (Android 10+); its path, or null on failure. */
    public static String saveBitmapToMediaStore(int quality, Activity activity, Bitmap.CompressFormat format, Bitmap bitmap, String folder) {
        String name = newImageName(format);
        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, name);
        values.put(MediaStore.MediaColumns.MIME_TYPE, format == Bitmap.CompressFormat.PNG ? "image/png"
                : format == Bitmap.CompressFormat.JPEG ? "image/jpeg" : "image/webp");
        // RELATIVE_PATH exists from Android 10, which matches the version check in
        // showSaveOptionsDialog.
        values.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES + File.separator + folder);
        ContentResolver resolver = activity.getContentResolver();
        Uri uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        if (uri == null) {
            return null;
        }
        try (OutputStream out = resolver.openOutputStream(uri)) {
            if (out == null || !bitmap.compress(format, quality, out)) {
                // Removes the inserted row so a failed write leaves no empty entry behind.
                resolver.delete(uri, null, null);
                return null;
            }
        } catch (IOException e) {
            resolver.delete(uri, null, null);
            return null;
        }
        // The path is built from the same folder and display name, not read back from the inserted
        // row.
        return new File(picturesFolder(folder), name).getAbsolutePath();
    }

    /** The save dialog: saves bitmap as a PNG and opens the saved-image screen on its path. */
    public void showSaveOptionsDialog(final Activity activity, final Bitmap bitmap) {
        final Dialog dialog = new Dialog(activity);
        dialog.setContentView(R.layout.dialog_layout_save_options);
        ((ImageView) dialog.findViewById(R.id.iv_save_preview)).setImageBitmap(bitmap);
        dialog.findViewById(R.id.btn_cancel_save).setOnClickListener(v -> dialog.dismiss());
        dialog.findViewById(R.id.btn_save_image).setOnClickListener(v -> {
            String path = null;
            if (bitmap != null) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    // Quality 100 is passed, though PNG compression is lossless and does not use
                    // the quality value.
                    path = saveBitmapToMediaStore(100, activity, Bitmap.CompressFormat.PNG, bitmap, folderName);
                } else if (requestStoragePermission(activity)) {
                    path = saveBitmapToFolder(100, activity, Bitmap.CompressFormat.PNG, bitmap, folderName);
                }
            }
            // On failure the dialog stays open, so the user can press save again.
            if (path == null) {
                showToast("Failed! some error occurred please try again");
                return;
            }
            dialog.dismiss();
            activity.startActivity(new Intent(activity, SavedPreviewActivity.class)
                    .putExtra("imagePath", path)
                    .putExtra("isShowAd", true));
        });
        dialog.show();
    }

    // ---------------------------------------------------------------- ads and purchase

    /** Shows the native-ad slot only to users who have not bought the app. */
    public static void loadNativeAd(Activity activity, TemplateView templateView) {
        if (templateView == null) {
            return;
        }
        // Only visibility is set, from the flag as it is at this call; handlePurchase does not
        // touch this view.
        templateView.setVisibility(AppControllerZ.inAppPurchased ? View.GONE : View.VISIBLE);
    }

    /** Connects the billing client; returns the launch counters the purchase dialog reads. */
    public SharedPreferences startBillingSetup() {
        // The listener's accept method receives purchase updates, and BillingQueryListener gets a
        // one-entry list holding the app's product id.
        billingClient = new com.android.billingclient.api.b_2(this, new PurchaseUpdateListener(this)::accept);
        ArrayList<String> skuList = new ArrayList<>();
        skuList.add(AppControllerZ.productId);
        billingClient.startConnection(new BillingQueryListener(this, skuList));
        // The "count" file is the same one showPurchaseDialog reads its "pr" counter from.
        return getSharedPreferences("count", MODE_PRIVATE);
    }

    /** Offers the purchase once per launch (the splash resets the counter) to users who have not bought. */
    public void showPurchaseDialog(Activity activity, SharedPreferences preferences) {
        // Stops when the app is bought, the screen is finishing, or the dialog was already offered
        // since "pr" was last reset to 0.
        if (AppControllerZ.inAppPurchased || activity.isFinishing() || preferences.getInt("pr", 0) != 0) {
            return;
        }
        // The counter is set before the dialog shows, so a second call in the same launch returns
        // early.
        preferences.edit().putInt("pr", 1).apply();
        showPurchaseSlides();
    }

    public void showPurchaseSlides() {
        purchaseDialog = new Dialog(this);
        purchaseDialog.setContentView(R.layout.dialog_layout_purchase);
        // The buy listener holds the same list object, so entries added to skuDetailsList later
        // are visible to it when clicked.
        purchaseDialog.findViewById(R.id.btn_purchase_buy).setOnClickListener(new ConfirmOrBuyClickListener(this, this, skuDetailsList, 1));
        purchaseDialog.findViewById(R.id.btn_purchase_close).setOnClickListener(new DialogOrBackListener(2, this));
        purchaseDialog.show();
    }

    /** Records the purchase: no more ads from now on and after every later start. */
    public void handlePurchase(Purchase purchase) {
        // The preference keeps the purchase across restarts, and the static flag applies it to
        // checks made from now on in this process.
        PreferenceManager.getDefaultSharedPreferences(this).edit().putBoolean("is_in_app_purchased", true).apply();
        AppControllerZ.inAppPurchased = true;
        if (purchaseDialog != null && purchaseDialog.isShowing()) {
            purchaseDialog.dismiss();
        }
    }
}
