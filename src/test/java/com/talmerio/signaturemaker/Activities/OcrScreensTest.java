/*
 * Runs text recognition end to end through the two OCR screens under Robolectric with native
 * graphics, using a rendered "SIGN 42" image. ImageOcrActivity gets its picture through the pick
 * helper with request code 100. PdfOcrActivity gets a one-page PDF, request code 111, through a
 * content URI whose stream hands out at most 1 KB per read. Some tests point the
 * "vision.tesseract" system property at a missing path or lower SDK_INT for one call, and each
 * restores it so later tests are unaffected.
 */
package com.talmerio.signaturemaker.Activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Build;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.as.digital.signaturemaker.docusing.R;
import com.tom_roush.pdfbox.pdmodel.PDDocument;
import com.tom_roush.pdfbox.pdmodel.PDPage;
import com.tom_roush.pdfbox.pdmodel.PDPageContentStream;
import com.tom_roush.pdfbox.pdmodel.common.PDRectangle;
import com.tom_roush.pdfbox.pdmodel.graphics.image.LosslessFactory;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FilterInputStream;
import java.io.IOException;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** Text recognition from its two screens: a picked image (ImageOcr) and the visible page of a picked PDF (PdfOcr). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = android.app.Application.class)
public class OcrScreensTest {

    @After
    public void restoreRecognizer() {
        // Clears the recognizer path after every test, so one test's bad path cannot leak into the
        // next.
        System.clearProperty("vision.tesseract");
    }

    private static Uri signImage() throws Exception {
        // Large black text on white, drawn at baseline 100, gives the recognizer a clear line to
        // read back as "SIGN 42".
        Bitmap bitmap = Bitmap.createBitmap(480, 160, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextSize(64);
        canvas.drawText("SIGN 42", 40, 100, paint);
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "sign.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return Uri.fromFile(file);
    }

    /** Picks through the screen's empty view and answers the picker with uri, or cancels it when uri is null. */
    private static void pick(Activity activity, int requestCode, Uri uri) {
        // The empty view starts the picker. The recorded request must carry the screen's own code
        // before the result is sent back to it.
        activity.findViewById(R.id.llEmptyView).performClick();
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(requestCode, request.requestCode);
        shadowOf(activity).receiveResult(request.intent, uri == null ? Activity.RESULT_CANCELED : Activity.RESULT_OK,
                uri == null ? null : new Intent().setData(uri));
    }

    private static ImageOcrActivity imageOcrWithPicked(Uri uri) throws Exception {
        ImageOcrActivity activity = Robolectric.buildActivity(ImageOcrActivity.class).setup().get();
        pick(activity, 100, uri);
        // Decoding the picked image is asynchronous, so the loop waits up to ten seconds for the
        // bitmap. A cancelled pick never sets one, so the wait is skipped.
        long end = System.currentTimeMillis() + 10000;
        while (uri != null && activity.bitmap == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        return activity;
    }

    @Test
    public void imageOcrReadsThePickedImageIntoTheField() throws Exception {
        ImageOcrActivity activity = imageOcrWithPicked(signImage());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.extractTextBtn).getVisibility());

        activity.findViewById(R.id.extractTextBtn).performClick();

        // Recognized text ends with a newline. A successful read also shows the edit options and
        // hides the extract button.
        assertEquals("SIGN 42\n", ((EditText) activity.findViewById(R.id.editText)).getText().toString());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.cv_edit_opt).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.extractTextBtn).getVisibility());
    }

    @Test
    public void imageOcrWithoutRecognizerSaysSo() throws Exception {
        System.setProperty("vision.tesseract", "/nonexistent/tesseract");
        ImageOcrActivity activity = imageOcrWithPicked(signImage());

        activity.findViewById(R.id.extractTextBtn).performClick();

        // With the recognizer path pointing nowhere, the screen is expected to toast this exact
        // text and leave the field empty.
        assertEquals("Error : false", ShadowToast.getTextOfLatestToast());
        assertEquals("", ((EditText) activity.findViewById(R.id.editText)).getText().toString());
    }

    @Test
    public void imageOcrAfterCancelledPickHasNothingToRead() throws Exception {
        ImageOcrActivity activity = imageOcrWithPicked(null);
        assertNull(activity.bitmap);

        activity.findViewById(R.id.extractTextBtn).performClick();

        // With no bitmap after the cancel, extraction is expected to show this failure toast.
        assertEquals("Failed! May some error", ShadowToast.getTextOfLatestToast());
    }

    /** A one-page PDF of signImage, served as a content uri the activity can open. */
    private static Uri signPdf(Activity activity) throws Exception {
        File pdf = new File(activity.getCacheDir(), "sign.pdf");
        try (PDDocument document = new PDDocument()) {
            // The page is 480 by 160 points, the same as the image, and the image fills it
            // exactly, so a rendered page holds the same text.
            PDPage page = new PDPage(new PDRectangle(480, 160));
            document.addPage(page);
            Bitmap sign = BitmapFactory.decodeFile(signImage().getPath());
            try (PDPageContentStream content = new PDPageContentStream(document, page)) {
                content.drawImage(LosslessFactory.createFromImage(document, sign), 0, 0, 480, 160);
            }
            document.save(pdf);
        }

        // served as a pipe-backed provider serves it: 1 KB a read, and only that much available
        Uri uri = Uri.parse("content://com.example.docs/document/sign.pdf");
        // Both available() and each read are capped at 1024 bytes. The PDF is checked to be over
        // 2048 bytes, so it spans at least three reads and only arrives whole if the activity
        // keeps reading until the end of the stream.
        shadowOf(activity.getContentResolver()).registerInputStream(uri, new FilterInputStream(new FileInputStream(pdf)) {
            @Override public int available() throws IOException { return Math.min(1024, super.available()); }
            @Override public int read(byte[] b, int off, int len) throws IOException { return super.read(b, off, Math.min(len, 1024)); }
        });
        assertTrue(pdf.length() > 2048);
        return uri;
    }

    @Test
    public void pdfOcrReadsTheShownPage() throws Exception {
        PdfOcrActivity activity = Robolectric.buildActivity(PdfOcrActivity.class).setup().get();
        // The page is shown after the result is handled on the main looper, so the looper is idled
        // before the extract button's visibility is checked.
        pick(activity, 111, signPdf(activity));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.extractTextBtn).getVisibility());
        activity.findViewById(R.id.extractTextBtn).performClick();

        assertEquals("SIGN 42\n", ((EditText) activity.findViewById(R.id.editText)).getText().toString());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.cv_edit_opt).getVisibility());
    }

    @Test
    public void pdfOcrBelowApi26ShowsThePickedPdf() throws Exception {
        PdfOcrActivity activity = Robolectric.buildActivity(PdfOcrActivity.class).setup().get();
        Uri uri = signPdf(activity);
        int sdk = Build.VERSION.SDK_INT;
        // SDK_INT is lowered to 25 only for the result call and restored in finally, so it is
        // reset even if the call throws. Only the pick handling takes its below-26 path, and
        // extraction runs at the real level.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 25);
        try {
            activity.onActivityResult(111, Activity.RESULT_OK, new Intent().setData(uri));
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        }
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(R.id.extractTextBtn).performClick();

        assertEquals("SIGN 42\n", ((EditText) activity.findViewById(R.id.editText)).getText().toString());
    }
}
