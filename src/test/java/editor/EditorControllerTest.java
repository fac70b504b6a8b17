/*
 * Robolectric tests of EditorController on a PhotoEditorView, observed through a listener that
 * records each callback as a string and through pixel checks of a 400 by 300 rendering. The text
 * test checks colour, stroke and shadow. The image test covers selecting, dragging and closing an
 * overlay and bringing it back with redo. The last test covers the double tap that asks to edit
 * text. setUp gives the controller and its graphicManager the same listener, so callbacks raised
 * by either end up in one ordered list.
 */
package editor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.SystemClock;
import android.view.ContextThemeWrapper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.as.digital.signaturemaker.docusing.R;
import com.talmerio.signaturemaker.EditorPlugin.MagicZTextView;
import com.talmerio.signaturemaker.EditorPlugin.PhotoEditorView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = android.app.Application.class)
public class EditorControllerTest {
    private PhotoEditorView editorView;
    private EditorController controller;
    /**
     * Events in arrival order; the tests read the first or the last entry.
     */
    private final List<String> events = new ArrayList<>();

    @Before
    public void setUp() {
        // The editor view is built with the app theme's attributes.
        editorView = new PhotoEditorView(new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));
        controller = new EditorController(new PhotoEditorBinder(editorView.getContext(), editorView));
        PhotoEditorListener listener = new PhotoEditorListener() {
            @Override
            public void onEditTextChange(String text, int color) {
                events.add("edit " + text);
            }

            @Override
            public void onAddView(EditorItemType itemType) {
                events.add("add " + itemType);
            }

            @Override
            public void onViewRemoved() {
                events.add("removed");
            }
        };
        // One listener for both objects, so "add", "removed" and "edit" entries interleave in true
        // order.
        controller.editorListener = controller.graphicManager.editorListener = listener;
    }

    /**
     * Measures and lays out before every draw, so overlays added since the last call get their
     * size and position.
     */
    private Bitmap render() {
        editorView.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
        editorView.layout(0, 0, 400, 300);
        Bitmap bitmap = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888);
        editorView.draw(new Canvas(bitmap));
        return bitmap;
    }

    private void touch(View view, int action, float x, float y, long time) {
        MotionEvent event = MotionEvent.obtain(time, time, action, x, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    /**
     * Matches only fully opaque pixels of exactly the given RGB, so blended glyph edges never
     * count. For Color.BLUE, only solid 0xFF0000FF pixels match.
     */
    private static boolean has(Bitmap bitmap, int rgb) {
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        for (int p : pixels) {
            // The mask drops the alpha byte, so only the three colour channels are compared.
            if (Color.alpha(p) == 255 && (p & 0xFFFFFF) == (rgb & 0xFFFFFF)) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void textShowsInItsColourWithStrokeAndShadow() {
        TextOptions options = new TextOptions();
        options.styles.put(TextOptions.StyleKey.COLOR, Color.BLUE);
        controller.addText("Sign", options);
        assertEquals("add TEXT", events.get(0));
        // addText leaves the new overlay selected, which is how the test reaches its text view.
        MagicZTextView text = controller.getTextView(controller.getSelectedView());
        assertEquals(Color.BLUE, text.getCurrentTextColor());
        // A text view has no stroke colour until setStroke is called.
        assertNull(text.getStrokeColor());
        assertTrue(has(render(), Color.BLUE));

        text.setStroke(Color.RED, 6f);
        // The 12 px offset puts green pixels beside the glyphs, not hidden under them.
        text.setShadowLayer(1f, 12f, 12f, Color.GREEN);
        controller.clearSelection();
        Bitmap bitmap = render();
        assertTrue(has(bitmap, Color.BLUE));
        assertTrue(has(bitmap, Color.RED));
        assertTrue(has(bitmap, Color.GREEN));
    }

    @Test
    public void overlayIsSelectedMovedAndRemoved() {
        Bitmap image = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        image.eraseColor(Color.MAGENTA);
        // The selected overlay must hold an image view and no text view.
        controller.addImage(image, null);
        View overlay = controller.getSelectedView();
        assertNotNull(controller.getImageView(overlay));
        assertNull(controller.getTextView(overlay));
        controller.clearSelection();
        assertNull(controller.getSelectedView());
        // Lays the overlay out so it has a size and can receive the touches below.
        render();

        long t = SystemClock.uptimeMillis();
        // Coordinates are in the overlay's own frame; the DOWN also selects it again.
        touch(overlay, MotionEvent.ACTION_DOWN, 20, 20, t);
        assertSame(overlay, controller.getSelectedView());
        touch(overlay, MotionEvent.ACTION_MOVE, 80, 20, t + 10);
        touch(overlay, MotionEvent.ACTION_UP, 80, 20, t + 20);
        // The finger moved from x = 20 to x = 80, so the overlay's translation is 80 - 20 = 60.
        assertEquals(60f, overlay.getTranslationX(), 0.01f);

        // The close button of the selected overlay removes it; redo brings it back.
        ((ViewGroup) overlay).getChildAt(1).performClick();
        assertEquals(0, editorView.getChildCount());
        assertNull(controller.getSelectedView());
        assertEquals("removed", events.get(events.size() - 1));
        controller.redo();
        // Redo re-adds the same view object, not a copy, as the only child.
        assertSame(overlay, editorView.getChildAt(0));
    }

    @Test
    public void doubleTapOnTextAsksForEdit() {
        controller.addText("Name", new TextOptions());
        View overlay = controller.getSelectedView();
        render();
        long t = SystemClock.uptimeMillis();
        touch(overlay, MotionEvent.ACTION_DOWN, 30, 30, t);
        touch(overlay, MotionEvent.ACTION_UP, 30, 30, t + 20);
        // A single tap must not ask for an edit; the last entry is still the earlier "add TEXT".
        assertNotEquals("edit Name", events.get(events.size() - 1));
        // The second tap starts 100 ms after the first, and only then is "edit Name" reported.
        touch(overlay, MotionEvent.ACTION_DOWN, 30, 30, t + 100);
        touch(overlay, MotionEvent.ACTION_UP, 30, 30, t + 120);
        assertEquals("edit Name", events.get(events.size() - 1));
    }
}
