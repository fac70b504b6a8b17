/*
 * Robolectric tests that drive a DrawingArea with synthetic touches and judge the result by
 * counting strongly red pixels in a 200 by 200 rendering of the view. setUp attaches the view to
 * an activity and then prepares the canvas and the signatureController. Only after those steps do
 * touches draw and posted fade frames run. The first test draws a stroke, runs the clear fade to
 * its end and draws again. The second checks that a cancelled stroke leaves no ink and an inactive
 * controller.
 */
package drawingcontrol;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;

import com.talmerio.signaturemaker.CustomClasses.DrawingArea;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;

import drawing.AnimatedFadeRunner;
import effects.FadeSettings;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = android.app.Application.class)
public class InkEngineTest {
    /**
     * Rebuilt before every test, so ink and fade state never carry over between tests.
     */
    private DrawingArea area;

    @Before
    public void setUp() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        area = new DrawingArea(activity, null);
        // Attached, so that posted fade frames run.
        activity.setContentView(area, new ViewGroup.LayoutParams(200, 200));
        // Runs the main looper's queued work, such as what attaching schedules, before the canvas
        // is set up.
        shadowOf(Looper.getMainLooper()).idle();
        // As the drawing screen's onResume does.
        area.setupCanvas();
        area.signatureController.ensureReady();
        area.signatureController.resumed = true;
    }

    private void touch(int action, float x, float y) {
        long t = SystemClock.uptimeMillis();
        // Down time and event time are equal and metaState is 0; each call builds a separate
        // single-pointer event.
        MotionEvent event = MotionEvent.obtain(t, t, action, x, y, 0);
        area.dispatchTouchEvent(event);
        // Returns the event to the MotionEvent pool, so it must not be touched after this.
        event.recycle();
    }

    /**
     * Renders the whole view into a fresh transparent bitmap and counts the pixels that pass the
     * red test. An empty view therefore counts zero.
     */
    private int redPixels() {
        Bitmap bitmap = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        area.draw(new Canvas(bitmap));
        int[] pixels = new int[200 * 200];
        bitmap.getPixels(pixels, 0, 200, 0, 0, 200, 200);
        int count = 0;
        for (int p : pixels) {
            // Blue is not checked. Color.RED (255, 0, 0) at any non-zero alpha counts, while a
            // pixel faded to alpha 0 or drawn in another colour does not.
            if (Color.alpha(p) > 0 && Color.red(p) > 200 && Color.green(p) < 60) {
                count++;
            }
        }
        return count;
    }

    @Test
    public void touchDrawsRedInkThatTheClearFadeRemoves() {
        touch(MotionEvent.ACTION_DOWN, 20, 100);
        touch(MotionEvent.ACTION_MOVE, 100, 100);
        touch(MotionEvent.ACTION_MOVE, 180, 100);
        touch(MotionEvent.ACTION_UP, 180, 100);
        // The stroke runs 160 px along y = 100, so any line at least one pixel wide gives more
        // than 100 red pixels.
        assertTrue(redPixels() > 100);

        // The clear button's fade, started as the drawing screen starts it.
        ToolController controller = area.signatureController;
        FadeSettings settings = controller.fadeAnimation.settings;
        // A zero delay and a 500 ms duration let the whole fade finish inside the 600 ms the
        // looper is advanced below.
        settings.delay = 0;
        settings.duration = 500;
        settings.startColor = Color.RED;
        settings.endColor = Color.argb(0, 255, 0, 0);
        // Passes whether the paint colour differs from red, before the animation is marked as
        // started.
        controller.state.update(controller.getPaintSettings().color != Color.RED);
        AnimatedFadeRunner runner = controller.fadeAnimation.runner;
        // Elapsed fade time is measured from this animation-clock reading, which the paused
        // Robolectric looper advances only in idleFor.
        runner.startTime = AnimationUtils.currentAnimationTimeMillis();
        runner.isRunning = true;
        controller.state.onAnimationStart();
        area.post(runner);
        // Moves the clock 600 ms, past the 500 ms duration, running every frame the runner posts
        // in that time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertFalse(runner.isRunning);
        // Alpha is back at 1 once the fade ends, which is what lets the later stroke show at full
        // opacity.
        assertEquals(1f, runner.alpha, 0f);
        assertEquals(0, redPixels());

        // Ink drawn after the fade shows at full opacity again.
        touch(MotionEvent.ACTION_DOWN, 20, 50);
        touch(MotionEvent.ACTION_MOVE, 180, 50);
        assertTrue(redPixels() > 100);
    }

    @Test
    public void secondFingerCancelsTheStroke() {
        touch(MotionEvent.ACTION_DOWN, 20, 100);
        touch(MotionEvent.ACTION_MOVE, 180, 100);
        // The stroke gets no UP, only a cancel, and must leave neither ink nor an active
        // controller.
        touch(MotionEvent.ACTION_CANCEL, 180, 100);
        assertFalse(area.signatureController.isActive);
        assertEquals(0, redPixels());
    }
}
