package app.simplify;

import geometry.IntPoint;

import storage.EventStoreConfig;
import storage.SQLiteEventStore;
import storage.SchemaManager;
import storage.SchemaManagerFactory;
import storage.StoreConfigFactory;

import javax.inject.Provider;

import reduce.Reducer;

import settings.Clock;
import settings.EventClockFactory;
import settings.UptimeClockFactory;

/**
 * Either builds a {@link SQLiteEventStore} from four suppliers or forwards point
 * events to another sink, depending on the constructor used.
 */
public final class SimplifierProvider implements PointSink, Provider {

    /**
     * First supplier, or the {@link Reducer} for this instance.
     */
    public final Object reducer;

    /**
     * Fourth supplier, or a spare point.
     */
    public final Object scratch;

    /**
     * Second supplier, or the {@link Simplifier} for this instance.
     */
    public final Object sorter;

    /**
     * Third supplier, or the sink that receives forwarded points.
     */
    public final Object factory;

    /**
     * The manager becomes the fourth supplier, so get() needs it to be a Provider as well.
     */
    public SimplifierProvider(SchemaManagerFactory manager) {
        this.reducer = EventClockFactory.Holder.INSTANCE;
        this.sorter = UptimeClockFactory.Holder.INSTANCE;
        this.factory = StoreConfigFactory.Holder.INSTANCE;
        this.scratch = manager;
    }

    @Override
    public final Object get() {
        // This expects the fields set by the SchemaManagerFactory constructor. Each call runs all four
        // suppliers once and builds a new SQLiteEventStore.
        Clock wallClock = (Clock) ((Provider) reducer).get();
        Clock monotonicClock = (Clock) ((Provider) sorter).get();
        Object config = ((Provider) factory).get();
        Object schemaManager = ((Provider) scratch).get();
        return new SQLiteEventStore(wallClock, monotonicClock, (EventStoreConfig) config, (SchemaManager) schemaManager);
    }

    /**
     * Forwarding needs the PointSink constructor; otherwise factory is not a sink.
     */
    @Override
    public final void onInsert(int x, int y) {
        ((PointSink) factory).onInsert(x, y);
    }

    @Override
    public final void onRemove(int x, int y) {
        ((PointSink) factory).onRemove(x, y);
    }

    /** Creates an instance that forwards point events to the given sink. */
    public SimplifierProvider(PointSink handlers) {
        // factory is assigned last, so a point emitted during these constructors would find it
        // null.
        this.reducer = new Reducer(this);
        this.sorter = new Simplifier(this);
        this.scratch = new IntPoint();
        this.factory = handlers;
    }
}
