/*
 * A frame layout that tracks pinch zoom. The constructor hands touches to a ZoomTouchListener
 * together with a ScaleGestureDetector whose callbacks are this class. onScale multiplies the
 * detector's per-event factor into scaleFactor and keeps it between 1 and 4.
 */
package com.talmerio.signaturemaker.CustomClasses;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.ScaleGestureDetector;
import android.widget.FrameLayout;

import zoom.ZoomTouchListener;

public class ZoomableFrameLayout extends FrameLayout implements ScaleGestureDetector.OnScaleGestureListener {

    public int touchCount = 1;

    /**
     * Scale factor to zoom in or out.
     */
    public float scaleFactor = 1.f;

    /**
     * Previous scale factor; a change of its sign resets it.
     */
    public float lastScaleFactor = 0;

    public float startX = 0;
    public float startY = 0;

    public float translateX = 0;
    public float translateY = 0;
    public float lastX = 0;
    public float lastY = 0;

    public boolean isDragging = false;

    public long lastTouchTime = System.currentTimeMillis();
    public boolean isScaling = false;

    public ZoomableFrameLayout(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        final ScaleGestureDetector scaleGestureDetector = new ScaleGestureDetector(context, this);
        setOnTouchListener(new ZoomTouchListener(this, scaleGestureDetector));
    }

    @Override
    public boolean onScale(ScaleGestureDetector detector) {

        float newScaleFactor = detector.getScaleFactor();

        Log.i("ZoomableFrameLayout", "onScale" + newScaleFactor);

        // An event whose sign differs from the previous one is dropped and clears lastScaleFactor,
        // so the next event is applied again. With 0 stored, any factor is accepted. For example,
        // a scaleFactor of 2.0 and a factor of 0.9 give 1.8.
        if (lastScaleFactor == 0 || (Math.signum(newScaleFactor) == Math.signum(lastScaleFactor))) {
            scaleFactor *= newScaleFactor;

            // Example: 3.5 x 1.5 = 5.25 becomes 4.0; zooming out stops at the original 1.0.
            scaleFactor = Math.max(1.0f, Math.min(scaleFactor, 4.0f));

            lastScaleFactor = newScaleFactor;
        } else {
            lastScaleFactor = 0;
        }

        // Returning true marks the event as handled, so the detector measures the next factor from
        // this event rather than accumulating.
        return true;
    }

    @Override
    public boolean onScaleBegin(ScaleGestureDetector detector) {
        Log.i("ZoomableFrameLayout", "onScaleBegin");
        // Returning true lets the detector go on reporting this pinch; false would make it ignore
        // the gesture.
        return true;
    }

    @Override
    public void onScaleEnd(ScaleGestureDetector detector) {
        Log.i("ZoomableFrameLayout", "onScaleEnd");
    }
}
