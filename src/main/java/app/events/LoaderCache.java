package app.events;

import androidx.lifecycle.m0_2;

import androidx.collection.ArrayMap;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import com.bumptech.glide.util.MultiClassKey;

import com.bumptech.glide.load.engine.DecodePath;
import com.bumptech.glide.load.engine.LoadPath;

/**
 * Caches load paths by class triple behind explicit synchronization.
 */
public final class LoaderCache {

    /**
     * Load paths keyed by their class triple.
     */
    public final ArrayMap<MultiClassKey, LoadPath<?, ?, ?>> cache = new ArrayMap<>();

    /** Entry stored in place of a null value. */
    public static final LoadPath<?, ?, ?> DEFAULT_LOADER;

    static {
        // The default factory uses Object.class for all three classes and has a single entry with
        // an empty list.
        DecodePath entry = new DecodePath<>(Object.class, Object.class, Object.class, Collections.emptyList(), new m0_2(), null);
        List entries = Collections.singletonList(entry);
        DEFAULT_LOADER = new LoadPath<>(Object.class, Object.class, Object.class, entries, null);
    }

    /**
     * Reusable key reference.
     */
    public final AtomicReference<MultiClassKey> lastKey = new AtomicReference<>();

    /** Stores the load paths for the three classes; null stores {@link #DEFAULT_LOADER}. */
    public final void putCache(Class<?> dataClass, Class<?> resourceClass, Class<?> transcodeClass, LoadPath<?, ?, ?> loadPaths) {
        // Writers lock the map itself, so any reader must hold the same monitor. A new key is
        // built on every call.
        synchronized (cache) {
            // Null is replaced by DEFAULT_LOADER, so the map never holds a null value.
            cache.put(new MultiClassKey(dataClass, resourceClass, transcodeClass), loadPaths == null ? DEFAULT_LOADER : loadPaths);
        }
    }
}
