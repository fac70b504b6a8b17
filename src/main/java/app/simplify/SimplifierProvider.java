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
    public final Object eventClockFactory;

    /**
     * Fourth supplier, or a spare point.
     */
    public final Object schemaManagerFactory;

    /**
     * Second supplier, or the {@link Simplifier} for this instance.
     */
    public final Object uptimeClockFactory;

    /**
     * Third supplier, or the sink that receives forwarded points.
     */
    public final Object configFactoryOrSink;

    /**
     * The manager becomes the fourth supplier, so get() needs it to be a Provider as well.
     */
    public SimplifierProvider(SchemaManagerFactory schemaManagerFactory) {
        this.eventClockFactory = EventClockFactory.Holder.INSTANCE;
        this.uptimeClockFactory = UptimeClockFactory.Holder.INSTANCE;
        this.configFactoryOrSink = StoreConfigFactory.Holder.INSTANCE;
        this.schemaManagerFactory = schemaManagerFactory;
    }

    @Override
    public final Object get() {
        // This expects the fields set by the SchemaManagerFactory constructor. Each call runs all four
        // suppliers once and builds a new SQLiteEventStore.
        Clock wallClock = (Clock) ((Provider) eventClockFactory).get();
        Clock monotonicClock = (Clock) ((Provider) uptimeClockFactory).get();
        Object config = ((Provider) configFactoryOrSink).get();
        Object schemaManager = ((Provider) schemaManagerFactory).get();
        return new SQLiteEventStore(wallClock, monotonicClock, (EventStoreConfig) config, (SchemaManager) schemaManager);
    }

    /**
     * Forwarding needs the PointSink constructor; otherwise configFactoryOrSink is not a sink.
     */
    @Override
    public final void onInsert(int x, int y) {
        ((PointSink) configFactoryOrSink).onInsert(x, y);
    }

    @Override
    public final void onRemove(int x, int y) {
        ((PointSink) configFactoryOrSink).onRemove(x, y);
    }

    /** Creates an instance that forwards point events to the given sink. */
    public SimplifierProvider(PointSink sink) {
        // configFactoryOrSink is assigned last, so a point emitted during these constructors would find it
        // null.
        this.eventClockFactory = new Reducer(this);
        this.uptimeClockFactory = new Simplifier(this);
        this.schemaManagerFactory = new IntPoint();
        this.configFactoryOrSink = sink;
    }
}
