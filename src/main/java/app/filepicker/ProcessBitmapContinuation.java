/*
 * Packages a picker and a captured bitmap as a two-argument suspend block that a coroutine scope
 * can start. create and invoke each build a fresh instance carrying the same picker and bitmap, so
 * one block object can be started more than once without sharing run state. invoke then drives
 * invokeSuspend directly, with Unit as the resumed value.
 */
package app.filepicker;

import android.graphics.Bitmap;

import kotlin.Unit;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

@DebugMetadata(c = "com.atwa.filepicker.core.StorageFilePicker$processBitmap$1", f = "StorageFilePicker.kt", l = {68}, m = "invokeSuspend")
public final class ProcessBitmapContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final StorageFilePicker picker;
    public final Bitmap bitmap;

    public ProcessBitmapContinuation(StorageFilePicker picker, Bitmap bitmap, Continuation<? super ProcessBitmapContinuation> completion) {
        // The 2 is the arity that matches Function2; the completion is where the coroutine
        // machinery reports the block's outcome.
        super(2, (Continuation) completion);
        this.picker = picker;
        this.bitmap = bitmap;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new ProcessBitmapContinuation(picker, bitmap, (Continuation) completion);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A resumed value that wraps a failure is rethrown here before any other step runs.
        ResultKt.throwOnFailure(obj);
        // The camera request property is read before it was ever assigned.
        Intrinsics.throwUninitializedPropertyAccessException("cameraRequest");
        throw null;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        ProcessBitmapContinuation next = new ProcessBitmapContinuation(picker, bitmap, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        next.invokeSuspend(unit);
        return unit;
    }
}
