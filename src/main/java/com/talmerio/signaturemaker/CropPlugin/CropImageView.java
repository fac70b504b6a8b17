package com.talmerio.signaturemaker.CropPlugin;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Shows an image fitted in the view with a crop frame whose corners can be dragged. The frame is
 * kept in the coordinates of the rotated image, so the crop does not depend on the view's size.
 */
public class CropImageView extends View {
    public static final int ROTATE_RIGHT = 1, ROTATE_LEFT = 4;

    /** Size of the cropped result; 0 keeps the cropped size, one of them 0 keeps the aspect ratio. */
    public int outputWidth, outputHeight;
    public final ExecutorService executor = Executors.newSingleThreadExecutor();

    private Bitmap source;
    private int rotation;
    private final RectF frame = new RectF();
    private int dragging = -1;
    private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint shadePaint = new Paint();

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        framePaint.setColor(Color.WHITE);
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setStrokeWidth(4);
        shadePaint.setColor(0x99000000);
    }

    public void setImageBitmap(Bitmap bitmap) {
        source = bitmap;
        rotation = 0;
        resetFrame();
    }

    public void rotate(int direction) {
        rotation = (rotation + (direction == ROTATE_LEFT ? 270 : 90)) % 360;
        resetFrame();
    }

    /** The frame's part of the rotated image, scaled to the output size. */
    public Bitmap getCroppedBitmap() {
        if (source == null) throw new IllegalStateException("No image to crop");
        Matrix rotate = new Matrix();
        rotate.setRotate(rotation);
        Bitmap rotated = Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), rotate, true);
        int w = Math.max(1, Math.round(frame.width())), h = Math.max(1, Math.round(frame.height()));
        Bitmap cropped = Bitmap.createBitmap(rotated, Math.round(frame.left), Math.round(frame.top),
                Math.min(w, rotated.getWidth() - Math.round(frame.left)), Math.min(h, rotated.getHeight() - Math.round(frame.top)));
        int ow = outputWidth, oh = outputHeight;
        if (ow <= 0 && oh <= 0) return cropped;
        if (ow <= 0) ow = Math.max(1, oh * cropped.getWidth() / cropped.getHeight());
        if (oh <= 0) oh = Math.max(1, ow * cropped.getHeight() / cropped.getWidth());
        return Bitmap.createScaledBitmap(cropped, ow, oh, true);
    }

    private int imageWidth() {
        return rotation % 180 == 0 ? source.getWidth() : source.getHeight();
    }

    private int imageHeight() {
        return rotation % 180 == 0 ? source.getHeight() : source.getWidth();
    }

    private void resetFrame() {
        if (source != null) frame.set(0, 0, imageWidth(), imageHeight());
        invalidate();
    }

    /** Maps the rotated image into the view, fitted and centred. */
    private Matrix imageToView() {
        Matrix m = new Matrix();
        m.setRectToRect(new RectF(0, 0, imageWidth(), imageHeight()),
                new RectF(0, 0, getWidth(), getHeight()), Matrix.ScaleToFit.CENTER);
        return m;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (source == null) return;
        Matrix m = new Matrix();
        m.setRotate(rotation);
        RectF bounds = new RectF(0, 0, source.getWidth(), source.getHeight());
        m.mapRect(bounds);
        m.postTranslate(-bounds.left, -bounds.top);
        m.postConcat(imageToView());
        canvas.drawBitmap(source, m, null);
        RectF f = new RectF();
        imageToView().mapRect(f, frame);
        canvas.drawRect(0, 0, getWidth(), f.top, shadePaint);
        canvas.drawRect(0, f.bottom, getWidth(), getHeight(), shadePaint);
        canvas.drawRect(0, f.top, f.left, f.bottom, shadePaint);
        canvas.drawRect(f.right, f.top, getWidth(), f.bottom, shadePaint);
        canvas.drawRect(f, framePaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (source == null) return false;
        Matrix inverse = new Matrix();
        imageToView().invert(inverse);
        float[] p = {event.getX(), event.getY()};
        inverse.mapPoints(p);
        float x = Math.max(0, Math.min(imageWidth(), p[0])), y = Math.max(0, Math.min(imageHeight(), p[1]));
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            float[] corners = {frame.left, frame.top, frame.right, frame.top, frame.right, frame.bottom, frame.left, frame.bottom};
            dragging = -1;
            float best = Float.MAX_VALUE;
            for (int i = 0; i < 4; i++) {
                float d = (float) Math.hypot(corners[2 * i] - x, corners[2 * i + 1] - y);
                if (d < best) { best = d; dragging = i; }
            }
        } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE && dragging >= 0) {
            float min = 16;
            if (dragging == 0 || dragging == 3) frame.left = Math.min(x, frame.right - min);
            else frame.right = Math.max(x, frame.left + min);
            if (dragging < 2) frame.top = Math.min(y, frame.bottom - min);
            else frame.bottom = Math.max(y, frame.top + min);
            invalidate();
        }
        return true;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        executor.shutdown();
    }
}
