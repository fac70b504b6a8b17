/*
 * Runs CropImageActivity on real files. The source image is written as a PNG to the cache
 * directory, and its file URI becomes the launch intent's data. The result intent's data then
 * names the file the screen wrote. Native graphics make the pixel checks meaningful, and the plain
 * Application keeps the app's start-up code out.
 */
package com.talmerio.signaturemaker.CropPlugin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;

import com.as.digital.signaturemaker.docusing.R;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.android.controller.ActivityController;

/** The crop screen (request 998): rotate, Done, and the cropped image comes back as the result's data. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = android.app.Application.class)
public class CropImageScreenTest {

    /**
     * setup takes the screen through create, start and resume, so an unreadable image has already
     * been handled when this returns.
     */
    private ActivityController<CropImageActivity> open(Uri uri) {
        return Robolectric.buildActivity(CropImageActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CropImageActivity.class).setData(uri)).setup();
    }

    @Test
    public void doneReturnsTheRotatedImageUri() throws Exception {
        Bitmap image = Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888);
        image.eraseColor(Color.BLUE);
        // The left half, x below 150, is red and the right half is blue, so the direction of
        // rotation shows in the output.
        for (int y = 0; y < 200; y++) for (int x = 0; x < 150; x++) image.setPixel(x, y, Color.RED);
        File in = new File(RuntimeEnvironment.getApplication().getCacheDir(), "in.png");
        try (FileOutputStream out = new FileOutputStream(in)) {
            image.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        CropImageActivity activity = open(Uri.fromFile(in)).get();

        activity.findViewById(R.id.buttonRotateRight).performClick();
        activity.findViewById(R.id.buttonDone).performClick();
        // Polls until the screen is finishing, idling the looper and sleeping 20 ms each round,
        // for up to 10 s of wall time; the assertions below fail if it never finishes.
        long end = System.currentTimeMillis() + 10000;
        while (!activity.isFinishing() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }

        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        Bitmap cropped = BitmapFactory.decodeFile(shadowOf(activity).getResultIntent().getData().getPath());
        // A quarter turn clockwise turns 300x200 into 200x300 and maps (x, y) to (199 - y, x). The
        // red columns x < 150 become rows y < 150, so (100, 20) is red and (100, 280) is blue.
        assertEquals(200, cropped.getWidth());
        assertEquals(300, cropped.getHeight());
        assertEquals(Color.RED, cropped.getPixel(100, 20));
        assertEquals(Color.BLUE, cropped.getPixel(100, 280));
    }

    @Test
    public void unreadableImageClosesTheScreen() {
        // A path that does not exist is expected to end the screen during setup with
        // RESULT_CANCELED.
        CropImageActivity activity = open(Uri.fromFile(new File("/nonexistent.png"))).get();
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
    }
}
