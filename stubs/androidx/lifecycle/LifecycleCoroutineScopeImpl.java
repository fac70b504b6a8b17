// Stands in for lifecycle-runtime-ktx's LifecycleCoroutineScopeImpl (2.2.0 is not on Maven Central).
package androidx.lifecycle;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobKt;

public final class LifecycleCoroutineScopeImpl implements CoroutineScope, LifecycleEventObserver {
    private final Lifecycle lifecycle;
    private final CoroutineContext coroutineContext;

    /**
     * Unlike the library's class, it never adds itself as an observer, which the library's
     * register() does. Here onStateChanged runs only once some caller adds this object as an
     * observer.
     */
    public LifecycleCoroutineScopeImpl(Lifecycle lifecycle, CoroutineContext coroutineContext) {
        this.lifecycle = lifecycle;
        this.coroutineContext = coroutineContext;
        if (lifecycle.getCurrentState() == Lifecycle.State.DESTROYED) {
            JobKt.cancel(coroutineContext, null);
        }
    }

    public Lifecycle getLifecycle() {
        return lifecycle;
    }

    @Override
    public CoroutineContext getCoroutineContext() {
        return coroutineContext;
    }

    /** Launches the block in this scope. */
    public Job launch(Function2 block) {
        return BuildersKt.launch(this, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, block);
    }

    @Override
    public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        if (lifecycle.getCurrentState().compareTo(Lifecycle.State.DESTROYED) <= 0) {
            lifecycle.removeObserver(this);
            JobKt.cancel(coroutineContext, null);
        }
    }
}
