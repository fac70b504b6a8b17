package app.pool;

import android.util.Log;

import pooling.ObjectPool;
import pooling.SizedPool;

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

    public static final class FactoryPool<T> implements ObjectPool<T> {
        public final Factory<T> factory;
        public final ObjectPool<T> pool;
        public final Resetter<T> resetter;

        /**
         * Wraps a pool so acquire never returns null: when the pool is empty, the factory makes a
         * new instance.
         */
        public FactoryPool(SizedPool pool, Factory factory, Resetter resetter) {
            this.pool = pool;
            this.factory = factory;
            this.resetter = resetter;
        }

        @Override
        public final boolean release(T instance) {
            // The instance is marked released before reset and before it goes back to the pool;
            // acquire clears the mark for reused and new instances alike.
            if (instance instanceof Poolable) {
                ((Poolable) instance).getState().released = true;
            }
            this.resetter.reset(instance);
            return this.pool.release(instance);
        }

        @Override
        public final T acquire() {
            Object result = this.pool.acquire();
            if (result == null) {
                result = this.factory.create();
                // Level 2 is Log.VERBOSE, so the creation message is only built when verbose
                // logging is on.
                if (Log.isLoggable("FactoryPools", 2)) {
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

    public static <T> FactoryPool<T> newPool(int size, Factory<T> factory) {
        SizedPool pool = new SizedPool(size);
        // With the no-op resetter, released objects keep their state until reused.
        Resetter resetter = NOOP_RESETTER;
        return new FactoryPool(pool, factory, resetter);
    }
}
