/*
 * Feeds lifecycle events into a LifecycleRegistry one at a time through a Handler on the
 * constructing thread. Each dispatch first runs any still-pending runnable directly, then posts a
 * new one to the front of the queue. The ran flag stops the handler from delivering an event a
 * second time. Together these keep events in call order and deliver each one once.
 */
package androidx.lifecycle;

import android.os.Handler;

public final class ServiceLifecycleDispatcher {
    public final LifecycleRegistry registry;
    public final Handler handler;
    /**
     * The most recently posted runnable; it may already have run, which its flag records.
     */
    public DispatchRunnable pending;

    public static final class DispatchRunnable implements Runnable {
        public final LifecycleRegistry registry;
        public final Lifecycle.Event event;
        public boolean ran = false;

        public DispatchRunnable(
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
                // The event reaches the registry before ran is set, so if handleLifecycleEvent
                // throws, a later run tries it again.
                registry.handleLifecycleEvent(event);
                ran = true;
            }
        }
    }

    public ServiceLifecycleDispatcher(LifecycleOwner provider) {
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
        DispatchRunnable dispatchRunnable = pending;
        if (dispatchRunnable != null) {
            dispatchRunnable.run();
        }
        pending = new DispatchRunnable(registry, event);
        // Example: dispatch(ON_START) then dispatch(ON_RESUME) before the handler turns. The
        // second call runs ON_START at once and posts ON_RESUME, and when the handler later
        // reaches the ON_START runnable its flag skips it. Posting at the front puts each event
        // ahead of messages already queued.
        handler.postAtFrontOfQueue(pending);
    }
}
