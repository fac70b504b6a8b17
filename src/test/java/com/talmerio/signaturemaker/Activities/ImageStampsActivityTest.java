/*
 * Checks that a stamp placed on a chosen image appears in the saved image blended at the opacity
 * slider's value. The test feeds a white PNG through the activity's result path, lays out the
 * stamp list by hand and taps the first stamp. It then sets opacity 50, saves, and takes the
 * bitmap shown in the save dialog. The expected colour is worked out independently from the first
 * stamp asset drawn over white.
 */
package com.talmerio.signaturemaker.Activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.as.digital.signaturemaker.docusing.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.function.BooleanSupplier;

/** Stamp an image: a stamp placed on the chosen image shows in the saved image at its opacity. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ImageStampsActivityTest {

    /**
     * Pumps the main looper in 10 ms steps, at most 500 times, about five seconds. It returns
     * early once the condition holds and does not fail on timeout, so the caller's asserts report
     * it.
     */
    private static void idleUntil(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    /**
     * Returns the lowest green channel among fully opaque pixels only, so transparent or partly
     * blended edges are ignored. It returns 255 if no pixel is opaque.
     */
    private static int minGreen(Bitmap bitmap) {
        int min = 255;
        for (int y = 0; y < bitmap.getHeight(); y++) {
            for (int x = 0; x < bitmap.getWidth(); x++) {
                int p = bitmap.getPixel(x, y);
                if (Color.alpha(p) == 255) {
                    min = Math.min(min, Color.green(p));
                }
            }
        }
        return min;
    }

    @Test
    public void stampOnChosenImageIsSavedAtItsOpacity() throws Exception {
        ImageStampsActivity activity = Robolectric.buildActivity(ImageStampsActivity.class).setup().get();
        Bitmap base = Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888);
        base.eraseColor(Color.WHITE);
        File file = new File(activity.getCacheDir(), "base.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            base.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Result code 195 with a "path" Uri extra is how the activity receives the base image. The
        // image view fills asynchronously, hence the wait.
        activity.onActivityResult(195, Activity.RESULT_OK, new Intent().putExtra("path", Uri.fromFile(file)));
        ImageView card = activity.findViewById(R.id.iv_card);
        idleUntil(() -> card.getDrawable() != null);

        RecyclerView stamps = activity.findViewById(R.id.rvStamps);
        // The list has no real size in the test window. Measuring and laying it out creates the
        // view holders that findViewHolderForAdapterPosition needs.
        stamps.measure(0, 0);
        stamps.layout(0, 0, 1000, 200);
        stamps.findViewHolderForAdapterPosition(0).itemView.performClick();
        idleUntil(() -> activity.previewImage != null);
        assertNotNull(activity.previewImage);

        activity.findViewById(R.id.button2).performClick();
        activity.binding.seekbarOpacity.setProgress(50);
        activity.findViewById(R.id.saveBtn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog save = ShadowDialog.getLatestDialog();
        Bitmap saved = ((BitmapDrawable) ((ImageView) save.findViewById(R.id.iv_save_preview)).getDrawable()).getBitmap();

        Bitmap stamp = BitmapFactory.decodeStream(activity.getAssets().open("stamps/" + activity.getAssets().list("stamps")[0]));
        // the stamp's strongest colour (over white), at half opacity over white
        Bitmap stampOverWhite = Bitmap.createBitmap(stamp.getWidth(), stamp.getHeight(), Bitmap.Config.ARGB_8888);
        stampOverWhite.eraseColor(Color.WHITE);
        new Canvas(stampOverWhite).drawBitmap(stamp, 0, 0, null);
        // Half-opacity blending over white gives (255 + g) / 2 for the stamp's darkest green g.
        // For example g = 40 expects 147, with anything from 135 to 159 accepted for rounding and
        // scaling.
        assertEquals((255 + minGreen(stampOverWhite)) / 2, minGreen(saved), 12);
    }
}
