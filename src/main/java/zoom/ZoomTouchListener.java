/*
 * Turns a zoomable frame's touch events into pan and pinch state kept in the frame's own fields,
 * then applies that state to its first child. Each event first updates the drag and scale flags
 * and the translation. It then goes to the scale detector, which may change scaleFactor, and only
 * after that is the offset clamped and set on the child, so the clamp always uses the newest
 * factor. lastX and lastY carry the offset from one gesture to the next.
 */
package zoom;

import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

import com.talmerio.signaturemaker.CustomClasses.ZoomableFrameLayout;

/**
 * Feeds a ZoomableFrameLayout's touches to its scale detector, drags its content once zoomed in,
 * and applies the frame's scale and translation to its first child, kept inside the frame.
 */
public class ZoomTouchListener implements View.OnTouchListener {
    public final ZoomableFrameLayout layout;
    public final ScaleGestureDetector detector;

    public ZoomTouchListener(ZoomableFrameLayout layout, ScaleGestureDetector detector) {
        this.layout = layout;
        this.detector = detector;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        layout.touchCount = event.getPointerCount();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                layout.lastTouchTime = System.currentTimeMillis();
                // Panning starts only above factor 1; at factor 1 the content fills the frame and
                // has nowhere to move.
                layout.isDragging = layout.scaleFactor > 1;
                // Subtracting the saved offset makes a new drag resume from where the last one
                // ended instead of jumping back.
                layout.startX = event.getX() - layout.lastX;
                layout.startY = event.getY() - layout.lastY;
                break;
            case MotionEvent.ACTION_MOVE:
                if (layout.isDragging) {
                    layout.translateX = event.getX() - layout.startX;
                    layout.translateY = event.getY() - layout.startY;
                }
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                layout.isDragging = false;
                layout.isScaling = true;
                break;
            case MotionEvent.ACTION_POINTER_UP:
                layout.isScaling = false;
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                layout.isDragging = false;
                layout.isScaling = false;
                layout.lastX = layout.translateX;
                layout.lastY = layout.translateY;
                break;
            default:
                break;
        }
        detector.onTouchEvent(event);
        View child = layout.getChildCount() > 0 ? layout.getChildAt(0) : null;
        if (child != null && (layout.isDragging || layout.isScaling)) {
            layout.getParent().requestDisallowInterceptTouchEvent(true);
            // The scaled content may move at most until its edge meets the frame's edge.
            float maxX = child.getWidth() * (layout.scaleFactor - 1) / 2;
            float maxY = child.getHeight() * (layout.scaleFactor - 1) / 2;
            // For a 200-pixel-wide child at factor 1.5, maxX is 200 * 0.5 / 2 = 50, so a
            // translateX of 80 is cut to 50 and -80 to -50; at factor 1 both limits are 0 and the
            // content cannot move.
            layout.translateX = Math.max(-maxX, Math.min(maxX, layout.translateX));
            layout.translateY = Math.max(-maxY, Math.min(maxY, layout.translateY));
            child.setScaleX(layout.scaleFactor);
            child.setScaleY(layout.scaleFactor);
            child.setTranslationX(layout.translateX);
            child.setTranslationY(layout.translateY);
        }
        return true;
    }
}
