/*
 * Robolectric tests of ZoomableFrameLayout with a 100 by 100 child in a 100 by 100 frame. At scale
 * 1 a drag moves nothing. With scaleFactor set to 2, the child is scaled and follows the finger,
 * but only until its scaled edge meets the frame's edge. Feeding onScale a zoom in and a larger
 * zoom out shows the scale never drops below 1.
 */
package zoom;

import static org.junit.Assert.assertEquals;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.FrameLayout;

import com.talmerio.signaturemaker.CustomClasses.ZoomableFrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ZoomTouchListenerTest {
    private void touch(View view, int action, float x, float y) {
        long t = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(t, t, action, x, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    @Test
    public void zoomedContentIsScaledAndDraggedWithinTheFrame() {
        ZoomableFrameLayout frame = new ZoomableFrameLayout(RuntimeEnvironment.getApplication(), null);
        View child = new View(frame.getContext());
        frame.addView(child, new FrameLayout.LayoutParams(100, 100));
        new FrameLayout(frame.getContext()).addView(frame);
        frame.measure(View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY));
        frame.layout(0, 0, 100, 100);

        // Not zoomed: a drag moves nothing.
        touch(frame, MotionEvent.ACTION_DOWN, 50, 50);
        touch(frame, MotionEvent.ACTION_MOVE, 70, 50);
        touch(frame, MotionEvent.ACTION_UP, 70, 50);
        assertEquals(0f, child.getTranslationX(), 0f);

        // Sets the zoom directly instead of pinching, so only the drag handling is exercised.
        frame.scaleFactor = 2f;
        touch(frame, MotionEvent.ACTION_DOWN, 50, 50);
        touch(frame, MotionEvent.ACTION_MOVE, 70, 40);
        assertEquals(2f, child.getScaleX(), 0f);
        // The drag from (50, 50) to (70, 40) gives a translation of +20 in x and -10 in y.
        assertEquals(20f, child.getTranslationX(), 0f);
        assertEquals(-10f, child.getTranslationY(), 0f);
        // At most until the scaled edge meets the frame's edge (half of the 100 px overflow).
        touch(frame, MotionEvent.ACTION_MOVE, 400, 40);
        touch(frame, MotionEvent.ACTION_UP, 400, 40);
        assertEquals(50f, child.getTranslationX(), 0f);
    }

    /** Pinching in after zooming out brings the content back to its own size, no smaller. */
    @Test
    public void pinchBackReturnsToUnscaled() {
        ZoomableFrameLayout frame = new ZoomableFrameLayout(RuntimeEnvironment.getApplication(), null);
        // Zooming by 2 and then by 0.25 multiplies to 0.5, which is held at 1.
        for (float factor : new float[] {2f, 0.25f}) {
            // A detector whose getScaleFactor returns a fixed factor, so onScale can be called
            // directly with the frame as its own listener.
            frame.onScale(new ScaleGestureDetector(frame.getContext(), frame) {
                @Override
                public float getScaleFactor() {
                    return factor;
                }
            });
        }
        assertEquals(1f, frame.scaleFactor, 0f);
    }
}
