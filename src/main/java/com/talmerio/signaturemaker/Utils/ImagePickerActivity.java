/*
 * Picks an image from the camera or the gallery, crops it with uCrop and returns the cropped
 * file's Uri to the caller. onCreate reads crop and size options from intent extras, then requests
 * permissions through Dexter. The listener it uses depends on the picker option and the SDK level.
 * Camera and gallery results arrive in onActivityResult, which passes the image Uri to startCrop.
 * The crop result then either finishes with RESULT_OK and a "path" extra, or ends in
 * cancelPicking. showPickerDialog is a static helper that lets a caller offer the two sources
 * before launching this activity.
 */
package com.talmerio.signaturemaker.Utils;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.as.digital.signaturemaker.docusing.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.karumi.dexter.Dexter;
import com.yalantis.ucrop.UCropActivity;

import app.editor.adapters.MultiClick;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import java.io.File;

import picker.OptionClickListener;
import picker.ScopedCameraListener;
import picker.CameraStorageListener;
import picker.ScopedGalleryListener;
import picker.GalleryListener;

public class ImagePickerActivity extends AppCompatActivity {

    /**
     * Per-launch crop options, overwritten from intent extras in onCreate; compression is the
     * uCrop quality value.
     */
    public int aspectX = 1, aspectY = 1, compression = 75;
    public boolean setBitmapMaxWidthHeight = false;
    /**
     * These are static, so a value read from one launch's extras persists. A later launch that
     * omits "max_width" keeps the earlier width instead of 1000.
     */
    public static int bitmapMaxWidth = 1000, bitmapMaxHeight = 1000;

    /**
     * CAMERA, GALLERY and CROP_REQUEST are matched against requestCode, while CROP_ERROR is
     * compared with resultCode.
     */
    private static final int CAMERA = 0, GALLERY = 1, CROP_REQUEST = 69, CROP_ERROR = 96;


