/*
 * Holds the ink's minimum and maximum widths in pixels, starting at 1 and 2, along with the screen
 * density taken from the display metrics.
 */
package drawingsettings;

import android.util.DisplayMetrics;

/**
 * Ink widths in pixels and the screen they were worked out for.
 */
public class StrokeSettings {
    public final Screen screen;
    public int minWidth = 1;
    public int maxWidth = 2;
    public int doubledMinWidth = 2;

    public StrokeSettings(DisplayMetrics metrics) {
        this.screen = new Screen(metrics.densityDpi);
    }

    public static class Screen {
        public final float dpi;

        public Screen(float dpi) {
            this.dpi = dpi;
        }
    }
}
