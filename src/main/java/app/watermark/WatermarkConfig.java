/*
 * Holds the settings for a single watermark as final fields, copied one by one from a mutable
 * Builder. The renderer then reads them. Builder defaults give a text size of 40, black text,
 * position 6 and full alpha. A zero background color and zero rotation leave out the box and the
 * rotation when rendering.
 */
package app.watermark;

import android.graphics.Bitmap;
import android.graphics.Color;

public final class WatermarkConfig {
    public final Bitmap image;
    public final int textSize;
    public final int textColor;
    public final int backgroundColor;
    public final String fontPath;
    public final int position;
    public final String text;
    public final Bitmap overlay;
    public final int alpha;
    public final int offsetX;
    public final int offsetY;
    public final float rotation;

    /**
     * The builder's fields are copied as they stand, so later changes to the builder do not affect
     * this config.
     */
    public WatermarkConfig(Builder builder) {
        this.image = builder.image;
        this.textSize = builder.textSize;
        this.textColor = builder.textColor;
        this.backgroundColor = builder.backgroundColor;
        this.fontPath = builder.fontPath;
        this.position = builder.position;
        this.text = builder.text;
        this.overlay = builder.overlay;
        this.alpha = builder.alpha;
        this.rotation = builder.rotation;
        this.offsetX = builder.offsetX;
        this.offsetY = builder.offsetY;
    }

    public static final class Builder {
        public Bitmap image;
        public String text;
        public Bitmap overlay;
        public String fontPath;
        public int textSize = 40;
        public int textColor = Color.BLACK;
        public int backgroundColor;
        /**
         * In the renderer, position 10 places the mark only by its offsets and position 11 tiles
         * it over the whole image; other codes are handed to p.gravityPosition.
         */
        public int position = 6;
        public int offsetX;
        public int offsetY;
        /**
         * The renderer applies alpha only when it lies between 0 and 255; any other value leaves
         * the alpha that comes from textColor.
         */
        public int alpha = 255;
        public float rotation;

    }
}
