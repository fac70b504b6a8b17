// Stands in for datatransport's SQLiteEventStore: the event database and its context look-up.
package storage;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import logging.LogTag;
import query.TransportContext;
import settings.Clock;

public final class SQLiteEventStore {
    public static final LogTag LOG_TAG = new LogTag("SQLiteEventStore");

    public interface DatabaseFunction {
        Object apply(Object value);
    }

    public final Clock wallClock;
    public final Clock monotonicClock;
    public final EventStoreConfig config;
    private final SchemaManager schemaManager;

    public SQLiteEventStore(Clock wallClock, Clock monotonicClock, EventStoreConfig config, SchemaManager schemaManager) {
        this.wallClock = wallClock;
        this.monotonicClock = monotonicClock;
        this.config = config;
        this.schemaManager = schemaManager;
    }

    public SQLiteDatabase getDatabase() {
        // Opens the database directly, without the library's retry while the database is locked.
        return schemaManager.getWritableDatabase();
    }

    /** The row id of the transport context, or null when it has none. */
    public static Long findContextId(SQLiteDatabase db, TransportContext context) {
        // Matches on backend and priority only; datatransport's look-up also compares the
        // context's extras.
        try (Cursor cursor = db.rawQuery("SELECT _id FROM transport_contexts WHERE backend_name = ? AND priority = ?",
                new String[]{context.backendName, String.valueOf(context.priority)})) {
            return cursor.moveToNext() ? cursor.getLong(0) : null;
        }
    }
}
