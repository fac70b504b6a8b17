/*
 * Drives CropDocActivity under Robolectric with native graphics so the saved crop can be decoded
 * and sampled. One test starts it with a half-red, half-blue PNG and waits for the crop view to
 * load. It then presses the rotate tab, then the mirror tab, pressing Done after each, and
 * inspects the PNG whose path is handed to EditSignsActivity. The other test checks that Done with
 * no picture neither navigates nor creates the uploads folder.
 */
package com.talmerio.signaturemaker.Activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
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

/** Document crop: the picked photo, turned by the rotate and mirror tabs, is saved as a PNG under uploads/ and handed to EditSigns. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = android.app.Application.class)
public class CropDocScreenTest {

    @Test
    public void doneSavesTheTurnedCropAndOpensEditSigns() throws Exception {
        Bitmap photo = Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.BLUE);
        // Only the left half (x below 150) is red, so each orientation puts red in a different
        // place.
        for (int y = 0; y < 200; y++) for (int x = 0; x < 150; x++) photo.setPixel(x, y, Color.RED);
        File in = new File(RuntimeEnvironment.getApplication().getCacheDir(), "doc.png");
        try (FileOutputStream out = new FileOutputStream(in)) {
            photo.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        CropDocActivity activity = Robolectric.buildActivity(CropDocActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CropDocActivity.class).putExtra("imgUriPath", in.getPath())).setup().get();
        // The crop view fills asynchronously, so the test pumps the main looper for up to ten
        // seconds. If the bitmap never arrives, the later reads fail instead of hanging the test.
        long end = System.currentTimeMillis() + 10000;
        while (activity.binding.ivCrop.getBitmap() == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }

        activity.findViewById(R.id.button2).performClick();
        activity.findViewById(R.id.doneBtn).performClick();

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(EditSignsActivity.class.getName(), next.getComponent().getClassName());
        String path = next.getStringExtra("imgUriPath");
        assertEquals(new File(activity.getExternalCacheDir(), "uploads"), new File(path).getParentFile());
        Bitmap shown = activity.binding.ivCrop.getBitmap();
        Bitmap saved = BitmapFactory.decodeFile(path);
        // Width and height trade places against the unrotated bitmap still in the crop view. Red
        // near the top and blue near the bottom means the red left half was turned to the top
        // edge.
        assertEquals(shown.getHeight(), saved.getWidth());
        assertEquals(shown.getWidth(), saved.getHeight());
        assertEquals(Color.RED, saved.getPixel(saved.getWidth() / 2, saved.getHeight() / 10));
        assertEquals(Color.BLUE, saved.getPixel(saved.getWidth() / 2, saved.getHeight() * 9 / 10));

        // Mirroring is applied on top of the rotation, so the colours at the top and bottom swap
        // and blue is expected near the top.
        activity.findViewById(R.id.button3).performClick();
        activity.findViewById(R.id.doneBtn).performClick();
        Bitmap mirrored = BitmapFactory.decodeFile(shadowOf(activity).getNextStartedActivity().getStringExtra("imgUriPath"));
        assertEquals(Color.BLUE, mirrored.getPixel(mirrored.getWidth() / 2, mirrored.getHeight() / 10));
    }

    @Test
    public void doneWithNoImageSavesNothingAndStays() {
        // No "imgUriPath" extra is passed, so the crop view has no bitmap when Done is pressed.
        CropDocActivity activity = Robolectric.buildActivity(CropDocActivity.class).setup().get();
        activity.findViewById(R.id.doneBtn).performClick();
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(new File(activity.getExternalCacheDir(), "uploads").exists());
    }
}
