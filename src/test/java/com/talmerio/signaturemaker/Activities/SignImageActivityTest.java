/*
 * Checks the sign-image screen in two ways. A saved blue signature placed over a chosen white
 * image must appear in the bitmap shown in the save dialog's preview. Text edited through an edit
 * request's result must replace the selected text. Image decoding and view updates arrive on the
 * main looper over time, so idleUntil repeatedly idles it and sleeps until a condition holds.
 */
package com.talmerio.signaturemaker.Activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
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

/** Sign an image: a saved signature placed on the chosen image shows in the image handed to the save. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SignImageActivityTest {

    /**
     * Runs up to 500 rounds of idling the main looper and sleeping 10 ms, about 5 s. On timeout it
     * returns quietly and leaves the following step to fail.
     */
    private static void idleUntil(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    /**
     * Writes a square PNG of one colour, creating missing parent folders, and returns the same
     * file.
     */
    private static File png(File file, int size, int color) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    @Test
    public void savedSignaturePlacedOnTheImageIsSaved() throws Exception {
        File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        // A 60x60 blue PNG in Pictures/SignatureMaker becomes the one saved signature the list
        // shows.
        png(new File(pictures, "SignatureMaker/sign.png"), 60, Color.BLUE);
        SignImageActivity activity = Robolectric.buildActivity(SignImageActivity.class).setup().get();
        File base = png(new File(activity.getCacheDir(), "base.png"), 300, Color.WHITE);
        // Hands the screen the white 300x300 base image as a file URI in the path extra, as if a
        // chooser had returned it.
        activity.onActivityResult(195, Activity.RESULT_OK, new Intent().putExtra("path", Uri.fromFile(base)));
        ImageView card = activity.findViewById(R.id.iv_card);
        // Waits until the base image is decoded and set on iv_card.
        idleUntil(() -> card.getDrawable() != null);

        activity.findViewById(R.id.button1).performClick();
        RecyclerView signs = activity.findViewById(R.id.rv_savedImages);
        signs.measure(0, 0);
        signs.layout(0, 0, 1000, 200);
        // The editor's child count before the click; one more child afterwards means the signature
        // was added.
        int before = activity.binding.mPhotoEditorView.getChildCount();
        signs.findViewHolderForAdapterPosition(0).itemView.performClick();
        idleUntil(() -> activity.binding.mPhotoEditorView.getChildCount() > before);

        activity.findViewById(R.id.saveBtn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog save = ShadowDialog.getLatestDialog();
        Bitmap saved = ((BitmapDrawable) ((ImageView) save.findViewById(R.id.iv_save_preview)).getDrawable()).getBitmap();
        boolean blue = false;
        for (int y = 0; y < saved.getHeight() && !blue; y++) {
            for (int x = 0; x < saved.getWidth() && !blue; x++) {
                // Requires an exact match on opaque blue, and both loops stop at the first hit.
                blue = saved.getPixel(x, y) == Color.BLUE;
            }
        }
        assertTrue(blue);
    }

    /** The text edited for request 54 replaces the selected text on the picture. */
    @Test
    public void editedTextReplacesTheSelectedText() {
        SignImageActivity activity = Robolectric.buildActivity(SignImageActivity.class).setup().get();
        // Adds a text item that becomes selected, then requests an edit of it. The screen starts
        // an activity for a result, which receiveResult answers with John.
        activity.imageEditor.addText("Jane", new editor.TextOptions());
        activity.onEditTextChange("Jane", Color.BLACK);
        Intent request = shadowOf(activity).getNextStartedActivityForResult().intent;
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, new Intent().putExtra("text", "John"));
        assertEquals("John", activity.imageEditor.getTextView(activity.imageEditor.getSelectedView()).getText().toString());
    }
}
