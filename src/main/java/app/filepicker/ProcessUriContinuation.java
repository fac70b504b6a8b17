/*
 * Coroutine body that hands a picked Uri to StorageFilePicker.pendingRequest. create makes a fresh
 * copy with the same picker and Uri, and invoke runs that copy at once. invokeSuspend then calls
 * the request in one step without suspending and completes with Unit.
 */
package app.filepicker;

import android.net.Uri;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/** Hands the picked URI to the pending request, which copies it to a local File for its callback. */
public final class ProcessUriContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final StorageFilePicker picker;
    public final Uri uri;

    public ProcessUriContinuation(StorageFilePicker picker, Uri uri, Continuation<? super ProcessUriContinuation> completion) {
        // Arity 2: the receiver and the continuation.
        super(2, (Continuation) completion);
        this.picker = picker;
        this.uri = uri;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new ProcessUriContinuation(picker, uri, (Continuation) completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((ProcessUriContinuation) (Object) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failed resume result is rethrown before the request is touched.
        ResultKt.throwOnFailure(obj);
        // A result that arrives with no pick pending is dropped.
        if (picker.pendingRequest != null) {
            picker.pendingRequest.invoke(uri);
        }
        return Unit.INSTANCE;
    }
}
