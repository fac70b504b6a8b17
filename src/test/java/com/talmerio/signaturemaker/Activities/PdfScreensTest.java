/*
 * Drives the image-to-PDF, text-to-PDF and PDF viewer screens under Robolectric with native
 * graphics, then opens what they write with PdfBox to check page count and page size. Each
 * conversion test hands the screen an input, clicks its make button and calls drainPdfExecutor,
 * which waits for the background work and then the main-thread callbacks. Only after that does it
 * read the saved path from the screen's text view. The viewer test builds its own PDF and a file
 * that is not a PDF, and checks what the screen draws for each.
 */
package com.talmerio.signaturemaker.Activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;

import com.tom_roush.pdfbox.android.PDFBoxResourceLoader;
import com.tom_roush.pdfbox.pdmodel.PDDocument;
import com.tom_roush.pdfbox.pdmodel.PDPage;
import com.tom_roush.pdfbox.pdmodel.PDPageContentStream;
import com.tom_roush.pdfbox.pdmodel.common.PDRectangle;
import com.tom_roush.pdfbox.pdmodel.font.PDType1Font;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import pdf.PdfExecutor;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)

public class PdfScreensTest {
    /**
     * A fresh temporary directory for each test holds the input files the screens read, and JUnit
     * deletes it afterwards.
     */
    @Rule public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Polls up to 200 times at 10 ms, about 2 s, for PdfExecutor.instance to be set. If it is
     * still null after that, the next line throws NullPointerException.
     */
    private static void drainPdfExecutor() throws Exception {
        for (int i = 0; i < 200 && PdfExecutor.instance == null; i++) Thread.sleep(10);
        // The empty task is queued after the make click's task, so waiting on its Future lets that
        // task finish first when the executor runs tasks in submission order. get throws
        // TimeoutException after 20 s.
        PdfExecutor.instance.executor.submit(() -> { }).get(20, TimeUnit.SECONDS);
        // Runs whatever the background work posted to the paused main looper, so the views show
        // its result before the asserts.
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void imageToPdfMakesOneA4PageAndOpensIt() throws Exception {
        // A 300x200 solid red bitmap, written as a lossless PNG into the temp folder, serves as
        // the picked image.
        Bitmap bitmap = Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        File png = folder.newFile("a.png");
        try (FileOutputStream out = new FileOutputStream(png)) { bitmap.compress(Bitmap.CompressFormat.PNG, 100, out); }

        ImageToPdfActivity screen = Robolectric.buildActivity(ImageToPdfActivity.class).setup().get();
        // Calls onActivityResult directly with the file URI, as if a picker had returned it,
        // instead of starting one.
        screen.onActivityResult(100, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
        screen.binding.makePdfBtn.performClick();
        drainPdfExecutor();

        File pdf = new File(screen.binding.tvSavedPath.getText().toString());
        // The name must be sig_, eight digits, an underscore, six digits and .pdf, for example
        // sig_12345678_123456.pdf.
        assertTrue(pdf.getName().matches("sig_\\d{8}_\\d{6}\\.pdf"));
        try (PDDocument document = PDDocument.load(pdf)) {
            assertEquals(1, document.getNumberOfPages());
            PDRectangle box = document.getPage(0).getMediaBox();
            // 595 x 842 points is the A4 media box, so the 300x200 image lands on a fixed-size
            // page rather than one sized to the bitmap. The 0.01 delta allows for float rounding.
            assertEquals(595f, box.getWidth(), 0.01f);
            assertEquals(842f, box.getHeight(), 0.01f);
        }
        assertEquals(View.VISIBLE, screen.binding.openPdfBtn.getVisibility());
        screen.binding.openPdfBtn.performClick();
        // Robolectric records started activities instead of launching them. The next one must be
        // the viewer, carrying the same path in its pdfFilePath extra.
        Intent open = shadowOf(screen).getNextStartedActivity();
        assertEquals(PdfViewActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(pdf.getPath(), open.getStringExtra("pdfFilePath"));
    }

    @Test
    public void imageToPdfFailureBringsTheMakeButtonBack() throws Exception {
        // A file with a .png name but plain text bytes, so decoding it as an image fails.
        File text = folder.newFile("note.png");
        java.nio.file.Files.write(text.toPath(), "not an image".getBytes());
        ImageToPdfActivity screen = Robolectric.buildActivity(ImageToPdfActivity.class).setup().get();
        screen.onActivityResult(100, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(text)));
        screen.binding.makePdfBtn.performClick();
        drainPdfExecutor();
        // After the failure the progress animation must be hidden and the make button shown again,
        // so the user can retry.
        assertEquals(View.GONE, screen.binding.lottieProgressView.getVisibility());
        assertEquals(View.VISIBLE, screen.binding.makePdfBtn.getVisibility());
    }

    @Test
    public void textToPdfWritesTheTypedTextAsAPage() throws Exception {
        // visible() attaches and lays out the window, so editText has a real width to compare the
        // page width against.
        TextToPdfActivity screen = Robolectric.buildActivity(TextToPdfActivity.class).setup().visible().get();
        screen.binding.editText.setText("Hello PDF");
        screen.binding.makePdfBtn.performClick();
        drainPdfExecutor();

        File pdf = new File(screen.binding.tvSavedPath.getText().toString());
        try (PDDocument document = PDDocument.load(pdf)) {
            assertEquals(1, document.getNumberOfPages());
            // The page is exactly as wide as the text field is in pixels, one PDF point per pixel.
            assertEquals(screen.binding.editText.getWidth(), document.getPage(0).getMediaBox().getWidth(), 0.01f);
        }
        screen.binding.openPdfBtn.performClick();
        assertEquals(pdf.getPath(), shadowOf(screen).getNextStartedActivity().getStringExtra("pdfFilePath"));
    }

    @Test
    public void pdfViewScreenShowsThePdfOfItsExtraAndNothingForAFileThatIsNotAPdf() throws Exception {
        File pdf = folder.newFile("in.pdf");
        // text in the standard Helvetica, not embedded: PdfBox reads its metrics from the merged assets
        PDFBoxResourceLoader.init(org.robolectric.RuntimeEnvironment.getApplication());
        try (PDDocument document = new PDDocument()) {
            PDPage page = new PDPage();
            document.addPage(page);
            try (PDPageContentStream text = new PDPageContentStream(document, page)) {
                text.beginText();
                text.setFont(PDType1Font.HELVETICA, 72);
                // The baseline sits 50 points from the left and 600 up from the bottom of the
                // default page, and the glyphs are 72 points, so the word covers plenty of pixels
                // to count.
                text.newLineAtOffset(50, 600);
                text.showText("HELLO");
                text.endText();
            }
            document.save(pdf);
        }
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), PdfViewActivity.class).putExtra("pdfFilePath", pdf.getPath());
        PdfViewActivity screen = Robolectric.buildActivity(PdfViewActivity.class, intent).setup().get();
        // The viewer must show the rendered page as a BitmapDrawable; the cast throws if it sets
        // any other kind of drawable.
        Bitmap shown = ((BitmapDrawable) screen.binding.pdfView.getDrawable()).getBitmap();
        int dark = 0;
        for (int y = 0; y < shown.getHeight(); y++) {
            for (int x = 0; x < shown.getWidth(); x++) {
                // A pixel counts as dark when its red channel is below 100. The white page has red
                // 255 and black text has 0.
                if (Color.red(shown.getPixel(x, y)) < 100) dark++;
            }
        }
        // More than 200 dark pixels means the text was rendered, not just a blank page.
        assertTrue(dark > 200);

        File text = folder.newFile("note.pdf");
        java.nio.file.Files.write(text.toPath(), "not a pdf".getBytes());
        intent.putExtra("pdfFilePath", text.getPath());
        // Rebuilding the screen from the same intent, now pointing at text bytes, must leave the
        // image view with no drawable at all.
        screen = Robolectric.buildActivity(PdfViewActivity.class, intent).setup().get();
        assertTrue(screen.binding.pdfView.getDrawable() == null);
    }
}
