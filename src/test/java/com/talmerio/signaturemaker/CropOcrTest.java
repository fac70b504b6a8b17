package com.talmerio.signaturemaker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.net.Uri;
import android.util.SparseArray;

import org.robolectric.RuntimeEnvironment;

import com.google.android.gms.internal.vision.m_2;
import com.google.android.gms.internal.vision.n_2;
import com.google.android.gms.vision.Frame;
import com.google.android.gms.vision.text.TextBlock;
import com.google.android.gms.vision.text.TextRecognizer;
import com.yalantis.ucrop.UCropActivity;

import java.io.File;
import java.io.FileOutputStream;

import me.pqpo.smartcropperlib.SmartCropper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import static org.robolectric.Shadows.shadowOf;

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
        Point[] quad = {new Point(40, 20), new Point(180, 40), new Point(160, 180), new Point(20, 150)};
        Path path = new Path();
        path.moveTo(quad[0].x, quad[0].y);
        for (int i = 1; i < 4; i++) path.lineTo(quad[i].x, quad[i].y);
        path.close();
        Paint red = new Paint();
        red.setColor(Color.RED);
        canvas.drawPath(path, red);

        Bitmap out = SmartCropper.crop(page, quad);

        assertEquals(142, out.getWidth());
        assertEquals(136, out.getHeight());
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
        TextRecognizer recognizer = new TextRecognizer(new n_2(context, new m_2()));
        Frame frame = new Frame();
        frame.b = bitmap;

        SparseArray<TextBlock> blocks = recognizer.detect(frame);

        assertEquals(1, blocks.size());
        assertEquals("SIGN 42", blocks.valueAt(0).a());
    }

    @Test
    public void recognizerWithoutTesseractIsNotOperational() {
        System.setProperty("vision.tesseract", "/nonexistent/tesseract");
        try {
            assertNull(new n_2(context, new m_2()).b());
        } finally {
            System.clearProperty("vision.tesseract");
        }
    }

    @Test
    public void uCropWritesTheOutputAtTheAskedSize() throws Exception {
        Bitmap photo = Bitmap.createBitmap(400, 200, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.BLUE);
        File in = new File(context.getCacheDir(), "in.png");
        try (FileOutputStream os = new FileOutputStream(in)) {
            photo.compress(Bitmap.CompressFormat.PNG, 100, os);
        }
        File out = new File(context.getCacheDir(), "out.png");
        Intent intent = new Intent(context, UCropActivity.class)
                .putExtra("com.yalantis.ucrop.InputUri", Uri.fromFile(in))
                .putExtra("com.yalantis.ucrop.OutputUri", Uri.fromFile(out))
                .putExtra("com.yalantis.ucrop.AspectRatioX", 1f)
                .putExtra("com.yalantis.ucrop.AspectRatioY", 1f)
                .putExtra("com.yalantis.ucrop.MaxSizeX", 112)
                .putExtra("com.yalantis.ucrop.MaxSizeY", 112)
                .putExtra("com.yalantis.ucrop.CompressionFormatName", "PNG");

        UCropActivity activity = Robolectric.buildActivity(UCropActivity.class, intent).create().get();

        ShadowActivity shadow = shadowOf(activity);
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        assertEquals(Uri.fromFile(out), shadow.getResultIntent().getParcelableExtra("com.yalantis.ucrop.OutputUri"));
        Bitmap written = BitmapFactory.decodeFile(out.getPath());
        assertEquals(112, written.getWidth());
        assertEquals(112, written.getHeight());
        assertEquals(Color.BLUE, written.getPixel(56, 56));
    }
}
