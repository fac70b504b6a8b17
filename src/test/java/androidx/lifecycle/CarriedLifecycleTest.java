/*
 * Robolectric tests that fix the exact observable results of helpers reached through a few static
 * entry points, each test building its own small fixture. Work posted to the main looper is
 * drained with the looper shadow before state is read. Tests that swap the thread's
 * uncaught-exception handler put the previous one back in a finally block.
 */
package androidx.lifecycle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.os.Looper;
import android.util.Pair;
import androidx.constraintlayout.solver.LinearSystem;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import java.io.Closeable;
import java.io.IOException;
import java.util.concurrent.atomic.AtomicInteger;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobKt;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import widgets.Widget;
import widgets.WidgetContainer;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CarriedLifecycleTest {

    /**
     * Minimal owner that exposes its registry, so tests can drive lifecycle events and read
     * observer counts directly.
     */
    private static final class Owner implements LifecycleOwner {
        final LifecycleRegistry registry = new LifecycleRegistry(this);

        @Override
        public Lifecycle getLifecycle() {
            return registry;
        }
    }

    @Test
    public void gravityPositionAnchorsTheTextByGroup() {
        // Every case passes the same four sizes after the gravity, so only the first argument
        // changes the expected pair; 69 equals 100 minus 31, and y steps through 10, 30 and 50
        // across the cases.
        assertEquals(new Pair<>(35, 10), p.gravityPosition(3, 100, 50, 31, 10));
        assertEquals(new Pair<>(0, 10), p.gravityPosition(1, 100, 50, 31, 10));
        assertEquals(new Pair<>(69, 30), p.gravityPosition(5, 100, 50, 31, 10));
        assertEquals(new Pair<>(69, 50), p.gravityPosition(8, 100, 50, 31, 10));
        // unknown gravities fall back to the centre of group 4-6
        assertEquals(p.gravityPosition(6, 100, 50, 31, 10), p.gravityPosition(42, 100, 50, 31, 10));
    }

    @Test
    public void lifecycleScopeIsMadeOnceRegistersAndIsCancelledOnDestroy() {
        Owner owner = new Owner();
        LifecycleCoroutineScopeImpl scope = p.getLifecycleScope(owner);
        // Asking twice must return the same scope, and the registry must keep that instance in its
        // internal reference.
        assertSame(scope, p.getLifecycleScope(owner));
        assertSame(scope, owner.registry.mInternalScopeRef.get());
        // The observer count is read only after the main looper is idled, because tasks posted
        // there have not run until then.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, owner.registry.getObserverCount());

        // The Job is taken from the scope's context so its state can be checked after each event.
        Job job = JobKt.getJob(scope.getCoroutineContext());
        owner.registry.handleLifecycleEvent(Lifecycle.Event.ON_CREATE);
        assertTrue(job.isActive());
        // Destroy must both cancel the job and remove the scope's observer, leaving a count of
        // zero.
        owner.registry.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY);
        assertTrue(job.isCancelled());
        assertEquals(0, owner.registry.getObserverCount());
    }

    @Test
    public void serviceDispatcherDeliversEventsInOrder() {
        // The provider must hand back the dispatcher's own registry, but the dispatcher is built
        // from the provider, so the inner class reads it through a one-element array filled by the
        // same assignment.
        final ServiceLifecycleDispatcher[] holder = new ServiceLifecycleDispatcher[1];
        LifecycleOwner provider = new LifecycleOwner() {
            @Override
            public Lifecycle getLifecycle() {
                return holder[0].registry;
            }
        };
        ServiceLifecycleDispatcher dispatcher = holder[0] = new ServiceLifecycleDispatcher(provider);
        dispatcher.dispatch(Lifecycle.Event.ON_CREATE);
        // The event is not applied synchronously: the state stays INITIALIZED until the posted
        // task runs when the looper is idled.
        assertEquals(Lifecycle.State.INITIALIZED, dispatcher.registry.getCurrentState());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Lifecycle.State.CREATED, dispatcher.registry.getCurrentState());

        // a pending event runs at once when the next one is dispatched
        dispatcher.dispatch(Lifecycle.Event.ON_START);
        dispatcher.dispatch(Lifecycle.Event.ON_RESUME);
        // After the two calls only ON_START has been applied, giving STARTED; ON_RESUME waits for
        // the next idle to reach RESUMED.
        assertEquals(Lifecycle.State.STARTED, dispatcher.registry.getCurrentState());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Lifecycle.State.RESUMED, dispatcher.registry.getCurrentState());
    }

    /**
     * Counts onCleared calls so a test can tell whether clearing reached it.
     */
    private static final class Model extends TaggedViewModel {
        int cleared;

        @Override
        public void onCleared() {
            cleared++;
        }
    }

    @Test
    public void viewModelStoreClosesEverythingThenEmpties() {
        AtomicInteger closed = new AtomicInteger();
        Model model = new Model();
        // One closeable goes in the tag bag and one in the closeables list; the expected total of
        // 2 shows that both are closed.
        model.bagOfTags.put("tag", (Closeable) closed::incrementAndGet);
        model.closeables.add(closed::incrementAndGet);
        KeyedViewModelStore store = new KeyedViewModelStore();
        store.map.put("key", model);
        store.clear();
        assertEquals(2, closed.get());
        assertEquals(1, model.cleared);
        assertTrue(store.map.isEmpty());

        Model failing = new Model();
        failing.closeables.add(() -> {
            throw new IOException("boom");
        });
        store.map.put("key", failing);
        // A close that throws IOException surfaces as a RuntimeException wrapping it; the
        // expectations show onCleared is not reached and the entry stays in the map.
        RuntimeException e = assertThrows(RuntimeException.class, store::clear);
        assertTrue(e.getCause() instanceof IOException);
        assertEquals(0, failing.cleared);
        assertEquals(1, store.map.size());
    }

    @Test
    public void matchParentWidgetIsPinnedBetweenItsMargins() {
        WidgetContainer parent = new WidgetContainer();
        parent.width = 300;
        Widget child = new Widget();
        child.dimensionBehaviors[0] = 4;
        child.leftAnchor.margin = 10;
        child.rightAnchor.margin = 20;
        p.resolveDimensions(parent, new LinearSystem(), child);
        // With parent width 300 and margins 10 and 20, x is expected to be the left margin 10 and
        // width 300 - 10 - 20 = 270.
        assertEquals(10, child.x);
        assertEquals(270, child.width);
        // Only the horizontal axis is resolved here; the vertical resolution keeps -1.
        assertEquals(2, child.horizontalResolution);
        assertEquals(-1, child.verticalResolution);
        assertNotNull(child.leftAnchor.solverVariable);
        assertNotNull(child.rightAnchor.solverVariable);

        Widget wrapped = new Widget();
        wrapped.dimensionBehaviors[0] = 4;
        // The parent is reused, and changing only its first dimension behaviour to 2 leaves the
        // same child setup unresolved with width 0.
        parent.dimensionBehaviors[0] = 2;
        p.resolveDimensions(parent, new LinearSystem(), wrapped);
        assertEquals(-1, wrapped.horizontalResolution);
        assertEquals(0, wrapped.width);
    }

    @Test
    public void permissionCheckReportsDeniedThenGranted() {
        Application app = RuntimeEnvironment.getApplication();
        // -1 and 0 are PackageManager's PERMISSION_DENIED and PERMISSION_GRANTED; the grant goes
        // through the application shadow.
        assertEquals(-1, m0_2.checkSelfPermission(app, Manifest.permission.CAMERA));
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        assertEquals(0, m0_2.checkSelfPermission(app, Manifest.permission.CAMERA));
    }

    @Test
    public void smallHelpersFollowTheirRules() {
        assertEquals(3, m0_2.fromOrdinal(2));
        assertEquals(1, m0_2.fromOrdinal(9));
        assertEquals(0, m0_2.mixHashCode(0));
        assertEquals(-1017931171, m0_2.mixHashCode(1));
        // 5 lies above the range 0 to 3, so it is pulled down to the upper bound.
        assertEquals(3, o0_2.clampValue(5, 0, 3));
        assertEquals(3, p.fromValue(2));
        assertEquals(1, p.fromValue(3));
        // Uppercase hex is accepted, with 'B' giving 11, while a non-hex letter throws with that
        // character in the message.
        assertEquals(11, p.hexDigitValue('B'));
        assertEquals("Unexpected hex digit: g",
                assertThrows(IllegalArgumentException.class, () -> p.hexDigitValue('g')).getMessage());
        // 6 is binary 110: mask 4 (100) is fully contained, but 5 (101) also needs bit 0, which 6
        // lacks, so every bit of the mask must be set.
        assertTrue(p.hasFlag(6, 4));
        assertFalse(p.hasFlag(6, 5));
        assertThrows(NullPointerException.class, () -> p.requireNonNullProvided(null));
        assertTrue(o0_2.createCornerTreatment(1) instanceof com.google.android.material.shape.CutCornerTreatment);
        assertTrue(o0_2.createCornerTreatment(0) instanceof com.google.android.material.shape.RoundedCornerTreatment);
    }

    @Test
    public void closeFinallyRethrowsOrSuppresses() {
        Closeable failing = () -> {
            throw new IOException("close");
        };
        // With no pending cause, a failing close is rethrown unchanged.
        assertEquals("close", assertThrows(IOException.class, () -> o0_2.closeFinally(failing, null)).getMessage());
        Throwable cause = new IllegalStateException("cause");
        // With a cause, the close failure must not escape; an IOException here fails the test, and
        // the failure is expected as the cause's first suppressed exception.
        try {
            o0_2.closeFinally(failing, cause);
        } catch (IOException e) {
            throw new AssertionError(e);
        }
        assertEquals("close", cause.getSuppressed()[0].getMessage());
    }

    /**
     * Exception handler that records what it was given and, when built with a failure, throws it,
     * standing in for a broken handler.
     */
    private static final class Handler extends kotlin.coroutines.AbstractCoroutineContextElement
            implements kotlinx.coroutines.CoroutineExceptionHandler {
        final RuntimeException failure;
        Throwable handled;

        Handler(RuntimeException failure) {
            super(kotlinx.coroutines.CoroutineExceptionHandler.Key);
            this.failure = failure;
        }

        @Override
        public void handleException(kotlin.coroutines.CoroutineContext context, Throwable exception) {
            handled = exception;
            if (failure != null) {
                throw failure;
            }
        }
    }

    @Test
    public void coroutineExceptionGoesToTheHandlerOrIsWrappedForTheThread() {
        Exception error = new Exception("work failed");
        Handler handler = new Handler(null);
        // A working handler receives the original exception itself, not a wrapper.
        m0_2.handleCoroutineException(handler, error);
        assertSame(error, handler.handled);

        Thread thread = Thread.currentThread();
        Thread.UncaughtExceptionHandler previous = thread.getUncaughtExceptionHandler();
        Throwable[] uncaught = new Throwable[1];
        // Both calls below end at the thread's uncaught handler and the slot is overwritten, so
        // the assertion after them checks the empty-context call, which must pass the error on
        // unchanged.
        thread.setUncaughtExceptionHandler((t, e) -> uncaught[0] = e);
        try {
            m0_2.handleCoroutineException(new Handler(new IllegalStateException("handler failed")), error);
            m0_2.handleCoroutineException(kotlin.coroutines.EmptyCoroutineContext.INSTANCE, error);
        } finally {
            // Restoring in finally keeps the capturing handler from leaking into other tests if a
            // call throws.
            thread.setUncaughtExceptionHandler(previous);
        }
        assertSame(error, uncaught[0]);
        thread.setUncaughtExceptionHandler((t, e) -> uncaught[0] = e);
        try {
            m0_2.handleCoroutineException(new Handler(new IllegalStateException("handler failed")), error);
        } finally {
            thread.setUncaughtExceptionHandler(previous);
        }
        // A throwing handler yields a new exception whose cause is the handler's failure and whose
        // first suppressed entry is the original error.
        assertEquals("Exception while trying to handle coroutine exception", uncaught[0].getMessage());
        assertEquals("handler failed", uncaught[0].getCause().getMessage());
        assertSame(error, uncaught[0].getSuppressed()[0]);
    }

    /**
     * Parses a JSON array as a colour with a scale of 1 and returns the packed int.
     */
    private static int color(String json) throws IOException {
        okio.Buffer buffer = new okio.Buffer().writeUtf8(json);
        return (int) new m0_2().parse(com.airbnb.lottie.parser.moshi.JsonReader.of(buffer), 1f);
    }

    @Test
    public void colourParseScalesFractionsAndTakesOptionalAlpha() throws IOException {
        // 0.5, 0.2 and 1.0 times 255 give 127, 51 and 255 (7F, 33, FF), with alpha FF when none is
        // given.
        assertEquals(0xFF7F33FF, color("[0.5,0.2,1.0]"));
        assertEquals(android.graphics.Color.argb(0, 10, 20, 30), color("[10,20,30,0.5]"));
        // The expectations treat alpha apart from the channels: 1, 1, 1 become 255 while an alpha
        // of 128 stays 128, and in the case above an alpha of 0.5 gives 0.
        assertEquals(android.graphics.Color.argb(128, 255, 255, 255), color("[1,1,1,128]"));
    }

    @Test
    public void parentElevationIsSummedOntoShapeBackgrounds() {
        android.content.Context context = new android.view.ContextThemeWrapper(
                RuntimeEnvironment.getApplication(),
                com.google.android.material.R.style.Theme_MaterialComponents);
        AtomicInteger updates = new AtomicInteger();
        com.google.android.material.shape.MaterialShapeDrawable drawable =
                new com.google.android.material.shape.MaterialShapeDrawable() {
                    @Override
                    public void setParentAbsoluteElevation(float elevation) {
                        updates.incrementAndGet();
                        super.setParentAbsoluteElevation(elevation);
                    }
                };
        drawable.initializeElevationOverlay(context);
        android.widget.FrameLayout outer = new android.widget.FrameLayout(context);
        android.widget.FrameLayout inner = new android.widget.FrameLayout(context);
        android.view.View view = new android.view.View(context);
        outer.setElevation(2);
        inner.setElevation(3);
        outer.addView(inner);
        inner.addView(view);
        view.setBackground(drawable);
        o0_2.refreshBackgroundElevation(view);
        // The outer elevation 2 plus the inner 3 gives 5.
        assertEquals(5f, drawable.getParentAbsoluteElevation(), 0f);
        assertEquals(1, updates.get());
        // A second refresh with the same ancestors must leave the counter at 1, so an unchanged
        // sum is not set again.
        o0_2.refreshBackgroundElevation(view);
        assertEquals(1, updates.get());
    }
}
