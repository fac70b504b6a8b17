/*
 * Drives ImagePickerActivity under Robolectric along its gallery, camera, cancel and
 * chooser-dialog paths. startPicker launches the picker with the sizing extras, runs a Dexter
 * permission screen if one was started, and captures the gallery or camera request. Each test then
 * feeds a result back, crop runs the uCrop request the picker issues next and returns uCrop's
 * answer, and assertPickedAtAskedSize decodes the returned file. Started-for-result intents are
 * taken off the picker's queue in order, so the source request must be consumed before crop
 * expects request 69.
 */
package com.talmerio.signaturemaker.Utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;

import com.as.digital.signaturemaker.docusing.R;
import com.karumi.dexter.DexterActivity;
import com.yalantis.ucrop.UCropActivity;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/** The image picker: gallery or camera, then uCrop, then the cropped image's Uri in "path" at the asked size. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = android.app.Application.class)
public class ImagePickerTest {
    /**
     * Shared by the helpers for permissions, the package name and the cache directories the test
     * photos are written to.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /** Starts the picker with the extras MainActivity's startCameraPicker / startGalleryPicker send (112 x 112), the permissions granted, and returns the source intent it sends. */
    private ImagePickerActivity startPicker(boolean camera, ShadowActivity.IntentForResult[] source) {
        // CAMERA is granted before launch so the picker's permission check passes for both camera
        // and gallery runs.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        Intent start = new Intent(app, ImagePickerActivity.class)
                .putExtra("image_picker_option", camera ? 0 : 1)
                .putExtra("aspect_ratio_x", 1).putExtra("aspect_ratio_Y", 1)
                .putExtra("lock_aspect_ratio", false)
                .putExtra("set_bitmap_max_width_height", true)
                .putExtra("max_width", 112).putExtra("max_height", 112)
                .putExtra("compression_quality", 80);
        // setup() runs create, start and resume, so the picker may already have started its
        // permission screen or source activity when this returns.
        ImagePickerActivity picker = Robolectric.buildActivity(ImagePickerActivity.class, start).setup().get();
        Intent next = shadowOf(picker).peekNextStartedActivity();
        // A Dexter screen is removed from the queue and run so its permission callback reaches the
        // picker; the null component check keeps implicit intents from throwing here.
        if (next != null && DexterActivity.class.getName().equals(next.getComponent() == null ? null : next.getComponent().getClassName())) {
            shadowOf(picker).getNextStartedActivity();
            Robolectric.buildActivity(DexterActivity.class, next).setup();
        }
        // Idling the main looper lets the posted permission callbacks run, so the source request
        // exists before it is read below.
        shadowOf(Looper.getMainLooper()).idle();
        // The one-slot array serves as an out parameter because the method already returns the
        // picker; the slot is null if nothing was started for a result.
        source[0] = shadowOf(picker).getNextStartedActivityForResult();
        return picker;
    }

    private static Uri photo(File file) throws Exception {
        // A 400 x 200 source is 2:1, so a 112 x 112 result shows that both the 1:1 crop and the
        // size limit were applied.
        Bitmap photo = Bitmap.createBitmap(400, 200, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.BLUE);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // The file is fully written and closed before its Uri is returned, so
            // ShadowImagesMedia decodes real JPEG content.
            photo.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return Uri.fromFile(file);
    }

    /** Runs the uCrop screen the picker started and hands its answer back. */
    private static void crop(ImagePickerActivity picker) {
        // This consumes the next started-for-result intent, which must be uCrop's request with
        // code 69; it fails if the source request is still queued.
        ShadowActivity.IntentForResult cropRequest = shadowOf(picker).getNextStartedActivityForResult();
        assertEquals(69, cropRequest.requestCode);
        // Only create() runs, and whatever result uCrop has recorded by then is what gets handed
        // back to the picker.
        UCropActivity crop = Robolectric.buildActivity(UCropActivity.class, cropRequest.intent).create().get();
        // receiveResult calls the picker's onActivityResult as if uCrop had returned, matched to
        // the request by its intent.
        shadowOf(picker).receiveResult(cropRequest.intent, shadowOf(crop).getResultCode(), shadowOf(crop).getResultIntent());
    }

    private static void assertPickedAtAskedSize(ImagePickerActivity picker) {
        assertTrue(picker.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        // The "path" extra is a file Uri, so getPath gives the filesystem path that decodeFile
        // needs.
        Uri path = shadowOf(picker).getResultIntent().getParcelableExtra("path");
        Bitmap picked = BitmapFactory.decodeFile(path.getPath());
        // 112 comes from the max_width and max_height extras that startPicker sends.
        assertEquals(112, picked.getWidth());
        assertEquals(112, picked.getHeight());
    }

    @Test
    public void galleryPickComesBackCroppedToTheAskedSize() throws Exception {
        ShadowActivity.IntentForResult[] gallery = new ShadowActivity.IntentForResult[1];
        ImagePickerActivity picker = startPicker(false, gallery);
        // The gallery path uses request code 1 and ACTION_PICK; the camera test below expects code
        // 0.
        assertEquals(1, gallery[0].requestCode);
        assertEquals(Intent.ACTION_PICK, gallery[0].intent.getAction());

        // The gallery's answer carries the picked image as the result intent's data Uri.
        shadowOf(picker).receiveResult(gallery[0].intent, Activity.RESULT_OK,
                new Intent().setData(photo(new File(app.getCacheDir(), "photo.jpg"))));
        crop(picker);

        assertPickedAtAskedSize(picker);
    }

    @Test
    public void cameraShotComesBackCroppedToTheAskedSize() throws Exception {
        ShadowActivity.IntentForResult[] camera = new ShadowActivity.IntentForResult[1];
        ImagePickerActivity picker = startPicker(true, camera);
        assertEquals(0, camera[0].requestCode);
        Uri output = camera[0].intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The capture target goes through a provider whose authority is the package name plus
        // ".provider2", not a raw file Uri.
        assertEquals(app.getPackageName() + ".provider2", output.getAuthority());

        // The photo is written where the picker expects the capture, in externalCacheDir/camera
        // under capturedFileName, before the result arrives; the data intent is null because the
        // camera returns its image through that file.
        photo(new File(new File(app.getExternalCacheDir(), "camera"), ImagePickerActivity.capturedFileName));
        shadowOf(picker).receiveResult(camera[0].intent, Activity.RESULT_OK, null);
        crop(picker);

        assertPickedAtAskedSize(picker);
    }

    @Test
    public void cancelledPickCancelsThePicker() {
        ShadowActivity.IntentForResult[] gallery = new ShadowActivity.IntentForResult[1];
        ImagePickerActivity picker = startPicker(false, gallery);

        // A cancel carries no data intent, so the picker must finish without reading any.
        shadowOf(picker).receiveResult(gallery[0].intent, Activity.RESULT_CANCELED, null);

        assertTrue(picker.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(picker).getResultCode());
    }

    @Test
    public void chooserButtonsDismissAndReachTheirCallbacks() {
        // The permission handlers answer onCameraChosen with the camera picker and onGalleryChosen with the gallery.
        final StringBuilder chosen = new StringBuilder();
        // Each callback appends its name, so the final string records which callbacks fired and in
        // what order.
        ImagePickerActivity.PickerOptionCallback callback = new ImagePickerActivity.PickerOptionCallback() {
            @Override
            public void onGalleryChosen() {
                chosen.append("gallery ");
            }

            @Override
            public void onCameraChosen() {
                chosen.append("camera ");
            }
        };
        // A bare AppCompatActivity is enough to host the chooser dialog.
        Activity host = Robolectric.buildActivity(androidx.appcompat.app.AppCompatActivity.class).setup().get();
        // The camera button is pressed first and the gallery button second, which fixes the
        // expected string "camera gallery ".
        for (int button : new int[]{R.id.fabCameraIp, R.id.fabGalleryIp}) {
            ImagePickerActivity.showPickerDialog(host, callback);
            // A new dialog is shown on each pass, so getLatestDialog returns the one for the
            // current button.
            Dialog dialog = ShadowDialog.getLatestDialog();
            dialog.findViewById(button).performClick();
            assertFalse(dialog.isShowing());
        }
        // The trailing space comes from each append adding one.
        assertEquals("camera gallery ", chosen.toString());
    }
}
