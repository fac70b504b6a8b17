package app.events;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.google.android.gms.internal.ads.lg0;
import com.google.android.gms.internal.ads.u80;

import query.TransportContext;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import storage.SQLiteEventStore;

import androidx.collection.ArrayMap;

import com.bumptech.glide.util.MultiClassKey;

import com.google.android.gms.dynamic.ObjectWrapper;

/**
 * Serves as a database query, a service callback or a class list cache,
 * depending on the constructor used.
 */
public final class EventStore implements SQLiteEventStore.DatabaseFunction, u80 {

    /** First value used by the callbacks. */
    public final Object state;

    /**
     * Second value used by the callbacks, or the map of registered class lists.
     */
    public final Object listeners;

    /** Creates a store around the two given values. */
    public EventStore(Object state, Object listeners) {
        this.state = state;
        this.listeners = listeners;
    }

    @Override
    public final Object apply(Object value) {
        // This only works with the two-argument constructor given a SQLiteEventStore and a
        // TransportContext.
        SQLiteEventStore storageController = (SQLiteEventStore) state;
        TransportContext descriptor = (TransportContext) listeners;
        SQLiteDatabase db = (SQLiteDatabase) value;
        // A missing context id answers false without querying the events table.
        Long contextId = SQLiteEventStore.findContextId(db, descriptor);
        if (contextId == null) {
            return Boolean.FALSE;
        }
        // The query runs on storageController's database, not the db argument. LIMIT 1 makes it an
        // existence check: the result is true when at least one event row matches.
        Cursor cursor = storageController.getDatabase().rawQuery("SELECT 1 FROM events WHERE context_id = ? LIMIT 1", new String[] { contextId.toString() });
        try {
            return cursor.moveToNext();
        } finally {
            // Closing in finally releases the cursor even if moveToNext throws.
            cursor.close();
        }
    }

    @Override
    public final void h(lg0 service) {
        // This requires the constructor given a Context and a String. The context's package name
        // is passed as the third argument.
        Context context = (Context) state;
        String adUnitId = (String) listeners;
        service.i3(ObjectWrapper.wrap(context), adUnitId, context.getPackageName());
    }

    /**
     * Creates a store with an empty key reference and an empty map of class
     * lists. Mutations are made while holding the map's monitor.
     */
    public EventStore() {
        state = new AtomicReference<>();
        listeners = new ArrayMap<>();
    }

    /** Stores the class list for the three classes. */
    public final void registerLoader(Class dataClass, Class resourceClass, Class transcodeClass, List decodePath) {
        // The no-argument constructor is required; a store built with two values fails this cast.
        synchronized (((ArrayMap) listeners)) {
            ((ArrayMap) listeners).put(new MultiClassKey(dataClass, resourceClass, transcodeClass), decodePath);
        }
    }
}
