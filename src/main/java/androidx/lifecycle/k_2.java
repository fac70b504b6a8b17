package androidx.lifecycle;

import common.ResultChecks;
import coroutinecontext.Continuation;
import coroutines.CoroutineScope;
import coroutines.Job;
import functions.Function2;
import kotlinsupport.Unit;
import suspendsupport.DebugMetadata;
import suspendsupport.SuspendLambda;

/**
 * Coroutine body that starts or cancels a LifecycleCoroutineScopeImpl, depending on a state read
 * through its u field.
 */
@DebugMetadata(c = "androidx.lifecycle.LifecycleCoroutineScopeImpl$register$1", f = "Lifecycle.kt", l = {}, m = "invokeSuspend")
    public final class k_2 extends SuspendLambda implements Function2 {
        public Object scope;
        public final LifecycleCoroutineScopeImpl lifecycleScope;

        public k_2(LifecycleCoroutineScopeImpl lifecycleCoroutineScopeImpl, Continuation<? super k_2> completion) {
            super(completion);
            this.lifecycleScope = lifecycleCoroutineScopeImpl;
        }

        @Override
        public final Continuation<Unit> create(Object value, Continuation<?> completion) {
            // The incoming scope is stored on the new instance so that invokeSuspend can read it.
            k_2 registerScopeContinuation = new k_2(lifecycleScope, (Continuation) completion);
            registerScopeContinuation.scope = value;
            return (Continuation<Unit>) (Continuation) registerScopeContinuation;
        }

        @Override
        public final Object invoke(Object scope, Object completion) {
            // Each call runs on its own fresh instance.
            return ((k_2) (Object) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
        }

        @Override
        public final Object invokeSuspend(Object obj) {
            ResultChecks.throwOnFailure(obj);
            CoroutineScope coroutineScope = (CoroutineScope) scope;
            // Lifecycle.State orders DESTROYED below INITIALIZED, so the else branch runs only for
            // DESTROYED.
            if (lifecycleScope.u.b().compareTo(Lifecycle.State.INITIALIZED) >= 0) {
                lifecycleScope.u.a(lifecycleScope);
            } else {
                // The coroutine's own Job is cancelled, which ends the scope's work.
                Job job = coroutineScope.getCoroutineContext().get(Job.Key.INSTANCE);
                if (job != null) {
                    job.cancel(null);
                }
            }
            return Unit.INSTANCE;
        }
    }
