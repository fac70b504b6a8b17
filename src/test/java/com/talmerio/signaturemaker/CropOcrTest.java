/*
 * Exercises two image helpers outside the app's screens: SmartCropper's perspective crop, and text
 * recognition through TextRecognizer on top of NativeTextRecognizer. The plain Application in the
 * config means the app's own Application class is not created. Native graphics mode makes drawing
 * on bitmaps produce real pixels for the crop and the recognizer to read.
 */
package com.talmerio.signaturemaker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.util.SparseArray;

import org.robolectric.RuntimeEnvironment;

import com.google.android.gms.internal.vision.TextRecognizerOptions;
import com.google.android.gms.internal.vision.NativeTextRecognizer;
import com.google.android.gms.vision.Frame;
import com.google.android.gms.vision.text.TextBlock;
import com.google.android.gms.vision.text.TextRecognizer;


import me.pqpo.smartcropperlib.SmartCropper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = android.app.Application.class)
public class CropOcrTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void skewedQuadIsCroppedToAnUprightRectangle() {
        Bitmap page = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(page);
        canvas.drawColor(Color.WHITE);
        // A skewed quadrilateral, clockwise from the top-left. It is filled red on white, so any
        // crop pixel taken from outside it would be white.
        Point[] quad = {new Point(40, 20), new Point(180, 40), new Point(160, 180), new Point(20, 150)};
        Path path = new Path();
        path.moveTo(quad[0].x, quad[0].y);
        for (int i = 1; i < 4; i++) path.lineTo(quad[i].x, quad[i].y);
        path.close();
        Paint red = new Paint();
        red.setColor(Color.RED);
        canvas.drawPath(path, red);

        Bitmap out = SmartCropper.crop(page, quad);

        // These sizes equal the truncated averages of opposite edge lengths. Top 141.4 and bottom
        // 143.2 average 142.3, and left 131.5 and right 141.4 average 136.5.
        assertEquals(142, out.getWidth());
        assertEquals(136, out.getHeight());
        // The corners, sampled 3 pixels inside the border, and the centre must all be pure red.
        for (int[] p : new int[][]{{3, 3}, {out.getWidth() - 4, 3}, {3, out.getHeight() - 4}, {out.getWidth() - 4, out.getHeight() - 4}, {out.getWidth() / 2, out.getHeight() / 2}}) {
            assertEquals(Color.RED, out.getPixel(p[0], p[1]));
        }
    }

    @Test
    public void recognizerReadsDrawnText() {
        Bitmap bitmap = Bitmap.createBitmap(480, 160, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextSize(64);
        canvas.drawText("SIGN 42", 40, 100, paint);
        // The recognizer wraps a NativeTextRecognizer built with default options.
        TextRecognizer recognizer = new TextRecognizer(new NativeTextRecognizer(context, new TextRecognizerOptions()));
        Frame frame = new Frame();
        frame.bitmap = bitmap;

        SparseArray<TextBlock> blocks = recognizer.detect(frame);

        // The drawn line must come back as a single block with the exact text, space included.
        assertEquals(1, blocks.size());
        assertEquals("SIGN 42", blocks.valueAt(0).getValue());
    }

    @Test
    public void recognizerWithoutTesseractIsNotOperational() {
        // Points vision.tesseract at a path that does not exist, so operationalCommand is expected
        // to find nothing and return null.
        System.setProperty("vision.tesseract", "/nonexistent/tesseract");
        try {
            assertNull(new NativeTextRecognizer(context, new TextRecognizerOptions()).operationalCommand());
        } finally {
            System.clearProperty("vision.tesseract");
        }
    }
}
