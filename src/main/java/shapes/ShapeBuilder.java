/*
 * Holds the pen settings that a canvas reads for its next strokes: colour, width, opacity, shape
 * mode and the dotted, neon and glow effects.
 */
package shapes;

import android.graphics.Color;

/**
 * The pen a BrushEraserCanvas draws its next strokes with. mode 1 is freehand; 2 line, 3 arrow,
 * 4 rectangle, 5 oval, 6 triangle and 7 diamond are dragged from corner to corner. Neon and glow
 * strokes are drawn with an extra stroke (a light core, a halo), kept on the canvas's extraStrokes.
 */
public class ShapeBuilder {
    public int color = Color.BLACK;
    public float strokeWidth = 10f;
    /** Alpha of the strokes, 0-255. */
    public int opacity = 255;
    public int mode = 1;
    public int glowColor = Color.YELLOW;
    public boolean dotted;
    public boolean neon;
    public boolean glow;
    /**
     * This flag stays true while either effect is on, as long as neon and glow are set only
     * through their setters.
     */
    public boolean drawsExtraStroke;

    /**
     * Each setter recomputes the shared flag from both effects, so turning one off keeps the flag
     * set while the other is still on.
     */
    public void setNeon(boolean neon) {
        this.neon = neon;
        drawsExtraStroke = this.neon || glow;
    }

    public void setGlow(boolean glow) {
        this.glow = glow;
        drawsExtraStroke = neon || this.glow;
    }
}
