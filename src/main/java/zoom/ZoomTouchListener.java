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
        ZoomableFrameLayout f = layout;
        f.touchCount = event.getPointerCount();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                f.lastTouchTime = System.currentTimeMillis();
                f.isDragging = f.scaleFactor > 1;
                f.startX = event.getX() - f.lastX;
                f.startY = event.getY() - f.lastY;
                break;
            case MotionEvent.ACTION_MOVE:
                if (f.isDragging) {
                    f.translateX = event.getX() - f.startX;
                    f.translateY = event.getY() - f.startY;
                }
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                f.isDragging = false;
                f.isScaling = true;
                break;
            case MotionEvent.ACTION_POINTER_UP:
                f.isScaling = false;
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                f.isDragging = false;
                f.isScaling = false;
                f.lastX = f.translateX;
                f.lastY = f.translateY;
                break;
            default:
                break;
        }
        detector.onTouchEvent(event);
        View child = f.getChildCount() > 0 ? f.getChildAt(0) : null;
        if (child != null && (f.isDragging || f.isScaling)) {
            f.getParent().requestDisallowInterceptTouchEvent(true);
            // The scaled content may move at most until its edge meets the frame's edge.
            float maxX = child.getWidth() * (f.scaleFactor - 1) / 2;
            float maxY = child.getHeight() * (f.scaleFactor - 1) / 2;
            f.translateX = Math.max(-maxX, Math.min(maxX, f.translateX));
            f.translateY = Math.max(-maxY, Math.min(maxY, f.translateY));
            child.setScaleX(f.scaleFactor);
            child.setScaleY(f.scaleFactor);
            child.setTranslationX(f.translateX);
            child.setTranslationY(f.translateY);
        }
        return true;
    }
}
