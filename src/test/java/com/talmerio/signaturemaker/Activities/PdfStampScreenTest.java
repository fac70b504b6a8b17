/*
 * Checks the stamp screen's pick-and-save path. A blank one-page PDF is served through a shadow
 * content URI, picked through the empty view and shown, then saved as a single-page PDF into the
 * public Documents folder. Along the way it checks that a PNG choice cancelled in the save dialog
 * is not still selected the next time the dialog opens.
 */
package com.talmerio.signaturemaker.Activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.RadioGroup;

import com.as.digital.signaturemaker.docusing.R;
import com.tom_roush.pdfbox.pdmodel.PDDocument;
import com.tom_roush.pdfbox.pdmodel.PDPage;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PdfStampScreenTest {
    @Test
    public void pickedPdfIsShownAndSavedAsAOnePagePdf() throws Exception {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (PDDocument document = new PDDocument()) {
            document.addPage(new PDPage());
            document.save(bytes);
        }
        PdfStampActivity screen = Robolectric.buildActivity(PdfStampActivity.class).setup().visible().get();
        Uri uri = Uri.parse("content://com.example.docs/document/in.pdf");
        // Registers the PDF bytes, so the screen's content resolver returns them when it opens
        // this URI.
        shadowOf(screen.getContentResolver()).registerInputStream(uri, new ByteArrayInputStream(bytes.toByteArray()));

        screen.binding.llEmptyView.performClick();
        // The empty view's click starts the picker, which Robolectric only records, so the test
        // answers it with receiveResult.
        Intent pick = shadowOf(screen).getNextStartedActivity();
        shadowOf(screen).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(uri));
        ShadowLooper.idleMainLooper();
        // A layout request on pdfView and a second idle let the main-thread work that follows the
        // load finish before the asserts.
        screen.binding.pdfView.requestLayout();
        ShadowLooper.idleMainLooper();
        assertTrue(screen.binding.pdfView.getDrawable() != null);
        assertTrue(screen.hasImage);
        // Once a page is shown, the empty placeholder must be gone.
        assertEquals(View.GONE, screen.binding.llEmptyView.getVisibility());

        // PNG chosen, then cancelled: the next dialog shows PDF checked again, and Save writes a PDF
        screen.binding.saveBtn.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.radio_btn1).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.cancel_btn).performClick();
        screen.binding.saveBtn.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(R.id.radio_btn2, ((RadioGroup) dialog.findViewById(R.id.radio_group)).getCheckedRadioButtonId());
        dialog.findViewById(R.id.save_btn).performClick();
        // Exactly one file in Documents shows that a single PDF was written by the one completed
        // save.
        File[] saved = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS).listFiles();
        assertEquals(1, saved.length);
        try (PDDocument document = PDDocument.load(saved[0])) {
            // One page went in, so the saved PDF must have one page.
            assertEquals(1, document.getNumberOfPages());
        }
    }
}
