/*
 * Hands out reusable objects from a fixed-size synchronized pool and builds new ones through a
 * factory whenever the pool is empty. On release, the resetter runs first and the object then goes
 * back to the pool. On acquire, a pooled or new object is returned. Objects that implement
 * Poolable have their tracker's released flag set on release and cleared on acquire. newPool pairs
 * a pool with a resetter that does nothing.
 */
package app.pool;

import android.util.Log;

import androidx.core.util.Pools.Pool;
import androidx.core.util.Pools.SynchronizedPool;

public final class FactoryPools {
    public static final Resetter<Object> NOOP_RESETTER = new Resetter<Object>() {
        @Override
        public final void reset(Object obj) {
        }
    };

    public interface Factory<T> {
        T create();
    }

    public interface Poolable {
        ReleaseState.Tracker getState();
    }

    public interface Resetter<T> {
        void reset(T t);
    }

    public static final class FactoryPool<T> implements Pool<T> {
        public final Factory<T> factory;
        public final Pool<T> pool;
        public final Resetter<T> resetter;

        public FactoryPool(SynchronizedPool pool, Factory factory, Resetter resetter) {
            this.pool = pool;
            this.factory = factory;
            this.resetter = resetter;
        }

        @Override
        public final boolean release(T instance) {
            if (instance instanceof Poolable) {
                ((Poolable) instance).getState().released = true;
            }
            // The resetter runs before the pool decides whether to keep the instance, so it also
            // runs for instances the pool then drops.
            this.resetter.reset(instance);
            // Returns false when the pool already holds its maximum, and the instance is simply
            // not kept; its released flag stays true either way.
            return this.pool.release(instance);
        }

        @Override
        public final T acquire() {
            Object result = this.pool.acquire();
            // The pool is empty here, so a new object is built; created objects join the pool only
            // when they are later released.
            if (result == null) {
                result = this.factory.create();
                // The creation message is only built when verbose logging is on.
                if (Log.isLoggable("FactoryPools", Log.VERBOSE)) {
                    StringBuilder sb = new StringBuilder("Created new ");
                    sb.append(result.getClass());
                    Log.v("FactoryPools", sb.toString());
                }
            }
            if (result instanceof Poolable) {
                ((Poolable) result).getState().released = false;
            }
            return (T) result;
        }
    }

    /**
     * size caps how many idle objects are kept, not how many can exist, and SynchronizedPool
     * rejects a size of zero or less.
     */
    public static <T> FactoryPool<T> newPool(int size, Factory<T> factory) {
        SynchronizedPool pool = new SynchronizedPool(size);
        Resetter resetter = NOOP_RESETTER;
        return new FactoryPool(pool, factory, resetter);
    }
}
