/*
 * Displays a bitmap turned in quarter steps and scaled to fit the view, with a shaded surround and
 * a white rectangle the user resizes by dragging its nearest corner. The frame is stored in pixels
 * of the rotated image. imageToView maps it onto the screen for drawing, and the inverse of the
 * same matrix maps touches back, so onDraw and onTouchEvent always agree. setImageBitmap and
 * rotate both reset the frame to the whole image. getCroppedBitmap rotates the source again and
 * cuts out the frame's pixels.
 */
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
    /**
     * ROTATE_LEFT adds a 270-degree step; any other value passed to rotate, including
     * ROTATE_RIGHT, adds 90 degrees.
     */
    public static final int ROTATE_RIGHT = 1, ROTATE_LEFT = 4;

    /** Size of the cropped result; 0 keeps the cropped size, one of them 0 keeps the aspect ratio. */
    public int outputWidth, outputHeight;
    /**
     * A single worker thread, shut down in onDetachedFromWindow; tasks submitted after that are
     * rejected by the executor.
     */
    public final ExecutorService executor = Executors.newSingleThreadExecutor();

    private Bitmap source;
    /**
     * Starts at 0 and only changes through rotate, so it always holds 0, 90, 180 or 270.
     */
    private int rotation;
    /**
     * Kept within 0..imageWidth() by 0..imageHeight(): it is reset to the full image and every
     * drag is clamped to those bounds.
     */
    private final RectF frame = new RectF();
    /**
     * -1 means no corner is held; 0 to 3 follow the corner order built on ACTION_DOWN: top-left,
     * top-right, bottom-right, bottom-left.
     */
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
        // Example: a left turn from 90 gives (90 + 270) % 360 = 0, and a right turn from 270 gives
        // 0 as well.
        rotation = (rotation + (direction == ROTATE_LEFT ? 270 : 90)) % 360;
        resetFrame();
    }

    /** The frame's part of the rotated image, scaled to the output size. */
    public Bitmap getCroppedBitmap() {
        if (source == null) throw new IllegalStateException("No image to crop");
        Matrix rotate = new Matrix();
        rotate.setRotate(rotation);
        // At 90 or 270 degrees the rotated bitmap has width and height swapped, which matches
        // imageWidth and imageHeight, so the frame's coordinates index it directly.
        Bitmap rotated = Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), rotate, true);
        // Rounding can shrink a thin frame to 0, so each side is at least 1. The min() calls below
        // keep the cut inside the rotated bitmap, e.g. left 99.6 on a 100-pixel width rounds to
        // 100 and leaves 0 pixels.
        int frameWidth = Math.max(1, Math.round(frame.width())), frameHeight = Math.max(1, Math.round(frame.height()));
        Bitmap cropped = Bitmap.createBitmap(rotated, Math.round(frame.left), Math.round(frame.top),
                Math.min(frameWidth, rotated.getWidth() - Math.round(frame.left)), Math.min(frameHeight, rotated.getHeight() - Math.round(frame.top)));
        int width = outputWidth, height = outputHeight;
        if (width <= 0 && height <= 0) return cropped;
        // Integer arithmetic: for a 300 x 200 crop with only outputHeight 100 set, width = 100 *
        // 300 / 200 = 150.
        if (width <= 0) width = Math.max(1, height * cropped.getWidth() / cropped.getHeight());
        if (height <= 0) height = Math.max(1, width * cropped.getHeight() / cropped.getWidth());
        return Bitmap.createScaledBitmap(cropped, width, height, true);
    }

    private int imageWidth() {
        return rotation % 180 == 0 ? source.getWidth() : source.getHeight();
    }

    private int imageHeight() {
        return rotation % 180 == 0 ? source.getHeight() : source.getWidth();
    }

    private void resetFrame() {
        // With no image only a redraw is requested, and the frame keeps its old values.
        if (source != null) frame.set(0, 0, imageWidth(), imageHeight());
        invalidate();
    }

    /** Maps the rotated image into the view, fitted and centred. */
    private Matrix imageToView() {
        Matrix matrix = new Matrix();
        matrix.setRectToRect(new RectF(0, 0, imageWidth(), imageHeight()),
                new RectF(0, 0, getWidth(), getHeight()), Matrix.ScaleToFit.CENTER);
        return matrix;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (source == null) return;
        Matrix matrix = new Matrix();
        matrix.setRotate(rotation);
        RectF bounds = new RectF(0, 0, source.getWidth(), source.getHeight());
        matrix.mapRect(bounds);
        // Rotating about the origin moves the image into negative coordinates; at 90 degrees, for
        // example, x spans [-height, 0]. Shifting by the mapped bounds puts the corner back at
        // 0,0, the same rectangle imageToView fits into the view.
        matrix.postTranslate(-bounds.left, -bounds.top);
        matrix.postConcat(imageToView());
        canvas.drawBitmap(source, matrix, null);
        RectF viewFrame = new RectF();
        imageToView().mapRect(viewFrame, frame);
        // The top and bottom bands span the full width, while the side bands cover only the
        // frame's height, so no area is shaded twice.
        canvas.drawRect(0, 0, getWidth(), viewFrame.top, shadePaint);
        canvas.drawRect(0, viewFrame.bottom, getWidth(), getHeight(), shadePaint);
        canvas.drawRect(0, viewFrame.top, viewFrame.left, viewFrame.bottom, shadePaint);
        canvas.drawRect(viewFrame.right, viewFrame.top, getWidth(), viewFrame.bottom, shadePaint);
        canvas.drawRect(viewFrame, framePaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (source == null) return false;
        Matrix inverse = new Matrix();
        imageToView().invert(inverse);
        float[] point = {event.getX(), event.getY()};
        inverse.mapPoints(point);
        // Clamping keeps the frame inside the image even when the finger moves off it.
        float x = Math.max(0, Math.min(imageWidth(), point[0])), y = Math.max(0, Math.min(imageHeight(), point[1]));
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            float[] corners = {frame.left, frame.top, frame.right, frame.top, frame.right, frame.bottom, frame.left, frame.bottom};
            dragging = -1;
            float best = Float.MAX_VALUE;
            for (int i = 0; i < 4; i++) {
                // The corner nearest the touch wins, however far away it is, so a touch anywhere
                // starts a drag.
                float distance = (float) Math.hypot(corners[2 * i] - x, corners[2 * i + 1] - y);
                if (distance < best) { best = distance; dragging = i; }
            }
        } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE && dragging >= 0) {
            // 16 is in image pixels, not screen pixels: with right at 100, dragging the left edge
            // to x = 95 gives left = min(95, 84) = 84.
            float min = 16;
            if (dragging == 0 || dragging == 3) frame.left = Math.min(x, frame.right - min);
            else frame.right = Math.max(x, frame.left + min);
            if (dragging < 2) frame.top = Math.min(y, frame.bottom - min);
            else frame.bottom = Math.max(y, frame.top + min);
            invalidate();
        }
        // Consuming every event, DOWN included, is what makes the view receive the MOVE events
        // that follow.
        return true;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        executor.shutdown();
    }
}
