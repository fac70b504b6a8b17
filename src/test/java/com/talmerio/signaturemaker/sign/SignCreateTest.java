/*
 * Exercises the signature-making screens end to end under Robolectric, with native graphics so
 * drawn pixels can be read back. The tests cover the manual drawing screen (saving with and
 * without a result, a failing save, neon undo and redo, pen caps, backgrounds), the text screen
 * handing text to AutoSign, AutoSign's shadow, format, edit and undo controls, and the filter list
 * of EditSignsActivity. stroke synthesizes touch gestures, firstImageStream captures the bytes a
 * save writes to the media store, manualDraw and autoSign build the screens, and waitFor polls
 * until background work has posted its result to the main thread.
 */
package com.talmerio.signaturemaker.sign;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;


import com.talmerio.signaturemaker.Activities.AutoSignActivity;
import com.talmerio.signaturemaker.Activities.EditSignsActivity;
import com.talmerio.signaturemaker.Activities.ManualDrawSignActivity;
import com.talmerio.signaturemaker.Activities.TextInputActivity;
import com.talmerio.signaturemaker.MainActivity;

import editor.BrushEraserCanvas;
import shapes.Stroke;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SignCreateTest {

    private static void stroke(View view, float x0, float y0, float x1, float y1) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x0, y0, 0));
        for (int i = 1; i <= 10; i++) {
            // For example, with x0 = 20, x1 = 120 and i = 3, the point is at x = 20 + 100 * 3 / 10
            // = 50 (float arithmetic, so there is no truncation).
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + i, MotionEvent.ACTION_MOVE,
                    x0 + (x1 - x0) * i / 10, y0 + (y1 - y0) * i / 10, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 11, MotionEvent.ACTION_UP, x1, y1, 0));
    }

    /**
     * The save's bytes reach out only if the activity writes to EXTERNAL_CONTENT_URI + "/1", the
     * first item inserted through this content resolver.
     */
    private static ByteArrayOutputStream firstImageStream(Activity host) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        shadowOf(host.getContentResolver()).registerOutputStream(
                Uri.parse(MediaStore.Images.Media.EXTERNAL_CONTENT_URI + "/1"), out);
        return out;
    }

    /**
     * Without the isStartForResult extra the screen stays open after saving, as
     * saveWithoutResultStaysOpen checks.
     */
    private static ManualDrawSignActivity manualDraw(boolean forResult) {
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), ManualDrawSignActivity.class);
        if (forResult) {
            intent.putExtra("isStartForResult", true);
        }
        return Robolectric.buildActivity(ManualDrawSignActivity.class, intent).setup().get();
    }

    /** Job 1: a stroke drawn and saved for request 978 comes back as the path of a PNG holding it. */
    @Test
    public void drawnStrokeSavedForResultReturnsPngPath() {
        ManualDrawSignActivity activity = manualDraw(true);
        ByteArrayOutputStream png = firstImageStream(activity);
        View canvas = activity.drawingView;
        // The horizontal line runs through the canvas's vertical middle, from 20 px in from each
        // side.
        int y = canvas.getHeight() / 2;
        stroke(canvas, 20, y, canvas.getWidth() - 20, y);
        activity.binding.saveBtn.performClick();

        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        String path = shadowOf(activity).getResultIntent().getData().toString();
        assertTrue(path, path.endsWith(".png"));
        // The PNG is decoded from the captured bytes rather than from the returned path.
        Bitmap saved = BitmapFactory.decodeByteArray(png.toByteArray(), 0, png.size());
        assertNotNull(saved);
        int[] at = new int[2];
        int[] parent = new int[2];
        // The saved image covers relParent, so the stroke's row is converted from canvas to
        // relParent coordinates through their window positions; for example, canvas at 300, parent
        // at 200 and y = 150 give row 250.
        canvas.getLocationInWindow(at);
        activity.binding.relParent.getLocationInWindow(parent);
        // The middle column lies inside the stroke's span of 20 to width - 20.
        int pixel = saved.getPixel(saved.getWidth() / 2, at[1] - parent[1] + y);
        // OR-ing in 0xFF000000 forces full alpha, so an antialiased pixel passes as long as its
        // RGB is black.
        assertEquals(Color.BLACK, pixel | 0xFF000000);
    }

    /** Started without a result, saving keeps the screen open and sets no result. */
    @Test
    public void saveWithoutResultStaysOpen() {
        ManualDrawSignActivity activity = manualDraw(false);
        // The stream is registered so the save has somewhere to write, leaving only the no-result
        // behaviour under test.
        firstImageStream(activity);
        activity.binding.saveBtn.performClick();
        assertTrue(!activity.isFinishing());
        // RESULT_CANCELED is what a shadow reports when setResult was never called.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
    }

    /** A save the media store refuses shows the failure toast and does not finish. */
    @Test
    public void failedSaveForResultShowsToast() {
        ManualDrawSignActivity activity = manualDraw(true);
        // Every write throws, so compressing into this stream fails on the first byte.
        shadowOf(activity.getContentResolver()).registerOutputStream(
                Uri.parse(MediaStore.Images.Media.EXTERNAL_CONTENT_URI + "/1"), new java.io.OutputStream() {
                    @Override
                    public void write(int b) throws java.io.IOException {
                        throw new java.io.IOException("disk full");
                    }
                });
        activity.binding.saveBtn.performClick();
        assertTrue(!activity.isFinishing());
        assertEquals("Failed! some error occurred please try again", ShadowToast.getTextOfLatestToast());
    }

    /** Redo after undoing a neon stroke brings back the stroke and its extra stroke. */
    @Test
    public void redoRestoresNeonStrokeWithItsExtraStroke() {
        ManualDrawSignActivity activity = manualDraw(false);
        // With penBtn3 selected, one gesture pushes one stroke onto drawnStrokes and one onto
        // extraStrokes.
        activity.binding.penBtn3.performClick();
        View canvas = activity.drawingView;
        stroke(canvas, 20, 40, 120, 40);
        assertEquals(1, activity.drawingView.drawnStrokes.size());
        assertEquals(1, activity.drawingView.extraStrokes.size());
        // The references are kept so identity, not just the counts, can be checked after redo.
        Stroke line = activity.drawingView.drawnStrokes.peek(), core = activity.drawingView.extraStrokes.peek();
        activity.binding.btnUndo.performClick();
        // A single undo takes off both the line and its extra stroke.
        assertEquals(0, activity.drawingView.drawnStrokes.size() + activity.drawingView.extraStrokes.size());
        activity.binding.btnRedo.performClick();
        // A single redo restores both strokes and leaves the redo stack empty.
        assertEquals(2, activity.drawingView.drawnStrokes.size() + activity.drawingView.extraStrokes.size());
        assertTrue(activity.drawingView.redoStrokes.isEmpty());
        // Each goes back onto the stack it came from.
        assertSame(line, activity.drawingView.drawnStrokes.peek());
        assertSame(core, activity.drawingView.extraStrokes.peek());
    }

    /** The Cut pen draws plain strokes with square ends on both drawing screens. */
    @Test
    public void cutPenDrawsPlainSquareStrokes() {
        EditSignsActivity edit = Robolectric.buildActivity(EditSignsActivity.class).setup().get();
        ManualDrawSignActivity manual = manualDraw(false);
        // penBtn3 is pressed before penBtn2 on each screen, so the loop also shows that switching
        // pens stops the extra strokes.
        edit.binding.penBtn3.performClick();
        edit.binding.penBtn2.performClick();
        manual.binding.penBtn3.performClick();
        manual.binding.penBtn2.performClick();
        for (BrushEraserCanvas canvas : new BrushEraserCanvas[] {edit.signatureView, manual.drawingView}) {
            stroke(canvas, 20, 40, 120, 40);
            // peek returns the stroke just drawn, whose paint carries the cap chosen by the
            // current pen.
            assertEquals(Paint.Cap.SQUARE, canvas.drawnStrokes.peek().paint.getStrokeCap());
            assertTrue(canvas.extraStrokes.isEmpty());
        }
        // The pen of the drawing screen goes back to round ends.
        manual.binding.penBtn1.performClick();
        // A fresh stroke is needed because the cap is read from the newest stroke only.
        stroke(manual.drawingView, 20, 40, 120, 40);
        assertEquals(Paint.Cap.ROUND, manual.drawingView.drawnStrokes.peek().paint.getStrokeCap());
    }

    /** A background picked from assets/backgrounds goes under the strokes. */
    @Test
    public void backgroundPickSetsDrawingBackground() throws Exception {
        ManualDrawSignActivity activity = manualDraw(false);
        // This confirms the asset folder has entries before the list is opened.
        assertTrue(activity.getAssets().list("backgrounds").length > 0);
        activity.binding.button6.performClick();
        // Idling lets the background list lay out, so a view holder exists for position 1.
        ShadowLooper.idleMainLooper();
        activity.binding.rvBackgrounds.findViewHolderForAdapterPosition(1).itemView.performClick();
        // Only that some background was set is checked, not which image.
        assertNotNull(activity.binding.relParent.getBackground());
    }

    /** Job 2: typed text shows in the preview and next hands it to AutoSign as signsText. */
    @Test
    public void typedTextReachesAutoSign() {
        TextInputActivity activity = Robolectric.buildActivity(TextInputActivity.class).setup().get();
        activity.binding.editText.setText("Jane Roe");
        // The preview updates from setText alone, with no extra step.
        assertEquals("Jane Roe", activity.binding.previewText.getText().toString());
        activity.binding.nextBtn.performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(AutoSignActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("Jane Roe", next.getStringExtra("signsText"));
    }

    /** An empty name still opens AutoSign, with empty text. */
    @Test
    public void emptyTextStillOpensAutoSign() {
        TextInputActivity activity = Robolectric.buildActivity(TextInputActivity.class).setup().get();
        activity.binding.nextBtn.performClick();
        // An empty name arrives as "", not as a missing extra.
        assertEquals("", shadowOf(activity).getNextStartedActivity().getStringExtra("signsText"));
    }

    private static AutoSignActivity autoSign(String text) {
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), AutoSignActivity.class)
                .putExtra("signsText", text);
        AutoSignActivity activity = Robolectric.buildActivity(AutoSignActivity.class, intent).setup().get();
        // Idling lets work posted during setup place the text in the editor before tests read
        // selectedText.
        ShadowLooper.idleMainLooper();
        return activity;
    }

    /** Job 3: the text is in the editor, and a shadow setting changes the image that is saved. */
    @Test
    public void shadowSettingChangesSavedImage() {
        AutoSignActivity activity = autoSign("Jane");
        assertNotNull(activity.selectedText);
        assertEquals("Jane", activity.selectedText.getText().toString());
        // The editor is captured into a bitmap before and after the change, so the saved pixels
        // themselves are compared.
        Bitmap before = MainActivity.captureCroppedView(activity.binding.photoEditor);
        activity.binding.seekbarBlurShadow.setProgress(20);
        activity.binding.seekbarX.setProgress(90);
        assertEquals(20f, activity.selectedText.getShadowRadius(), 0f);
        // The asserts pin seekbar progress 20 to a shadow radius of 20 and progress 90 to a dx of
        // 40.
        assertEquals(40f, activity.selectedText.getShadowDx(), 0f);
        Bitmap after = MainActivity.captureCroppedView(activity.binding.photoEditor);
        // sameAs compares dimensions and pixels, so this fails if the shadow left the rendering
        // unchanged.
        assertTrue(!before.sameAs(after));
    }

    /** Format buttons: bold keeps the font and "normal" restores the typed text. */
    @Test
    public void formatButtonsStyleAndReset() {
        AutoSignActivity activity = autoSign("Jane");
        activity.binding.btnBold.performClick();
        assertTrue(activity.selectedText.getTypeface().isBold());
        activity.binding.btnUnderline.performClick();
        assertNotEquals(0, activity.selectedText.getPaintFlags() & android.graphics.Paint.UNDERLINE_TEXT_FLAG);
        // The text is changed directly, so "normal" can only show "Jane" by restoring the typed
        // text rather than keeping the current one.
        activity.selectedText.setText("other");
        activity.binding.btnNormal.performClick();
        assertEquals(0, activity.selectedText.getPaintFlags() & android.graphics.Paint.UNDERLINE_TEXT_FLAG);
        assertEquals("Jane", activity.selectedText.getText().toString());
    }

    /** A double tap on the placed text opens the text screen with it; its next sets the edited text. */
    @Test
    public void editedTextComesBackFromTextInput() {
        AutoSignActivity activity = autoSign("Jane");
        // The frame around the placed text is what the taps land on and what undo detaches.
        View frame = activity.magicController.getSelectedView();
        int[] at = new int[2];
        frame.getLocationInWindow(at);
        // The centre is in window coordinates because the events go through the activity's
        // dispatchTouchEvent.
        float x = at[0] + frame.getWidth() / 2f, y = at[1] + frame.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        // Two taps 50 ms apart, each held 10 ms, make the double tap.
        for (long time : new long[] {t, t + 50}) {
            activity.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0));
            activity.dispatchTouchEvent(MotionEvent.obtain(time, time + 10, MotionEvent.ACTION_UP, x, y, 0));
        }
        org.robolectric.shadows.ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(54, request.requestCode);
        // The text screen is built from the request intent, so it opens holding the current text.
        TextInputActivity input = Robolectric.buildActivity(TextInputActivity.class, request.intent).setup().get();
        assertEquals("Jane", input.binding.editText.getText().toString());
        input.binding.editText.setText("John");
        input.binding.nextBtn.performClick();
        assertTrue(input.isFinishing());
        // The text screen's result is passed back by hand, as the system would on return.
        shadowOf(activity).receiveResult(request.intent, shadowOf(input).getResultCode(), shadowOf(input).getResultIntent());
        assertEquals("John", activity.selectedText.getText().toString());
    }

    /** Undo takes the typed text off the editor and redo puts it back. */
    @Test
    public void undoAndRedoButtons() {
        AutoSignActivity activity = autoSign("Jane");
        View frame = activity.magicController.getSelectedView();
        activity.findViewById(com.as.digital.signaturemaker.docusing.R.id.btnUndo).performClick();
        // Undo detaches the frame from the editor entirely rather than hiding it.
        assertEquals(null, frame.getParent());
        activity.findViewById(com.as.digital.signaturemaker.docusing.R.id.btnRedo).performClick();
        assertEquals(activity.binding.photoEditor, frame.getParent());
    }

    private static void waitFor(java.util.function.BooleanSupplier done) throws InterruptedException {
        // Polls up to 200 times at 25 ms, about 5 seconds, idling the main looper each pass so
        // results posted from background threads are delivered.
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(25);
            ShadowLooper.idleMainLooper();
        }
        // If the condition still fails after the last poll, the test fails here.
        assertTrue(done.getAsBoolean());
    }

    /** Job 4: the scan loads, the filter list shows, and a tapped filter changes the preview. */
    @Test
    public void filterTapChangesPreview() throws Exception {
        // A 40 x 30 solid-colour PNG is lossless, so the later pixel comparison is exact.
        java.io.File file = java.io.File.createTempFile("scan", ".png");
        Bitmap scan = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        scan.eraseColor(Color.rgb(200, 120, 40));
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(file)) {
            scan.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(),
                com.talmerio.signaturemaker.Activities.EditSignsActivity.class).putExtra("imgUriPath", file.getAbsolutePath());
        com.talmerio.signaturemaker.Activities.EditSignsActivity activity =
                Robolectric.buildActivity(com.talmerio.signaturemaker.Activities.EditSignsActivity.class, intent).setup().get();
        // originalBitmap is filled in asynchronously, so the filter listener cannot be built until
        // it is set.
        waitFor(() -> activity.originalBitmap != null);
        assertTrue(activity.binding.filterList.getAdapter().getItemCount() > 1);
        // The current drawable is kept so its replacement can be detected by identity.
        android.graphics.drawable.Drawable shown = activity.binding.imageViewBg.getDrawable();
        // The listener is called directly with the last index instead of tapping a list item.
        new app.listeners.EditSignsFilterListener(activity, activity.originalBitmap).onItemSelected(
                activity.binding.filterList.getAdapter().getItemCount() - 1);
        waitFor(() -> activity.binding.imageViewBg.getDrawable() != shown);
        Bitmap preview = ((android.graphics.drawable.BitmapDrawable) activity.binding.imageViewBg.getDrawable()).getBitmap();
        // Pixel (5, 5) lies inside the 40 x 30 scan, and any filter that alters the colour makes
        // it differ from the source.
        assertNotEquals(scan.getPixel(5, 5), preview.getPixel(5, 5));
    }
}