    /**
     * onActivityResult rebuilds the camera Uri from this name, so it must hold the captured file's
     * name by the time the CAMERA result arrives.
     */
    public static String capturedFileName;



    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_picker);
        Intent intent = getIntent();
        // Returns without calling finish(), so the activity stays open on its layout.
        if (intent == null) {
            Toast.makeText(getApplicationContext(), "NO option available", Toast.LENGTH_LONG).show();
            return;
        }

        aspectX = intent.getIntExtra("aspect_ratio_x", aspectX);
        aspectY = intent.getIntExtra("aspect_ratio_Y", aspectY);

        compression = intent.getIntExtra("compression_quality", compression);

        setBitmapMaxWidthHeight = intent.getBooleanExtra("set_bitmap_max_width_height", false);
        bitmapMaxWidth = intent.getIntExtra("max_width", bitmapMaxWidth);
        bitmapMaxHeight = intent.getIntExtra("max_height", bitmapMaxHeight);

        // Missing extras default to -1, and any value other than CAMERA takes the gallery branch.
        int pickerOption = intent.getIntExtra("image_picker_option", -1);

        if (pickerOption == CAMERA) {
            // From Android Q on, only CAMERA is requested; older versions also request
            // WRITE_EXTERNAL_STORAGE, each with a matching listener.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                Dexter.withContext(this).withPermissions(Manifest.permission.CAMERA).withListener(new ScopedCameraListener(this,this)).check();
            } else {
                Dexter.withContext(this).withPermissions(Manifest.permission.CAMERA,Manifest.permission.WRITE_EXTERNAL_STORAGE).withListener(new CameraStorageListener(this,this)).check();
            }
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                Dexter.withContext(this).withPermissions(Manifest.permission.CAMERA).withListener(new ScopedGalleryListener(this)).check();
            } else {
                Dexter.withContext(this).withPermissions(Manifest.permission.CAMERA,Manifest.permission.WRITE_EXTERNAL_STORAGE).withListener(new GalleryListener(this)).check();
            }
        }
    }


    public final void startCrop(Uri uri) {
        // A new cache file named by the current time in milliseconds receives each crop.
        String destinationFileName = String.valueOf(System.currentTimeMillis());

        Uri destinationUri = Uri.fromFile(new File(getCacheDir(), destinationFileName));

        Bundle args = new Bundle();
        args.putInt("com.yalantis.ucrop.CompressionQuality", compression);
        // The integer aspect values are widened to float for uCrop.
        args.putFloat("com.yalantis.ucrop.AspectRatioX", aspectX);
        args.putFloat("com.yalantis.ucrop.AspectRatioY", aspectY);
        args.putBoolean("com.yalantis.ucrop.FreeStyleCrop", true);
        args.putString("com.yalantis.ucrop.UcropToolbarTitleText", "Crop Image");
        args.putString("com.yalantis.ucrop.CompressionFormatName", Bitmap.CompressFormat.PNG.name());
        args.putInt("com.yalantis.ucrop.ToolbarColor", ContextCompat.getColor(getApplicationContext(),R.color.white));
        args.putInt("com.yalantis.ucrop.StatusBarColor", ContextCompat.getColor(getApplicationContext(), R.color.primaryColor));
        args.putInt("com.yalantis.ucrop.UcropColorControlsWidgetActive", ContextCompat.getColor(getApplicationContext(),R.color.primaryColor));

        // MaxSize keys are added only when the flag is set, so otherwise the 980 defaults below
        // stay in effect.
        if (setBitmapMaxWidthHeight) {
            args.putInt("com.yalantis.ucrop.MaxSizeX", bitmapMaxWidth);
            args.putInt("com.yalantis.ucrop.MaxSizeY", bitmapMaxHeight);
        }
        if (destinationUri != null) {
            Intent intent = new Intent();
            Bundle cropExtras = new Bundle();
            cropExtras.putParcelable("com.yalantis.ucrop.InputUri",uri);
            cropExtras.putParcelable("com.yalantis.ucrop.OutputUri",destinationUri);
            // 980 x 980 is the default; MaxSize values copied from args replace it.
            cropExtras.putInt("com.yalantis.ucrop.MaxSizeX",980);
            cropExtras.putInt("com.yalantis.ucrop.MaxSizeY",980);
            cropExtras.putAll(args);
            intent.setClass(this, UCropActivity.class);
            intent.putExtras(cropExtras);
            startActivityForResult(intent, CROP_REQUEST);
        }
    }

    public final Uri createCameraUri(String fileName) {
        File dir = new File(getExternalCacheDir(), "camera");
        if (!dir.exists()) dir.mkdirs();

        File file = new File(dir, fileName);
        // The authority is the package name plus ".provider2" and must match a FileProvider
        // declared for the app. The same directory and name yield the same Uri.
        return FileProvider.getUriForFile(this, this.getPackageName() + ".provider2", file);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is routed. An OK result with an unmatched requestCode leaves the switch
        // and reaches cancelPicking.
        if (resultCode == RESULT_OK) {
            Uri uri = null;

            switch (requestCode) {
                case CAMERA:
                    uri = createCameraUri(capturedFileName);
                    startCrop(uri);
                    return;

                case GALLERY:
                    // The gallery result is taken from data, so data is expected to be non-null
                    // here.
                    uri = data.getData();
                    startCrop(uri);
                    return;

                case CROP_REQUEST:
                    if (data != null) {
                        Uri resultUri = data.getParcelableExtra("com.yalantis.ucrop.OutputUri");

                        Intent intent = new Intent();
                        // "path" carries a parcelable Uri, not a String.
                        intent.putExtra("path", resultUri);
                        setResult(RESULT_OK, intent);

                        finish();
                    } else {
                        cancelPicking();
                    }
                    return;
            }

        }
        // On a crop error, the Throwable from the result is logged before the picker cancels.
        if (resultCode == CROP_ERROR) {
            Throwable cropError = (Throwable) data.getSerializableExtra("com.yalantis.ucrop.Error");
            Log.e("ImagePickerActivity", "Crop error: " + cropError);
        }
        cancelPicking();
    }

    /**
     * Finishes with RESULT_CANCELED and an empty intent, so callers see no "path" extra.
     */
    public final void cancelPicking() {
        Intent intent = new Intent();
        setResult(RESULT_CANCELED, intent);
        finish();
    }

    public static void showPickerDialog(final Activity context, ImagePickerActivity.PickerOptionCallback callback) {
        Dialog dialog = new Dialog(context);
        dialog.setContentView(R.layout.dialog_layout_picker_options);
        // The dialog closes on an outside touch or on back, without invoking either callback.
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        // A transparent window background leaves only the layout's own drawing visible.
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

         FloatingActionButton galleryPick =dialog.findViewById(R.id.fabGalleryIp);
         FloatingActionButton cameraPick =dialog.findViewById(R.id.fabCameraIp);

        // The camera button and the gallery button get different listener classes, each given the
        // dialog and the callback.
        cameraPick.setOnClickListener(new MultiClick(dialog, 1, callback));

            galleryPick.setOnClickListener(new OptionClickListener(dialog, callback));

        dialog.show();

    }



    /**
     * Receives the user's choice from showPickerDialog's buttons through the listeners attached
     * there.
     */
    public interface PickerOptionCallback {
        void onGalleryChosen();

        void onCameraChosen();
    }


}
