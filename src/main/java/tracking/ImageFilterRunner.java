/*
 * Applies one of the named colour filters by drawing the source bitmap through a colour matrix
 * into a new ARGB_8888 bitmap of the same size, leaving the source unchanged. The output channels
 * are clamped to 0–255.
 */
package tracking;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;

/**
 * Runs the image filters of the filter lists: run(bitmap, name) draws the bitmap through the
 * named filter's colour matrix into a new bitmap. FILTERS lists the names; "None" is a plain copy.
 */
public class ImageFilterRunner {
    public static final String[] FILTERS = {"None", "Grayscale", "Sepia", "Invert", "Bright", "Contrast", "BlackWhite", "Warm", "Cool"};

    public Bitmap run(Bitmap source, String name) {
        Bitmap result = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        // Bitmap filtering is enabled on the paint; since the source is drawn at its own size, the
        // matrix is what changes the colours.
        Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
        ColorMatrix matrix = matrix(name);
        // A null matrix means no filter is set, so the bitmap is copied unchanged.
        if (matrix != null) {
            paint.setColorFilter(new ColorMatrixColorFilter(matrix));
        }
        new Canvas(result).drawBitmap(source, 0, 0, paint);
        return result;
    }

    private static ColorMatrix matrix(String name) {
        ColorMatrix matrix = new ColorMatrix();
        // A null name is read as "None", which falls to the default case and gets no matrix, just
        // like any name not listed.
        switch (name == null ? "None" : name) {
            case "Grayscale":
                matrix.setSaturation(0);
                return matrix;
            case "Sepia":
                matrix.setSaturation(0);
                ColorMatrix tint = new ColorMatrix();
                tint.setScale(1f, 0.95f, 0.82f, 1f);
                // postConcat applies the tint after desaturation, so a grey of 200 becomes (200,
                // 190, 164).
                matrix.postConcat(tint);
                return matrix;
            case "Invert":
                // Each channel becomes 255 minus itself, so 0 becomes 255 and 200 becomes 55,
                // while alpha is kept.
                return new ColorMatrix(new float[]{-1, 0, 0, 0, 255, 0, -1, 0, 0, 255, 0, 0, -1, 0, 255, 0, 0, 0, 1, 0});
            case "Bright":
                // Adding 40 to each channel turns 100 into 140 and pushes 230 or more to 255.
                return shifted(1f, 40);
            case "Contrast":
                // Scaling by 1.5 and subtracting 64 keeps 128 fixed, turns 200 into 236 and turns
                // 40 into -4, which clamps to 0.
                return shifted(1.5f, -64);
            case "BlackWhite":
                matrix.setSaturation(0);
                // After desaturation, each grey is scaled by 3 and 256 is subtracted; 85 becomes
                // -1 and clamps to 0, 128 stays 128, and 171 becomes 257 and clamps to 255,
                // leaving a narrow grey band.
                matrix.postConcat(shifted(3f, -256));
                return matrix;
            case "Warm":
                // This raises red by 10 percent and cuts blue by 15 percent.
                matrix.setScale(1.1f, 1f, 0.85f, 1f);
                return matrix;
            case "Cool":
                // This mirrors Warm, cutting red by 15 percent and raising blue by 10 percent.
                matrix.setScale(0.85f, 1f, 1.1f, 1f);
                return matrix;
            default:
                return null;
        }
    }

    /** Scales each colour channel and adds offset. */
    private static ColorMatrix shifted(float scale, float offset) {
        // Alpha passes through unchanged because its row keeps only the alpha input at a weight of
        // 1.
        return new ColorMatrix(new float[]{scale, 0, 0, 0, offset, 0, scale, 0, 0, offset, 0, 0, scale, 0, offset, 0, 0, 0, 1, 0});
    }
}
