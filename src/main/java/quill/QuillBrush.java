/*
 * Makes the quill's width depend on speed, moving linearly from maxWidth at rest to minWidth at 40
 * pixels a sample.
 */
package quill;

import drawingsettings.StrokeSettings;
import marker.PenBrush;

/**
 * The quill: slow segments are drawn at the widest width, fast ones (40 px a sample and more)
 * at the thinnest.
 */
public class QuillBrush extends PenBrush {
    @Override
    public float width(StrokeSettings settings, float distance) {
        // With minWidth 4 and maxWidth 12, a distance of 20 gives a speed of 0.5 and a width of 8,
        // while 40 or more gives 4; the result never drops below one pixel.
        float speed = Math.min(1f, distance / 40f);
        return Math.max(1f, settings.maxWidth - (settings.maxWidth - settings.minWidth) * speed);
    }
}
