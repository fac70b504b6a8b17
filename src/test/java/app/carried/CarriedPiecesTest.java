/*
 * Robolectric tests that drive single components through short scripted sequences and compare the
 * outcome with exact expectations, covering pool and cache bookkeeping, SQL lookups on a real
 * schema, constraints checked against hand-built network states, parcels written and read back,
 * and a point stream fed to a simplifier. A task executor that runs everything on the calling
 * thread keeps controller work synchronous. A helper rewinds written parcels so reads start at the
 * beginning.
 */
package app.carried;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.database.sqlite.SQLiteDatabase;
import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;
import androidx.collection.ArrayMap;
import androidx.work.Constraints;
import androidx.work.NetworkType;
import androidx.work.impl.constraints.NetworkState;
import androidx.work.impl.model.WorkSpec;
import androidx.work.impl.utils.taskexecutor.TaskExecutor;
import app.ads.parcel.AppEventListenerParcel;
import app.ads.parcel.AppEventParcel;
import app.constraint.MeteredConstraintController;
import app.constraint.NotRoamingConstraintController;
import app.events.EventStore;
import app.events.LoaderCache;
import app.pool.FactoryPools;
import app.pool.ReleaseState;
import app.simplify.PointSink;
import app.simplify.Simplifier;
import client.AppEventProxy;
import client.AppEventStub;
import com.bumptech.glide.util.MultiClassKey;
import geometry.IntPoint;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executor;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import query.TransportContext;
import storage.SQLiteEventStore;
import storage.SchemaManagerFactory;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CarriedPiecesTest {

    /**
     * Poolable item carrying a release tracker, so tests can see what the pool does to its state.
     */
    private static final class Item implements FactoryPools.Poolable {
        final ReleaseState.Tracker state = new ReleaseState.Tracker();

        @Override
        public ReleaseState.Tracker getState() {
            return state;
        }
    }

    @Test
    public void poolCreatesReusesAndRefusesWhenFull() {
        // Capacity 1: after a release the pool is full, which the later steps rely on.
        FactoryPools.FactoryPool<Item> pool = FactoryPools.newPool(1, Item::new);
        Item first = pool.acquire();
        assertFalse(first.state.released);
        assertTrue(pool.release(first));
        assertTrue(first.state.released);
        // Acquire hands back the released instance instead of creating one, and marks it in use
        // again.
        assertSame(first, pool.acquire());
        assertFalse(first.state.released);
        assertTrue(pool.release(first));
        // With first already back in the pool, a second item is refused with false rather than an
        // error.
        assertFalse(pool.release(new Item()));
        // Releasing the same item a second time throws, which is how a double release shows up.
        assertThrows(IllegalStateException.class, () -> pool.release(first));
    }

    @Test
    public void loaderCachesStoreTheDefaultForNullAndTheGivenList() {
        LoaderCache cache = new LoaderCache();
        cache.putCache(String.class, Integer.class, Long.class, null);
        // A freshly built MultiClassKey finds the entry, so keys match by their classes rather
        // than by identity; null stored the default loader.
        assertSame(LoaderCache.DEFAULT_LOADER, cache.cache.get(new MultiClassKey(String.class, Integer.class, Long.class)));

        EventStore store = new EventStore();
        List<Object> path = Collections.singletonList("decoder");
        store.registerLoader(String.class, Integer.class, Long.class, path);
        // Unlike the null case above, the registration keeps the given list instance itself.
        assertSame(path, ((ArrayMap) store.listeners).get(new MultiClassKey(String.class, Integer.class, Long.class)));
    }

    @Test
    public void eventStoreAnswersWhetherAContextHasEvents() {
        SQLiteEventStore provider = new SQLiteEventStore(System::currentTimeMillis, System::nanoTime,
                new storage.StoreConfigFactory().get(), new SchemaManagerFactory(RuntimeEnvironment.getApplication(), "events.db").get());
        SQLiteDatabase db = provider.getDatabase();
        // Context 7 is ('cct', 1) with one event; context 8 is ('cct', 2) with none.
        db.execSQL("INSERT INTO transport_contexts (_id, backend_name, priority) VALUES (7, 'cct', 1)");
        db.execSQL("INSERT INTO transport_contexts (_id, backend_name, priority) VALUES (8, 'cct', 2)");
        db.execSQL("INSERT INTO events (context_id) VALUES (7)");
        assertEquals(Boolean.TRUE, new EventStore(provider, new TransportContext("cct", 1)).apply(db));
        // Only a context that matches both backend name and priority and has events answers true;
        // a matching context without events, or an unknown backend, gives false.
        assertEquals(Boolean.FALSE, new EventStore(provider, new TransportContext("cct", 2)).apply(db));
        assertEquals(Boolean.FALSE, new EventStore(provider, new TransportContext("other", 1)).apply(db));
    }

    /**
     * Runs every posted or background task inline, so controller work completes before the next
     * assertion.
     */
    private static final TaskExecutor EXECUTOR = new TaskExecutor() {
        @Override
        public void postToMainThread(Runnable runnable) {
            runnable.run();
        }

        @Override
        public Executor getMainThreadExecutor() {
            return Runnable::run;
        }

        @Override
        public void executeOnBackgroundThread(Runnable runnable) {
            runnable.run();
        }

        @Override
        public androidx.work.impl.utils.SerialExecutor getBackgroundExecutor() {
            return new androidx.work.impl.utils.SerialExecutor(Runnable::run);
        }
    };

    /**
     * Work spec whose only constraint is the required network type.
     */
    private static WorkSpec spec(NetworkType type) {
        WorkSpec spec = new WorkSpec("id", "Worker");
        spec.constraints = new Constraints.Builder().setRequiredNetworkType(type).build();
        return spec;
    }

    @Test
    public void networkControllersHoldWorkUntilTheirNetworkIsThere() {
        Application app = RuntimeEnvironment.getApplication();
        MeteredConstraintController metered = new MeteredConstraintController(app, EXECUTOR);
        NotRoamingConstraintController notRoaming = new NotRoamingConstraintController(app, EXECUTOR);
        assertTrue(metered.hasConstraint(spec(NetworkType.METERED)));
        assertFalse(metered.hasConstraint(spec(NetworkType.NOT_ROAMING)));
        assertTrue(notRoaming.hasConstraint(spec(NetworkType.NOT_ROAMING)));

        // NetworkState's flags are connected, validated, metered and not roaming: the metered
        // controller releases work only when connected on a metered network, and the not-roaming
        // one only when connected and not roaming.
        assertFalse(metered.isConstrained(new NetworkState(true, true, true, false)));
        assertTrue(metered.isConstrained(new NetworkState(true, true, false, false)));
        assertTrue(metered.isConstrained(new NetworkState(false, false, true, false)));
        assertFalse(notRoaming.isConstrained(new NetworkState(true, true, false, true)));
        assertTrue(notRoaming.isConstrained(new NetworkState(true, true, false, false)));
    }

    private static Parcel written(android.os.Parcelable parcelable) {
        Parcel parcel = Parcel.obtain();
        parcelable.writeToParcel(parcel, 0);
        // Rewinds to the start so the creator reads from the first written byte.
        parcel.setDataPosition(0);
        return parcel;
    }

    @Test
    public void safeParcelsRoundTripAndRebuildTheListener() {
        IBinder extras = new Binder();
        AppEventParcel read = AppEventParcel.CREATOR.createFromParcel(written(new AppEventParcel(true, extras)));
        assertTrue(read.enabled);
        // The binder is expected back as the same object after the round trip.
        assertSame(extras, read.binder);
        assertFalse(AppEventParcel.CREATOR.createFromParcel(written(new AppEventParcel(false, null))).enabled);

        AppEventStub local = new AppEventStub() {
            @Override
            public void onAppEvent(String name, String info) {
            }
        };
        AppEventListenerParcel withLocal = AppEventListenerParcel.CREATOR.createFromParcel(
                written(new AppEventListenerParcel(true, local, extras)));
        // The stub's own binder resolves to the local object, so the listener read back is the
        // stub itself.
        assertSame(local, withLocal.listener);
        assertSame(extras, withLocal.extras);
        AppEventListenerParcel withRemote = new AppEventListenerParcel(false, new Binder(), null);
        // A plain Binder has no local interface attached, so the listener becomes a proxy; this
        // case is built directly, not read from a parcel.
        assertTrue(withRemote.listener instanceof AppEventProxy);
    }

    @Test
    public void safeParcelReaderSkipsUnknownFields() {
        Parcel parcel = Parcel.obtain();
        int start = com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.beginObjectHeader(parcel);
        // A field header with id 9 in the low 16 bits and a 4-byte size in the high 16, followed
        // by its 4-byte payload; the reader must skip this field and still read field 1.
        parcel.writeInt((4 << 16) | 9);
        parcel.writeInt(1234);
        com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.writeBoolean(parcel, 1, true);
        com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.finishObjectHeader(parcel, start);
        parcel.setDataPosition(0);
        AppEventParcel read = AppEventParcel.CREATOR.createFromParcel(parcel);
        assertTrue(read.enabled);
        // No binder field was written, so it stays null.
        assertEquals(null, read.binder);
    }

    @Test
    public void simplifierStoresTheFirstPointThenOnePerFullWindow() {
        List<String> out = new ArrayList<>();
        // onInsert entries carry the prefix "end" so the two callbacks can be told apart in out.
        Simplifier simplifier = new Simplifier(new PointSink() {
            @Override
            public void onInsert(int x, int y) {
                out.add("end " + x + "," + y);
            }

            @Override
            public void onRemove(int x, int y) {
                out.add(x + "," + y);
            }
        });
        int[][] stroke = {{0, 0}, {10, 0}, {20, 0}, {30, 0}, {30, 10}, {30, 20}, {30, 30}, {30, 40}, {30, 50}};
        for (int[] xy : stroke) {
            IntPoint point = new IntPoint();
            point.x = xy[0];
            point.y = xy[1];
            simplifier.push(point);
        }
        // the window's first eight points end in a corner at (30,0); the solver stores the point
        // just before the last end that fits (its comment's rule), so (20,0)
        assertEquals(List.of("0,0", "20,0"), out);
        assertEquals(0, simplifier.size);
        // Storing the window's last entry and flushing is expected to emit the stroke's final
        // point (30,50) as the third output.
        simplifier.store(simplifier.window.get(simplifier.window.lastIndex()));
        simplifier.flush(true);
        assertEquals("end 30,50", out.get(2));
        // The buffer's first entry is expected to be a different object from the window's first
        // point.
        assertNotSame(simplifier.buffer[0], simplifier.window.get(0));
    }
}
