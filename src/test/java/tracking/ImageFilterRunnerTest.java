/*
 * Runs ImageFilterRunner.run with three filter names on a 4 by 4 bitmap of (200, 40, 40).
 * Grayscale must give equal channels, Invert must give 255 minus each channel, and None must
 * change nothing. The source bitmap must be left unchanged after all three runs.
 */
package tracking;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.Color;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = android.app.Application.class)
public class ImageFilterRunnerTest {
    @Test
    public void filtersChangeTheImageAndLeaveTheSource() {
        Bitmap source = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        source.eraseColor(Color.rgb(200, 40, 40));
        ImageFilterRunner runner = new ImageFilterRunner();

        int gray = runner.run(source, "Grayscale").getPixel(1, 1);
        assertEquals(Color.red(gray), Color.green(gray));
        assertEquals(Color.green(gray), Color.blue(gray));
        // Inverting gives 255 - 200 = 55 for red and 255 - 40 = 215 for green and blue.
        assertEquals(Color.rgb(55, 215, 215), runner.run(source, "Invert").getPixel(1, 1));
        assertEquals(Color.rgb(200, 40, 40), runner.run(source, "None").getPixel(1, 1));
        assertEquals(Color.rgb(200, 40, 40), source.getPixel(1, 1));
    }
}
