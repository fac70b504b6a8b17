/*
 * Draws each frame in two passes over the view's own TextPaint: first the text layout in stroke
 * style with the outline colour and width, then the normal super.onDraw pass. The paint is put
 * back to fill style, width 0 and its earlier colour between the passes. setStroke stores the
 * outline and requests a redraw. Until it is called, or whenever the width is 0 or less, only the
 * normal pass runs.
 */
package com.talmerio.signaturemaker.EditorPlugin;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.Layout;
import android.text.TextPaint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A text view that can draw an outline (stroke) of its own colour and width around the glyphs,
 * under the normal fill. Shadow, neon and glow looks come from the text shadow layer on top.
 */
public class MagicZTextView extends AppCompatTextView {
    private Integer strokeColor;
    private float strokeWidth;

    public MagicZTextView(Context context) {
        super(context);
    }

    public MagicZTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setStroke(int color, float width) {
        strokeColor = color;
        strokeWidth = width;
        invalidate();
    }

    public float getStrokeWidth() {
        return strokeWidth;
    }

    /** Null until a stroke is set. */
    public Integer getStrokeColor() {
        return strokeColor;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Layout layout = getLayout();
        // getLayout is null before the text has been measured, so the outline pass is skipped
        // then.
        if (strokeColor != null && strokeWidth > 0 && layout != null) {
            // getPaint is the same paint the normal pass uses, which is why its style, width and
            // colour are changed only for the outline and put back before super.onDraw.
            TextPaint paint = getPaint();
            int fillColor = paint.getColor();
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeJoin(Paint.Join.ROUND);
            paint.setStrokeWidth(strokeWidth);
            paint.setColor(strokeColor);
            canvas.save();
            // The layout draws from its own origin, so the canvas is shifted by the total padding
            // to line the outline up with the glyphs drawn by super.onDraw.
            canvas.translate(getTotalPaddingLeft(), getTotalPaddingTop());
            layout.draw(canvas);
            canvas.restore();
            // Putting back fill style, width 0 and the saved colour lets super.onDraw fill the
            // glyphs on top of the outline.
            paint.setStyle(Paint.Style.FILL);
            paint.setStrokeWidth(0);
            paint.setColor(fillColor);
        }
        super.onDraw(canvas);
    }
}
