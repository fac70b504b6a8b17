/*
 * Covers the sign-PDF and watermark-PDF screens end to end under Robolectric. A one-page PDF is
 * served through a shadow content URI, items are placed on it, and the save dialog's choice
 * decides the output. A PDF goes to the public Documents folder; a PNG goes to a registered
 * MediaStore stream. savedPdfPage reads back the single saved PDF and returns the first image on
 * its page, and count measures how much of a bitmap is near a colour. Other tests set the screens'
 * fields directly to check edited text and the image-watermark preview.
 */
package com.talmerio.signaturemaker.Activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.EditText;
import android.widget.RadioGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.as.digital.signaturemaker.docusing.R;
import com.tom_roush.pdfbox.cos.COSName;
import com.tom_roush.pdfbox.pdmodel.PDDocument;
import com.tom_roush.pdfbox.pdmodel.PDPage;
import com.tom_roush.pdfbox.pdmodel.PDResources;
import com.tom_roush.pdfbox.pdmodel.graphics.image.PDImageXObject;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** Sign a PDF and watermark a PDF: pick a PDF, place on it, save through the PDF save dialog. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PdfSignWaterMarkScreensTest {

    /**
     * Builds a blank one-page PDF in memory and makes it the answer to the screen's pick request.
     * It then gives pdfView a layout pass between two idles, so main-thread work that follows the
     * load runs before the caller asserts.
     */
    private static void pickPdf(Activity screen, int emptyViewId) throws Exception {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (PDDocument document = new PDDocument()) {
            document.addPage(new PDPage());
            document.save(bytes);
        }
        Uri uri = Uri.parse("content://com.example.docs/document/in.pdf");
        // A ByteArrayInputStream can be read only once, so each pick registers fresh bytes for the
        // URI.
        shadowOf(screen.getContentResolver()).registerInputStream(uri, new ByteArrayInputStream(bytes.toByteArray()));
        // Clicking the empty view starts the picker. Robolectric only records that intent, and the
        // next line answers it with the URI.
        screen.findViewById(emptyViewId).performClick();
        shadowOf(screen).receiveResult(shadowOf(screen).getNextStartedActivity(), Activity.RESULT_OK, new Intent().setData(uri));
        ShadowLooper.idleMainLooper();
        screen.findViewById(R.id.pdfView).requestLayout();
        ShadowLooper.idleMainLooper();
    }

    /**
     * measure(0, 0) passes UNSPECIFIED specs, and the 1000x300 layout makes the adapter bind its
     * first row. Without a layout, findViewHolderForAdapterPosition returns null and the click
     * throws.
     */
    private static void clickRow(Activity screen, int listId) {
        RecyclerView list = screen.findViewById(listId);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 300);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
    }

    /** Counts the pixels of the bitmap whose colour is near the given one. */
    private static int count(Bitmap bitmap, int color) {
        int n = 0;
        for (int y = 0; y < bitmap.getHeight(); y++) {
            for (int x = 0; x < bitmap.getWidth(); x++) {
                int p = bitmap.getPixel(x, y);
                // Distance is the sum of the absolute red, green and blue differences, and alpha
                // is ignored. Under 90 counts as near: for example, (20, 20, 230) against pure
                // blue gives 20 + 20 + 25 = 65.
                if (Math.abs(Color.red(p) - Color.red(color)) + Math.abs(Color.green(p) - Color.green(color)) + Math.abs(Color.blue(p) - Color.blue(color)) < 90) n++;
            }
        }
        return n;
    }

    private static Bitmap savedPdfPage() throws Exception {
        // Expects exactly one file in the public Documents directory, so each test may save at
        // most one PDF there.
        File[] saved = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS).listFiles();
        assertEquals(1, saved.length);
        try (PDDocument document = PDDocument.load(saved[0])) {
            assertEquals(1, document.getNumberOfPages());
            PDResources resources = document.getPage(0).getResources();
            // Takes the first image XObject named in the page resources. The cast requires the
            // saved page to carry its content as an image rather than as vector drawing.
            COSName name = resources.getXObjectNames().iterator().next();
            return ((PDImageXObject) resources.getXObject(name)).getImage();
        }
    }

    /** The text edited for request 54 replaces the selected text on the page. */
    @Test
    public void editedTextReplacesTheSelectedText() {
        PdfSignActivity screen = Robolectric.buildActivity(PdfSignActivity.class).setup().get();
        // Adds a text item, which becomes the selected view, then asks to edit it. The screen
        // starts an activity for a result.
        screen.editorController.addText("Jane", new editor.TextOptions());
        screen.onEditTextChange("Jane", Color.BLACK);
        Intent request = shadowOf(screen).getNextStartedActivityForResult().intent;
        // Answering the request with John must swap that text into the selected view's TextView.
        shadowOf(screen).receiveResult(request, Activity.RESULT_OK, new Intent().putExtra("text", "John"));
        assertEquals("John", screen.editorController.getTextView(screen.editorController.getSelectedView()).getText().toString());
    }

    @Test
    public void savedSignaturePlacedOnThePdfIsSavedAsAOnePagePdf() throws Exception {
        // Writes a 120x60 blue PNG into Pictures under the app folder name, so the saved-signature
        // list has one entry to pick.
        File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
                RuntimeEnvironment.getApplication().getString(R.string.app_folder_name));
        folder.mkdirs();
        Bitmap signature = Bitmap.createBitmap(120, 60, Bitmap.Config.ARGB_8888);
        signature.eraseColor(Color.BLUE);
        try (FileOutputStream out = new FileOutputStream(new File(folder, "sign1.png"))) {
            signature.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        PdfSignActivity screen = Robolectric.buildActivity(PdfSignActivity.class).setup().visible().get();
        pickPdf(screen, R.id.llEmptyView);
        // Both the hasImage flag and a drawable on pdfView are needed to show that the picked PDF
        // was rendered.
        assertTrue(screen.hasImage && screen.viewBinding.pdfView.getDrawable() != null);

        // a shape is placed and selected, then the saved signature takes its place
        screen.viewBinding.button6.performClick();
        clickRow(screen, R.id.rvShapes);
        screen.viewBinding.button1.performClick();
        clickRow(screen, R.id.rv_savedImages);
        // Lets the row click's main-thread work finish, so the signature is on the page before
        // saving.
        ShadowLooper.idleMainLooper();

        // PNG chosen, then cancelled: the next dialog shows PDF checked again, and Save writes a PDF
        screen.viewBinding.saveBtn.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.radio_btn1).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.cancel_btn).performClick();
        screen.viewBinding.saveBtn.performClick();
        // radio_btn2 is the PDF option, and it must be checked again in the new dialog.
        assertEquals(R.id.radio_btn2, ((RadioGroup) ShadowDialog.getLatestDialog().findViewById(R.id.radio_group)).getCheckedRadioButtonId());
        ShadowDialog.getLatestDialog().findViewById(R.id.save_btn).performClick();
        // More than 1000 near-blue pixels on the saved page image means the 120x60 signature,
        // which has 7200 pixels, was drawn into it even if it was scaled down.
        assertTrue(count(savedPdfPage(), Color.BLUE) > 1000);
    }

    /** In image mode the size slider draws the tiled watermark where the opacity slider drew it. */
    @Test
    public void sizeSliderKeepsTheImageWatermarkInPlace() {
        PdfWaterMarkActivity screen = Robolectric.buildActivity(PdfWaterMarkActivity.class).setup().get();
        // Sets image mode by hand instead of picking files. The background is a 300x300 white
        // bitmap, and the watermark is 50x50 and fully transparent except for one black pixel at
        // (0, 0).
        screen.currentMode = screen.imageMode;
        screen.backgroundBitmap = Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888);
        screen.backgroundBitmap.eraseColor(Color.WHITE);
        screen.watermarkBitmap = Bitmap.createBitmap(50, 50, Bitmap.Config.ARGB_8888);
        screen.watermarkBitmap.setPixel(0, 0, Color.BLACK);
        // Moving the opacity slider redraws the preview, and the bitmap it produces is kept as the
        // reference.
        screen.binding.seekbarOpacity.setProgress(200);
        Bitmap drawn = ((BitmapDrawable) screen.binding.ivTransparent.getDrawable()).getBitmap();
        screen.binding.seekbarSize.setProgress(40);
        // sameAs compares size, config and every pixel, so the size slider at 40 must produce
        // exactly the same tiled image.
        assertTrue(drawn.sameAs(((BitmapDrawable) screen.binding.ivTransparent.getDrawable()).getBitmap()));
    }

    @Test
    public void textWatermarkOnThePdfIsSavedAsPdfOrPng() throws Exception {
        PdfWaterMarkActivity screen = Robolectric.buildActivity(PdfWaterMarkActivity.class).setup().visible().get();
        pickPdf(screen, R.id.ll_emptyView);
        // pdfLoaded is the watermark screen's own flag that a PDF was rendered.
        assertTrue(screen.pdfLoaded);

        screen.binding.textOptSelectBtn.performClick();
        Dialog text = ShadowDialog.getLatestDialog();
        ((EditText) text.findViewById(R.id.wmTextInput)).setText("SIGNED");
        // Confirming the text dialog makes SIGNED the watermark text.
        text.findViewById(R.id.wmTextConfirm).performClick();
        // full opacity, so the text's colour can be told apart on the page
        screen.binding.seekbarOpacity.setProgress(255);
        // Lets main-thread work from the text and opacity changes run before the save.
        ShadowLooper.idleMainLooper();

        screen.binding.saveBtn.performClick();
        // With the dialog's default option, Save writes a PDF into Documents.
        ShadowDialog.getLatestDialog().findViewById(R.id.save_btn).performClick();
        Bitmap page = savedPdfPage();
        // the watermark is thin text tiled over the page: much of the page is not white, little is black
        int area = page.getWidth() * page.getHeight();
        // More than a tenth of the page must be non-white, yet less than half may be near the
        // watermark colour. For a 1000x1000 page that means over 100000 non-white pixels and under
        // 500000 in watermarkColor.
        assertTrue(area - count(page, Color.WHITE) > area / 10 && count(page, screen.watermarkColor) < area / 2);

        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // Registers an in-memory stream for the MediaStore row URI ending in /1, so the PNG
        // written there can be decoded below.
        shadowOf(screen.getContentResolver()).registerOutputStream(Uri.parse(MediaStore.Images.Media.EXTERNAL_CONTENT_URI + "/1"), png);
        screen.binding.saveBtn.performClick();
        Dialog save = ShadowDialog.getLatestDialog();
        // radio_btn1 switches this save to PNG.
        save.findViewById(R.id.radio_btn1).performClick();
        save.findViewById(R.id.save_btn).performClick();
        Bitmap saved = BitmapFactory.decodeByteArray(png.toByteArray(), 0, png.size());
        // The PNG is as wide as the rlMain container on screen, and more than a tenth of it is not
        // white.
        assertEquals(screen.binding.rlMain.getWidth(), saved.getWidth());
        assertTrue(saved.getWidth() * saved.getHeight() - count(saved, Color.WHITE) > saved.getWidth() * saved.getHeight() / 10);

        // after a PNG export the dialog shows PDF checked again, and Save exports a PDF
        screen.binding.saveBtn.performClick();
        assertEquals(R.id.radio_btn2, ((RadioGroup) ShadowDialog.getLatestDialog().findViewById(R.id.radio_group)).getCheckedRadioButtonId());
        // The screen's selected save option must also be back at its first value, matching the
        // checked PDF button.
        assertEquals(screen.saveOptionFirst, screen.selectedSaveOption);
    }
}
