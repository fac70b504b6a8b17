// Stands in for datatransport's SQLiteEventStore: the event database and its context look-up.
package storage;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import logging.LogTag;
import query.EventQuery;
import settings.SettingsValue;

public final class ConfigProvider {
    public static final LogTag LOG_TAG = new LogTag("SQLiteEventStore");

    public interface DatabaseFunction {
        Object apply(Object value);
    }

    public final SettingsValue wallClock;
    public final SettingsValue monotonicClock;
    public final ConfigOptions config;
    private final ConfigValues schemaManager;

    public ConfigProvider(SettingsValue wallClock, SettingsValue monotonicClock, ConfigOptions config, ConfigValues schemaManager) {
        this.wallClock = wallClock;
        this.monotonicClock = monotonicClock;
        this.config = config;
        this.schemaManager = schemaManager;
    }

    public SQLiteDatabase getDatabase() {
        return schemaManager.getWritableDatabase();
    }

    /** The row id of the transport context, or null when it has none. */
    public static Long findContextId(SQLiteDatabase db, EventQuery context) {
        try (Cursor cursor = db.rawQuery("SELECT _id FROM transport_contexts WHERE backend_name = ? AND priority = ?",
                new String[]{context.backendName, String.valueOf(context.priority)})) {
            return cursor.moveToNext() ? cursor.getLong(0) : null;
        }
    }
}
