/*
 * Gives the marker's stroke width, which stays the same whatever the speed.
 */
package marker;

import drawingsettings.StrokeSettings;

/**
 * The marker: one width for the whole stroke, twice the thinnest.
 */
public class PenBrush {
    /** Width in pixels of a segment of length distance (pixels moved since the last point). */
    public float width(StrokeSettings settings, float distance) {
        // The distance is ignored, and the width never goes below one pixel.
        return Math.max(1, settings.doubledMinWidth);
    }
}
