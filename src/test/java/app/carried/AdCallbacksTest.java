/*
 * Robolectric tests for ad and measurement callbacks. Each builds the smallest fixture a callback
 * needs, often a recording fake or a counter array captured by lambdas, drives it once and asserts
 * on what was recorded or on the resulting future. Futures are read with get(), so failures show
 * up as the causes of ExecutionException.
 */
package app.carried;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.Binder;
import android.provider.Settings;
import androidx.lifecycle.m0_2;
import app.events.CallbackHub;
import app.simplify.SimplifierProvider;
import app.wire.AudioFrameParser;
import appupdate.UpdateService;
import appupdate.UpdateServiceProxy;
import app.events.EventStore;
import com.google.android.gms.internal.ads.a42;
import com.google.android.gms.internal.ads.bf0;
import com.google.android.gms.internal.ads.cs1;
import com.google.android.gms.internal.ads.e60;
import com.google.android.gms.internal.ads.g60;
import com.google.android.gms.internal.ads.js1;
import com.google.android.gms.internal.ads.p71;
import com.google.android.gms.internal.ads.sz;
import com.google.android.gms.internal.ads.uo0;
import com.google.android.gms.internal.ads.g00;
import com.google.android.gms.internal.ads.WebViewLifecycleListener;
import com.google.android.gms.internal.ads.DeviceSignalFallback;
import com.google.android.gms.internal.ads.mi0;
import com.google.android.gms.internal.ads.ml1;
import com.google.android.gms.internal.ads.nl1;
import com.google.android.gms.internal.ads.EngineResultCallback;
import com.google.android.gms.internal.ads.oo0;
import com.google.android.gms.internal.ads.p00;
import com.google.android.gms.internal.ads.za0;
import com.google.android.gms.internal.ads.zo2;
import com.google.android.gms.internal.measurement.l_2;
import com.google.android.gms.internal.measurement.p;
import com.google.android.gms.internal.measurement.t_2;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import o7.MeasurementService;
import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import storage.SQLiteEventStore;
import storage.SchemaManagerFactory;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AdCallbacksTest {

    /**
     * Fake view that appends one word per callback to calls, so the test can assert order as well
     * as presence.
     */
    private static final class WebView implements bf0 {
        final List<String> calls = new ArrayList<>();

        @Override
        public void onPause() {
            calls.add("pause");
        }

        @Override
        public void onResume() {
            calls.add("resume");
        }

        @Override
        public void destroy() {
            calls.add("destroy");
        }

        @Override
        public void x0() {
            calls.add("click");
        }
    }

    @Test
    public void adViewCallbacksReachTheHeldView() {
        Application app = RuntimeEnvironment.getApplication();
        WebView view = new WebView();
        WebViewLifecycleListener lifecycle = new WebViewLifecycleListener(view);
        lifecycle.r(app);
        lifecycle.f(app);
        lifecycle.a(app);
        // A listener built with null must take the call without throwing.
        new WebViewLifecycleListener(null).r(app);

        ad.AdHolder holder = new ad.AdHolder();
        // The holder has no adView yet, so this call must cope with the missing view; the view is
        // attached before the second hub runs.
        new CallbackHub(1, holder).d(true);
        holder.adView = view;
        new CallbackHub(1, holder).d(false);
        // The recorded list follows the order in which the calls above reached the view, across
        // both the listener and the hub.
        assertEquals(Arrays.asList("pause", "resume", "destroy", "click"), view.calls);

        // The one-element array lets the lambda hand its argument back to the test.
        Object[] unit = new Object[1];
        Object token = new Object();
        new CallbackHub(4, new zo2(token)).g_4((com.google.android.gms.internal.ads.x60) value -> unit[0] = value);
        assertSame(token, unit[0]);
        // An argument of the wrong type fails with ClassCastException rather than being ignored.
        assertThrows(ClassCastException.class, () -> new CallbackHub().g_4("not a result"));
    }

    @Test
    public void deviceSignalCarriesTheAndroidId() {
        Application app = RuntimeEnvironment.getApplication();
        // The Android id is written into the shadowed secure settings, so the signal can be
        // compared with a known value.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "abc123");
        // Any Throwable is passed in; the expected signal keeps the Android id and carries no
        // advertising info.
        nl1 signal = (nl1) new DeviceSignalFallback(new ml1(app)).apply(new Throwable());
        assertEquals("abc123", signal.androidId);
        assertNull(signal.advertisingInfo);
    }

    @Test
    public void engineCallbackParsesOrFailsAndAlwaysReleasesTheLease() throws Exception {
        // Counts lease releases across all four callbacks; each must release exactly once, whether
        // parsing succeeds, parsing throws or an error string arrives.
        int[] released = new int[1];
        za0 parsed = new za0();
        new EngineResultCallback(() -> released[0]++, new p00(json -> json.getString("ad")), parsed).j(new JSONObject("{\"ad\":\"x\"}"));
        assertEquals("x", parsed.get());

        za0 broken = new za0();
        // The parser reads a key the object lacks, so the JSONException becomes the cause of the
        // future's ExecutionException.
        new EngineResultCallback(() -> released[0]++, new p00(json -> json.getString("missing")), broken).j(new JSONObject());
        assertTrue(assertThrows(ExecutionException.class, broken::get).getCause() instanceof JSONException);

        za0 failed = new za0();
        new EngineResultCallback(() -> released[0]++, new p00(json -> json), failed).i("engine gone");
        assertEquals("engine gone", assertThrows(ExecutionException.class, failed::get).getCause().getMessage());
        assertTrue(assertThrows(ExecutionException.class, () -> {
            za0 anonymous = new za0();
            // A null error message still fails the future, with a g00 as the cause.
            new EngineResultCallback(() -> released[0]++, new p00(json -> json), anonymous).i(null);
            anonymous.get();
        }).getCause() instanceof g00);
        assertEquals(4, released[0]);
    }

    @Test
    public void requestPipelineEndsWithTheNormalizedResponse() throws Exception {
        JSONObject json = new JSONObject("{\"ads\":[]}");
        // Runnable::run executes each stage on the calling thread, so the chained future is
        // already complete when get() is called below.
        p71 pipeline = new p71(null, new js1(), null, null, null, RuntimeEnvironment.getApplication(), Runnable::run);
        a42 jsonFuture = new a42();
        jsonFuture.complete(json);
        cs1 infoFuture = new cs1();
        infoFuture.complete(new g60());
        // Both input futures are completed beforehand, and the result is expected to hold the very
        // same JSON object.
        Object result = new oo0(new uo0(pipeline), sz.G(new e60("request")), jsonFuture, infoFuture).call();
        assertSame(json, ((Future<?>) result).get());
    }

    @Test
    public void eventStoreHandsTheContextToTheService() {
        Application app = RuntimeEnvironment.getApplication();
        Object[] seen = new Object[3];
        // The context arrives wrapped and is unwrapped with ObjectWrapper before comparison, while
        // the unit and package name come through as plain values.
        new EventStore(app, "unit").h((context, unit, pkg) -> {
            seen[0] = com.google.android.gms.dynamic.ObjectWrapper.unwrap(context);
            seen[1] = unit;
            seen[2] = pkg;
        });
        assertEquals(Arrays.asList(app, "unit", app.getPackageName()), Arrays.asList(seen));
    }

    @Test
    public void storeQueryLooksUpTheThreeKeys() throws Exception {
        MeasurementService service = new MeasurementService();
        // The row key joins app, origin and name with slashes, matching the three strings passed
        // to the query below.
        service.state.store.rows.put("app/origin/name", "value");
        assertEquals("value", new oo0(service, "app", "origin", "name").call());
        // The lookup must run its check exactly once.
        assertEquals(1, service.state.checks);
    }

    @Test
    public void updateBinderIsUsedLocallyOrProxied() {
        // Follows the usual AIDL asInterface rules: null gives null, a binder with the interface
        // attached under the descriptor returns that interface, and any other binder is wrapped in
        // a proxy.
        assertNull(AudioFrameParser.DEFAULT.asInterface(null));
        Binder local = new Binder();
        UpdateService service = () -> local;
        local.attachInterface(service, UpdateService.DESCRIPTOR);
        assertSame(service, AudioFrameParser.DEFAULT.asInterface(local));
        assertTrue(AudioFrameParser.DEFAULT.asInterface(new Binder()) instanceof UpdateServiceProxy);
    }

    @Test
    public void interpreterCallsObjectFunctionsOrRefuses() {
        // The object holds a single property, key, whose value p.l is also what a lookup of a
        // present key is expected to return.
        l_2 object = new l_2();
        object.properties.put("key", p.l);
        ArrayList<p> args = new ArrayList<>();
        args.add(new p.Str("key"));
        mi0 evaluator = new mi0();
        assertSame(p.l, m0_2.invokeObjectFunction(object, new t_2("hasOwnProperty"), evaluator, args));
        args.set(0, new p.Str("other"));
        // Replacing the only argument with a name the object lacks changes the answer to p.m.
        assertSame(p.m, m0_2.invokeObjectFunction(object, new t_2("hasOwnProperty"), evaluator, args));
        // An unknown method name and a property that is not callable fail with different messages.
        assertEquals("Object has no function push", assertThrows(IllegalArgumentException.class,
                () -> m0_2.invokeObjectFunction(object, new t_2("push"), evaluator, args)).getMessage());
        assertEquals("key is not a function", assertThrows(IllegalArgumentException.class,
                () -> m0_2.invokeObjectFunction(object, new t_2("key"), evaluator, args)).getMessage());
    }

    @Test
    public void providerBuildsANewStoreOnEveryCall() {
        // Each get must build a fresh store, and the new store's wall clock must report a positive
        // time.
        SimplifierProvider provider = new SimplifierProvider(new SchemaManagerFactory(RuntimeEnvironment.getApplication(), "events.db"));
        SQLiteEventStore first = (SQLiteEventStore) provider.get();
        SQLiteEventStore second = (SQLiteEventStore) provider.get();
        assertTrue(first != second);
        assertTrue(first.wallClock.getTime() > 0);
    }
}
