package androidx.lifecycle;

import android.os.Handler;

public final class k0_2 {
    public final LifecycleRegistry registry;
    public final Handler handler;
    public a_2 pending;

    public static final class a_2 implements Runnable {
        public final LifecycleRegistry registry;
        public final Lifecycle.Event event;
        public boolean ran = false;

        public a_2(
                LifecycleRegistry registry,
                Lifecycle.Event event) {
            this.registry = registry;
            this.event = event;
        }

        @Override
        public final void run() {
            // The flag makes a second run a no-op, because dispatch may run this directly and the
            // handler will still run it later.
            if (!ran) {
                registry.handleLifecycleEvent(event);
                ran = true;
            }
        }
    }

    public k0_2(o_2 provider) {
        registry = new LifecycleRegistry(provider);
        // Handler() binds to the calling thread's Looper, so this constructor must run on a thread
        // that has one.
        handler = new Handler();
    }

    /**
     * Any event still queued is delivered at once, before the new event is queued. This keeps
     * events in order even when dispatch is called again before the handler has run.
     */
    public final void dispatch(Lifecycle.Event event) {
        a_2 dispatchRunnable = pending;
        if (dispatchRunnable != null) {
            dispatchRunnable.run();
        }
        pending = new a_2(registry, event);
        handler.postAtFrontOfQueue(pending);
    }
}
