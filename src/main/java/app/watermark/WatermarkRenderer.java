/*
 * Draws a watermark onto a same-sized copy of the config's image and returns the copy, leaving the
 * source bitmap unchanged. When text is non-empty the text is drawn; only when it is empty is the
 * overlay bitmap used, tinted with the text color. Placement comes from the position code plus the
 * offsets, and an optional rotation turns the canvas before drawing. With neither text nor
 * overlay, the copy is returned without a mark.
 */
package app.watermark;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Rect;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.Pair;

import androidx.lifecycle.p;

import com.talmerio.signaturemaker.MainActivity;

public final class WatermarkRenderer {
	
    public final Context context;

    public WatermarkRenderer(MainActivity context) {
        this.context = context;
    }

    public final Bitmap render(WatermarkConfig config) {
        if (config == null) {
            throw new IllegalArgumentException("The config passed to this method should neverbe null");
        }
        Bitmap source = config.image;
        if (source == null) {
            source = BitmapFactory.decodeResource(context.getResources(), 0);
        }
        // If no source bitmap is available, null is returned instead of a bitmap.
        if (source == null) {
            return source;
        }
        int width = source.getWidth();
        int height = source.getHeight();
        Bitmap bitmap = Bitmap.createBitmap(width, height, source.getConfig());
        Canvas canvas = new Canvas(bitmap);
        // The source is drawn first so the mark lands on top of it.
        canvas.drawBitmap(source, 0.0f, 0.0f, null);
        String text = config.text;
        boolean empty = TextUtils.isEmpty(text);
        int alpha = config.alpha;
        int textColor = config.textColor;
        float rotation = config.rotation;
        int offsetY = config.offsetY;
        int offsetX = config.offsetX;
        int position = config.position;
        if (!empty) {
            Rect rect = new Rect();
            Paint paint = new Paint();
            paint.setAntiAlias(true);
            paint.setUnderlineText(false);
            paint.setTextSize(config.textSize);
            String fontPath = config.fontPath;
            if (!TextUtils.isEmpty(fontPath)) {
                paint.setTypeface(Typeface.createFromAsset(context.getAssets(), fontPath));
            }
            // getTextBounds gives the ink box, which is used for the height and for the rotation
            // centre. measureText gives the advance width, which sizes the background box and the
            // tile.
            paint.getTextBounds(text, 0, text.length(), rect);
            int textWidth = rect.width();
            float textAdvance = paint.measureText(text);
            int textHeight = rect.height();
            int posX;
            int posY;
            // position 10 places the mark only by its offsets
            if (position != 10) {
                // p.gravityPosition turns the position code and both sizes into a point, used here as the text
                // baseline.
                Pair pair = p.gravityPosition(position, width, height, textWidth, textHeight);
                posX = (Integer) pair.first;
                posY = (Integer) pair.second;
            } else {
                posY = 0;
                posX = 0;
            }
            // Offsets are added after positioning; for example, position 10 with offsets 20 and 30
            // puts the baseline start at (20, 30).
            int drawX = offsetX + posX;
            int drawY = posY + offsetY;
            if (rotation != 0.0f) {
                // The rotation turns the whole canvas, so everything drawn after this point,
                // including the background box and the tiled fill, is rotated.
                canvas.rotate(rotation, rect.exactCenterX() + drawX, drawY - rect.exactCenterY());
            }
            paint.setColor(textColor);
            if (alpha >= 0 && alpha <= 255) {
                paint.setAlpha(alpha);
            }
            // position 11 tiles the mark over the whole image
            if (position != 11) {
                int bgColor = config.backgroundColor;
                if (bgColor != 0) {
                    Paint bgPaint = new Paint();
                    bgPaint.setColor(bgColor);
                    // The box has 10 px of padding on each side and spans from the top of the text
                    // to the descent below the baseline; for example, drawX 100 with an advance of
                    // 80 gives left 90 and right 190.
                    canvas.drawRect(drawX - 10, drawY - rect.height() - paint.getFontMetrics().descent - 10.0f, drawX + textAdvance + 0.0f + 10.0f, drawY + 0.0f + paint.getFontMetrics().descent + 10.0f, bgPaint);
                }
                canvas.drawText(text, drawX, drawY, paint);
            } else {
                // The tile is the advance width by the ink height, with text drawn on its bottom
                // edge, so tiles repeat without gaps between them.
                Bitmap patternBitmap = Bitmap.createBitmap((int) textAdvance, textHeight, Bitmap.Config.ARGB_8888);
                new Canvas(patternBitmap).drawText(text, 0.0f, textHeight, paint);
                // The tile already carries the alpha, so it is drawn opaque to apply the alpha once.
                paint.setAlpha(255);
                paint.setShader(new BitmapShader(patternBitmap, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT));
                canvas.drawRect(canvas.getClipBounds(), paint);
            }
        } else {
            Bitmap overlay = config.overlay;
            if (overlay != null) {
                Paint paint = new Paint();
                paint.setAntiAlias(true);
                int posX = 0;
                paint.setUnderlineText(false);
                // SRC_IN recolors every visible pixel of the overlay to textColor while keeping
                // the overlay's own transparency as its shape.
                paint.setColorFilter(new PorterDuffColorFilter(textColor, PorterDuff.Mode.SRC_IN));
                if (alpha >= 0 && alpha <= 255) {
                    paint.setAlpha(alpha);
                }
                int posY;
                if (position != 10) {
                    Pair pair = p.gravityPosition(position, width, height, overlay.getWidth(), overlay.getHeight());
                    posX = (Integer) pair.first;
                    // The point from p.gravityPosition is treated as a bottom edge, so the overlay height is
                    // taken off to get its top.
                    posY = (Integer) pair.second - overlay.getHeight();
                } else {
                    posY = 0;
                }
                int overlayX = posX + offsetX;
                int overlayY = posY + offsetY;
                if (rotation != 0.0f) {
                    // The overlay turns about its own centre, e.g. a 40x40 overlay at (50, 260)
                    // turns about (70, 280).
                    canvas.rotate(rotation, overlay.getWidth() / 2.0f + overlayX, overlay.getHeight() / 2.0f + overlayY);
                }
                if (position != 11) {
                    canvas.drawBitmap(overlay, overlayX, overlayY, paint);
                } else {
                    // The shader tiles from the canvas origin, so in this mode the computed
                    // position and offsets do not move the pattern.
                    paint.setShader(new BitmapShader(overlay, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT));
                    canvas.drawRect(canvas.getClipBounds(), paint);
                }
            }
        }
        return bitmap;
    }
}
