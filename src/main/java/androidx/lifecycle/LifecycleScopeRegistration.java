/*
 * Coroutine body that binds a LifecycleCoroutineScopeImpl to its lifecycle when it is launched in
 * a CoroutineScope. create makes a fresh copy that holds that scope, invoke runs the copy at once,
 * and invokeSuspend checks the lifecycle's current state. A live lifecycle gets the scope added as
 * an observer, and a destroyed one has the launching coroutine's Job cancelled. The body never
 * suspends, so it finishes within the first call.
 */
package androidx.lifecycle;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;

/**
 * Coroutine body that starts or cancels a LifecycleCoroutineScopeImpl, depending on the state of
 * its lifecycle.
 */
@DebugMetadata(c = "androidx.lifecycle.LifecycleCoroutineScopeImpl$register$1", f = "Lifecycle.kt", l = {}, m = "invokeSuspend")
    public final class LifecycleScopeRegistration extends SuspendLambda implements Function2<Object, Object, Object> {
        // Set only by create, which every invoke goes through before invokeSuspend reads it.
        public Object scope;
        public final LifecycleCoroutineScopeImpl lifecycleScope;

        public LifecycleScopeRegistration(LifecycleCoroutineScopeImpl lifecycleCoroutineScopeImpl, Continuation<? super LifecycleScopeRegistration> completion) {
            // Arity 2: the receiver scope and the continuation.
            super(2, (Continuation) completion);
            this.lifecycleScope = lifecycleCoroutineScopeImpl;
        }

        @Override
        public final Continuation<Unit> create(Object value, Continuation<?> completion) {
            // The incoming scope is stored on the new instance so that invokeSuspend can read it.
            LifecycleScopeRegistration registerScopeContinuation = new LifecycleScopeRegistration(lifecycleScope, (Continuation) completion);
            registerScopeContinuation.scope = value;
            return (Continuation<Unit>) (Continuation) registerScopeContinuation;
        }

        @Override
        public final Object invoke(Object scope, Object completion) {
            // Each call runs on its own fresh instance.
            return ((LifecycleScopeRegistration) (Object) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
        }

        @Override
        public final Object invokeSuspend(Object result) {
            // A failed resume result is rethrown here before any lifecycle work.
            ResultKt.throwOnFailure(result);
            CoroutineScope coroutineScope = (CoroutineScope) scope;
            // Lifecycle.State orders DESTROYED below INITIALIZED, so the else branch runs only for
            // DESTROYED.
            if (lifecycleScope.getLifecycle().getCurrentState().compareTo(Lifecycle.State.INITIALIZED) >= 0) {
                // Example: a lifecycle in CREATED or RESUMED compares at or above INITIALIZED, so
                // the scope is registered and is told of later state changes.
                lifecycleScope.getLifecycle().addObserver(lifecycleScope);
            } else {
                // The coroutine's own Job is cancelled, which ends the scope's work.
                Job job = coroutineScope.getCoroutineContext().get(Job.Key);
                // A context without a Job leaves nothing to cancel, so the step is skipped.
                if (job != null) {
                    job.cancel(null);
                }
            }
            // Returning Unit rather than the suspended marker completes the coroutine on this
            // first call.
            return Unit.INSTANCE;
        }
    }
