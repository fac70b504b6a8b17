/*
 * Robolectric tests for WatermarkRenderer.render, with native graphics so pixels are really drawn.
 * Each test starts from builder(), which sets a white base image, a position, blue text colour and
 * text size 30. It then adds text or a red overlay picture, renders, and reads pixels of the
 * returned bitmap. cell() reduces a result to the 3 by 3 grid cell holding the centre of its
 * non-white pixels, so positions 1-9 are checked without exact coordinates.
 */
package app.watermark;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.talmerio.signaturemaker.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** WatermarkRenderer.render: text or picture, placed by position 1-9, by offsets (10) or tiled (11). */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WatermarkRendererTest {
    /**
     * Only gives the renderer a concrete activity; it is built but never set up, so no lifecycle
     * method runs.
     */
    public static class Host extends MainActivity {
    }

    private WatermarkRenderer renderer;

    @Before
    public void setUp() {
        renderer = new WatermarkRenderer(Robolectric.buildActivity(Host.class).get());
    }

    private static Bitmap base(int size) {
        Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.WHITE);
        return bitmap;
    }

    private static Bitmap square(int size) {
        Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        return bitmap;
    }

    private static WatermarkConfig.Builder builder(Bitmap image, int position) {
        WatermarkConfig.Builder builder = new WatermarkConfig.Builder();
        builder.image = image;
        builder.position = position;
        builder.textColor = Color.BLUE;
        builder.textSize = 30;
        return builder;
    }

    /** Column and row (0-2) of the centre of the pixels that are not white. */
    private static int[] cell(Bitmap out) {
        long sx = 0, sy = 0, n = 0;
        for (int y = 0; y < out.getHeight(); y++) {
            for (int x = 0; x < out.getWidth(); x++) {
                if (out.getPixel(x, y) != Color.WHITE) {
                    sx += x;
                    sy += y;
                    n++;
                }
            }
        }
        // A render that drew nothing would otherwise divide by zero below.
        assertTrue("nothing drawn", n > 0);
        // Example: on a 300 px image third is 100, so a centroid at (250, 40) gives column 2, row
        // 0. The same third serves both axes, which holds because every base image is square.
        int third = out.getWidth() / 3;
        return new int[] {(int) (sx / n) / third, (int) (sy / n) / third};
    }

    @Test
    public void textAndPictureSitInTheCellOfTheirPosition() {
        // Expected cell for positions 1-9: each grid row is filled left, right, then centre, so
        // position 3 is column 1, row 0 and position 8 is column 2, row 2.
        int[] columns = {0, 2, 1, 0, 2, 1, 0, 2, 1};
        int[] rows = {0, 0, 0, 1, 1, 1, 2, 2, 2};
        // One base image serves all 18 renders; this works because render leaves it unchanged.
        Bitmap image = base(300);
        for (int position = 1; position <= 9; position++) {
            WatermarkConfig.Builder text = builder(image, position);
            text.text = "MM";
            int[] textCell = cell(renderer.render(new WatermarkConfig(text)));
            WatermarkConfig.Builder picture = builder(image, position);
            picture.overlay = square(40);
            Bitmap out = renderer.render(new WatermarkConfig(picture));
            int[] pictureCell = cell(out);
            for (int[] c : new int[][] {textCell, pictureCell}) {
                assertEquals("column of position " + position, columns[position - 1], c[0]);
                assertEquals("row of position " + position, rows[position - 1], c[1]);
            }
        }
        // the picture is tinted with the text colour, and the source image is left as it was
        WatermarkConfig.Builder tinted = builder(image, 6);
        tinted.overlay = square(40);
        // Position 6 lands in the centre cell, and (150, 140) lies inside the 40 px mark there;
        // the red square reads as blue.
        assertEquals(Color.BLUE, renderer.render(new WatermarkConfig(tinted)).getPixel(150, 140));
        assertEquals(Color.WHITE, image.getPixel(150, 140));
    }

    @Test
    public void position10PlacesByOffsetsWithTheTextBackground() {
        WatermarkConfig.Builder picture = builder(base(100), 10);
        picture.overlay = square(10);
        picture.offsetX = 50;
        picture.offsetY = 20;
        Bitmap out = renderer.render(new WatermarkConfig(picture));
        // A 10 px mark at offsets (50, 20) covers x 50-59 and y 20-29: (55, 25) is inside, (45,
        // 25) lies left of it and (55, 35) below it.
        assertEquals(Color.BLUE, out.getPixel(55, 25));
        assertEquals(Color.WHITE, out.getPixel(45, 25));
        assertEquals(Color.WHITE, out.getPixel(55, 35));

        WatermarkConfig.Builder text = builder(base(200), 10);
        text.text = "MM";
        text.offsetX = 60;
        text.offsetY = 100;
        text.backgroundColor = Color.GREEN;
        out = renderer.render(new WatermarkConfig(text));
        // The green background reaches (55, 95), 5 px left of and above the offset point, but not
        // (40, 95).
        assertEquals(Color.GREEN, out.getPixel(55, 95));
        assertEquals(Color.WHITE, out.getPixel(40, 95));
    }

    @Test
    public void position11TilesTheMarkAtItsOpacityOnce() {
        WatermarkConfig.Builder picture = builder(base(100), 11);
        picture.overlay = square(10);
        Bitmap out = renderer.render(new WatermarkConfig(picture));
        // A single 10 px mark would cover only one spot; blue at all four corners and at the
        // centre of the 100 px image shows the mark repeated across it.
        for (int[] p : new int[][] {{2, 2}, {97, 2}, {2, 97}, {97, 97}, {50, 50}}) {
            assertEquals(Color.BLUE, out.getPixel(p[0], p[1]));
        }

        WatermarkConfig.Builder text = builder(base(200), 11);
        text.text = "MM";
        text.textColor = Color.RED;
        text.alpha = 128;
        out = renderer.render(new WatermarkConfig(text));
        int minGreen = 255;
        boolean[] quarters = new boolean[4];
        for (int y = 0; y < 200; y++) {
            for (int x = 0; x < 200; x++) {
                int green = Color.green(out.getPixel(x, y));
                minGreen = Math.min(minGreen, green);
                if (green < 200) {
                    // Indexes the 100 px quarters of the 200 px image row by row; for example
                    // (150, 30) gives 0 * 2 + 1 = 1, the top right. A green value under 200 counts
                    // as marked.
                    quarters[(y / 100) * 2 + x / 100] = true;
                }
            }
        }
        // a fully covered pixel is red at alpha 128 over white, not at 128 * 128 / 255
        assertEquals(127, minGreen, 6);
        for (boolean q : quarters) {
            assertTrue(q);
        }
    }

    @Test
    public void alphaOutOfRangeKeepsTheColoursOwnAlpha() {
        int[] alphas = {300, -1, 128};
        // 300 and -1 fall outside 0-255, so the mark stays opaque blue; 128 mixes blue half into
        // white, giving red and green 255 - 128 = 127 and blue 255.
        int[] expected = {Color.BLUE, Color.BLUE, Color.rgb(127, 127, 255)};
        for (int i = 0; i < alphas.length; i++) {
            WatermarkConfig.Builder picture = builder(base(100), 10);
            picture.overlay = square(10);
            picture.alpha = alphas[i];
            // Offsets are left unset, and the check relies on that placing the 10 px mark over (5,
            // 5).
            int pixel = renderer.render(new WatermarkConfig(picture)).getPixel(5, 5);
            assertEquals("alpha " + alphas[i], Color.red(expected[i]), Color.red(pixel), 2);
            assertEquals("alpha " + alphas[i], Color.blue(expected[i]), Color.blue(pixel), 2);
        }
    }

    @Test
    public void noBaseImageGivesNull() {
        WatermarkConfig.Builder text = builder(null, 6);
        text.text = "MM";
        // Without a base image render returns null, even though text is set.
        assertNull(renderer.render(new WatermarkConfig(text)));
    }
}
