/*
 * Exercises the image watermark screen: replacing the background, placing a coloured text
 * watermark, and resizing an image watermark. Pictures come in through onActivityResult with
 * request code 198 and a "path" Uri extra, built by the picked helper. The shows helper checks
 * tiling by finding reddish pixels in both the upper and lower halves. The text test's order
 * matters, since sliders only take effect once text is confirmed and a colour is tapped
 * afterwards.
 */
package com.talmerio.signaturemaker.Activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.widget.EditText;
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

import static org.robolectric.Shadows.shadowOf;

/** Watermark an image: a typed text in a chosen colour is tiled over the background and handed to the save. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ImageWaterMarkActivityTest {

    /**
     * Counts a pixel as red when red is above 180 and green and blue are below 120. y * 2 / height
     * picks the half, so for height 300 row 149 is in half 0 and row 150 in half 1.
     */
    private static boolean shows(Bitmap bitmap, int color) {
        boolean[] halves = new boolean[2];
        for (int y = 0; y < bitmap.getHeight(); y++) {
            for (int x = 0; x < bitmap.getWidth(); x++) {
                int p = bitmap.getPixel(x, y);
                if (Color.red(p) > 180 && Color.green(p) < 120 && Color.blue(p) < 120) {
                    halves[y * 2 / bitmap.getHeight()] = true;
                }
            }
        }
        return halves[0] && halves[1];
    }

    /** A 300x300 picture of one colour, as the picker hands it back. */
    private static Intent picked(Activity activity, int color) throws Exception {
        Bitmap picture = Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888);
        picture.eraseColor(color);
        // The colour int names the file, for example "-1.png" for white, so pictures of different
        // colours never overwrite each other.
        File file = new File(activity.getCacheDir(), color + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return new Intent().putExtra("path", Uri.fromFile(file));
    }

    @Test
    public void backgroundReplacedBeforeAnyWatermarkIsShown() throws Exception {
        ImageWaterMarkActivity activity = Robolectric.buildActivity(ImageWaterMarkActivity.class).setup().get();
        activity.onActivityResult(198, Activity.RESULT_OK, picked(activity, Color.WHITE));
        // Replace is pressed after the white picture arrives, so the next picked picture, yellow,
        // must become the preview's background.
        activity.findViewById(R.id.replaceBgImgBtn).performClick();
        activity.onActivityResult(198, Activity.RESULT_OK, picked(activity, Color.YELLOW));

        Bitmap preview = ((BitmapDrawable) activity.binding.previewImage.getDrawable()).getBitmap();
        assertEquals(Color.YELLOW, preview.getPixel(150, 150));
    }

    @Test
    public void textWatermarkInTheChosenColourIsTiledAndSaved() throws Exception {
        ImageWaterMarkActivity activity = Robolectric.buildActivity(ImageWaterMarkActivity.class).setup().get();
        activity.onActivityResult(198, Activity.RESULT_OK, picked(activity, Color.YELLOW));

        activity.findViewById(R.id.textOptSelectBtn).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // a slider moved before any text is typed changes nothing yet
        activity.binding.seekbarSize.setProgress(30);
        ((EditText) dialog.findViewById(R.id.wmTextInput)).setText("MM");
        dialog.findViewById(R.id.wmTextConfirm).performClick();
        // full opacity, so the colour can be told apart
        activity.binding.seekbarOpacity.setProgress(255);
        // This button brings up the colour list. It is laid out by hand so that the fifth holder,
        // whose button the test expects to give red, exists.
        activity.findViewById(R.id.txtWmButton4).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView colors = activity.findViewById(R.id.rv_colors);
        colors.measure(0, 0);
        colors.layout(0, 0, 1000, 200);
        colors.findViewHolderForAdapterPosition(4).itemView.findViewById(R.id.button_id_row_rv1).performClick();

        Bitmap preview = ((BitmapDrawable) ((ImageView) activity.findViewById(R.id.imageView)).getDrawable()).getBitmap();
        assertTrue(shows(preview, Color.RED));

        activity.findViewById(R.id.saveBtn).performClick();
        Dialog save = ShadowDialog.getLatestDialog();
        Bitmap saved = ((BitmapDrawable) ((ImageView) save.findViewById(R.id.iv_save_preview)).getDrawable()).getBitmap();
        assertTrue(shows(saved, Color.RED));
        // the picked picture's yellow, cut to the picture: no transparent margin is left around it
        int[] pixels = new int[saved.getWidth() * saved.getHeight()];
        saved.getPixels(pixels, 0, saved.getWidth(), 0, 0, saved.getWidth(), saved.getHeight());
        assertTrue(java.util.Arrays.stream(pixels).anyMatch(p -> p == Color.YELLOW));
        assertEquals(255, Color.alpha(pixels[0]));
        assertEquals(255, Color.alpha(pixels[pixels.length - 1]));
    }

    /** With an image watermark the size slider draws it where the opacity slider drew it. */
    @Test
    public void sizeSliderKeepsTheImageWatermarkInPlace() {
        ImageWaterMarkActivity activity = Robolectric.buildActivity(ImageWaterMarkActivity.class).setup().get();
        // The test sets the mode and bitmaps on the activity directly, so only the slider
        // listeners draw. The opacity change renders first, and the size change must then produce
        // an identical bitmap.
        activity.selectedMode = activity.IMAGE_WATERMARK;
        activity.baseBitmap = Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888);
        activity.baseBitmap.eraseColor(Color.WHITE);
        activity.watermarkBitmap = Bitmap.createBitmap(50, 50, Bitmap.Config.ARGB_8888);
        activity.watermarkBitmap.setPixel(0, 0, Color.BLACK);
        activity.binding.seekbarOpacity.setProgress(200);
        Bitmap drawn = ((BitmapDrawable) activity.binding.previewImage.getDrawable()).getBitmap();
        activity.binding.seekbarSize.setProgress(40);
        assertTrue(drawn.sameAs(((BitmapDrawable) activity.binding.previewImage.getDrawable()).getBitmap()));
    }
}
