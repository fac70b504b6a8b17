/*
 * Builds input PDFs with PdfBox-Android and input PNGs in a temporary folder, then checks three
 * pieces. PDFView should stack all pages into one bitmap. PdfGenerator.Builder should write one
 * page per laid-out view and report start, result and finish to its listener. PdfGenerateTask with
 * a PdfConverter should turn picked images into A4 pages, or report an error and write nothing.
 * Colours are compared with a tolerance, since rendering scales and blends pixels.
 */
package pdf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.view.View;
import android.widget.LinearLayout;

import com.gkemon.XMLtoPDF.PdfGeneratorListener;

import app.tasks.FailureResponse;
import app.tasks.SuccessResponse;

import com.gkemon.XMLtoPDF.PdfGenerator;
import com.pdfview.PDFView;
import com.tom_roush.pdfbox.pdmodel.PDDocument;
import com.tom_roush.pdfbox.pdmodel.PDPage;
import com.tom_roush.pdfbox.pdmodel.PDPageContentStream;
import com.tom_roush.pdfbox.pdmodel.common.PDRectangle;
import com.tom_roush.pdfbox.rendering.PDFRenderer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

/** The PDF pieces the PDF screens rest on: showing a PDF's pages and writing pages as a PDF. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = android.app.Application.class)
public class PdfPagesTest {
    /**
     * JUnit gives each test a fresh folder and deletes it afterwards. newFile fails on a name
     * already used, so each test calls pdfWithPages at most once.
     */
    @Rule public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Each colour becomes one 200 by 100 point page filled edge to edge, in argument order.
     */
    private File pdfWithPages(int... colors) throws IOException {
        File file = folder.newFile("in.pdf");
        try (PDDocument document = new PDDocument()) {
            for (int color : colors) {
                PDPage page = new PDPage(new PDRectangle(200, 100));
                document.addPage(page);
                try (PDPageContentStream content = new PDPageContentStream(document, page)) {
                    // The int overload takes 0 to 255 channel values, which Color.red and its
                    // siblings return.
                    content.setNonStrokingColor(Color.red(color), Color.green(color), Color.blue(color));
                    content.addRect(0, 0, 200, 100);
                    content.fill();
                }
            }
            document.save(file);
        }
        return file;
    }

    /**
     * Each channel must be within 39 and alpha is ignored. Rendered (230, 10, 5) counts as near
     * Color.RED.
     */
    private static boolean near(int expected, int actual) {
        return Math.abs(Color.red(expected) - Color.red(actual)) < 40 && Math.abs(Color.green(expected) - Color.green(actual)) < 40
                && Math.abs(Color.blue(expected) - Color.blue(actual)) < 40;
    }

    @Test
    public void pdfViewShowsEveryPageOneUnderTheOther() throws IOException {
        PDFView view = new PDFView(RuntimeEnvironment.getApplication());
        // show() must produce the drawable before it returns, since it is read on the next line.
        view.fromFile(pdfWithPages(Color.RED, Color.BLUE)).show();
        Bitmap shown = ((BitmapDrawable) view.getDrawable()).getBitmap();
        int width = RuntimeEnvironment.getApplication().getResources().getDisplayMetrics().widthPixels;
        assertEquals(width, shown.getWidth());
        // Two 200 by 100 pages stacked form a square, so when scaled to screen width the bitmap is
        // as tall as it is wide. The first page then covers the top half and the second the bottom
        // half.
        assertEquals(width, shown.getHeight());
        // The sample points are the middle of the first page (a quarter down) and of the second
        // (three quarters down).
        assertTrue(near(Color.RED, shown.getPixel(width / 2, width / 4)));
        assertTrue(near(Color.BLUE, shown.getPixel(width / 2, width * 3 / 4)));
    }

    @Test
    public void pdfViewShowsNothingForAFileThatIsNotAPdf() throws IOException {
        // The name ends in .pdf but the bytes are not a PDF, so the view must judge by content and
        // show nothing.
        File text = folder.newFile("note.pdf");
        Files.write(text.toPath(), "not a pdf".getBytes());
        PDFView view = new PDFView(RuntimeEnvironment.getApplication());
        view.fromFile(text).show();
        assertNull(view.getDrawable());
    }

    /**
     * Keeps callback names in order, and the success result for reading the written file.
     */
    static final class Recorder extends PdfGeneratorListener {
        final List<String> calls = new ArrayList<>();
        SuccessResponse saved;

        @Override public void onStartPDFGeneration() { calls.add("start"); }
        @Override public void onFinishPDFGeneration() { calls.add("finish"); }
        @Override public void onSuccess(SuccessResponse result) { calls.add("success"); saved = result; }
        @Override public void onFailure(FailureResponse error) { calls.add("failure " + error.message); }
    }

    /**
     * Fixed at 120 by 80 px with a generated id, so fromViewID can find each block.
     */
    private static View block(Activity activity, LinearLayout parent, int color) {
        View view = new View(activity);
        view.setId(View.generateViewId());
        view.setBackgroundColor(color);
        parent.addView(view, new LinearLayout.LayoutParams(120, 80));
        return view;
    }

    @Test
    public void generatorWritesOnePagePerViewThatTheLibraryReadsBack() throws IOException {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        LinearLayout root = new LinearLayout(activity);
        View red = block(activity, root, Color.RED);
        View green = block(activity, root, Color.GREEN);
        activity.setContentView(root);
        // An exact 480 by 200 layout gives both blocks their 120 by 80 size before the generator
        // draws them.
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 200);

        PdfGenerator.Builder builder = new PdfGenerator.Builder();
        builder.context = activity;
        // The id order is the page order, so page index 1 holds the green block.
        builder.fromViewID(activity, new Integer[] {red.getId(), green.getId()});
        builder.fileName = "sig_test";
        // The Documents subfolder does not exist yet; the expected file path below shows the build
        // creates it and appends ".pdf" to fileName.
        builder.folderName = folder.getRoot().getPath() + "/Documents";
        Recorder recorder = new Recorder();
        builder.build(recorder);

        // Success is reported before finish, and no failure comes in between.
        assertEquals(List.of("start", "success", "finish"), recorder.calls);
        assertEquals(new File(builder.folderName, "sig_test.pdf"), recorder.saved.file);
        try (PDDocument document = PDDocument.load(recorder.saved.file)) {
            assertEquals(2, document.getNumberOfPages());
            // Page index 1 is the second page; its width of 120 equals the view's width in pixels.
            assertEquals(120f, document.getPage(1).getMediaBox().getWidth(), 0.01f);
            Bitmap second = new PDFRenderer(document).renderImage(1);
            // The point (60, 40) is the centre of the 120 by 80 page.
            assertTrue(near(Color.GREEN, second.getPixel(60, 40)));
        }
    }

    @Test
    public void generatorReportsAViewThatWasNeverLaidOut() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        LinearLayout root = new LinearLayout(activity);
        // This view is never measured or laid out, so it has no size to draw.
        View view = new View(activity);
        view.setId(View.generateViewId());
        root.addView(view);
        activity.setContentView(root);

        PdfGenerator.Builder builder = new PdfGenerator.Builder();
        builder.fromViewID(activity, new Integer[] {view.getId()});
        builder.fileName = "empty.pdf";
        builder.folderName = folder.getRoot().getPath();
        Recorder recorder = new Recorder();
        builder.build(recorder);

        // The three calls are start, failure and finish, with the failure in the middle.
        assertEquals(3, recorder.calls.size());
        assertTrue(recorder.calls.get(1).startsWith("failure"));
        // The name here already includes ".pdf", and the check looks for exactly that name.
        assertTrue(!new File(builder.folderName, "empty.pdf").exists());
    }

    /**
     * Writes a solid w by h PNG and returns its file URI, which the converter reads as a picked
     * image.
     */
    private Uri png(String name, int color, int w, int h) throws IOException {
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        File file = folder.newFile(name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return Uri.fromFile(file);
    }

    /**
     * Keeps the final path and any error; progress counts are not checked.
     */
    private static final class Progress implements PdfProgressCallback {
        String path;
        Throwable error;

        @Override public void onProgress(int done, int total) { }
        @Override public void onFinish(String savePath) { path = savePath; }
        @Override public void onError(Throwable e) { error = e; }
    }

    /**
     * Runs the task on one background thread and waits up to 20 s for it. It then idles the main
     * looper so anything the task posted there is delivered before the fields are read.
     */
    private Progress convert(Intent data, File out) throws InterruptedException {
        PdfOptions options = new PdfOptions(RuntimeEnvironment.getApplication());
        // 595 by 842 points is the A4 size the page boxes are checked against.
        options.pageWidth = 595;
        options.pageHeight = 842;
        Progress progress = new Progress();
        java.util.concurrent.ExecutorService executor = Executors.newSingleThreadExecutor();
        executor.execute(new PdfGenerateTask(new PdfConverter(options, RuntimeEnvironment.getApplication()), data, out, progress));
        executor.shutdown();
        assertTrue(executor.awaitTermination(20, TimeUnit.SECONDS));
        ShadowLooper.idleMainLooper();
        return progress;
    }

    @Test
    public void imagesBecomeOneA4PagePerImage() throws Exception {
        Intent data = new Intent();
        // Two URIs in ClipData stand for a multi-image pick, and each becomes its own page.
        ClipData clip = ClipData.newRawUri("images", png("a.png", Color.RED, 300, 200));
        clip.addItem(new ClipData.Item(png("b.png", Color.BLUE, 100, 400)));
        data.setClipData(clip);
        Progress progress = convert(data, new File(folder.getRoot(), "Documents/sig_x.pdf"));

        assertNull(progress.error);
        try (PDDocument document = PDDocument.load(new File(progress.path))) {
            assertEquals(2, document.getNumberOfPages());
            PDRectangle box = document.getPage(0).getMediaBox();
            assertEquals(595f, box.getWidth(), 0.01f);
            assertEquals(842f, box.getHeight(), 0.01f);
            Bitmap second = new PDFRenderer(document).renderImage(1);
            // At the renderer's default scale one pixel is one point, so (297, 421) is the page
            // centre. The tall, narrow image leaves the margin at x = 20 white.
            assertTrue(near(Color.BLUE, second.getPixel(297, 421)));
            assertTrue(near(Color.WHITE, second.getPixel(20, 421)));
        }
    }

    @Test
    public void pickedFileThatIsNotAnImageReportsAnErrorAndWritesNothing() throws Exception {
        File text = folder.newFile("note.txt");
        Files.write(text.toPath(), "text".getBytes());
        File out = new File(folder.getRoot(), "none.pdf");
        // A single URI passed through setData rather than ClipData; it points at text, not an
        // image.
        Progress progress = convert(new Intent().setData(Uri.fromFile(text)), out);

        assertNotNull(progress.error);
        assertNull(progress.path);
        // The failure must leave no partial output file behind.
        assertTrue(!out.exists());
    }
}
