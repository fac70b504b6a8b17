package app.filepicker;

import android.graphics.Bitmap;

import base.UnitValue;

import continuation.Resumable;

import coroutines.DebugInfo;
import coroutines.SuspendBlock;

import functions.TwoArgFunction;

import intrinsics.Checks;

import results.ResultChecks;

@DebugInfo(className = "com.atwa.filepicker.core.StorageFilePicker$processBitmap$1", file = "StorageFilePicker.kt", lines = 68, method = "invokeSuspend")
public final class ProcessBitmapContinuation extends SuspendBlock implements TwoArgFunction {
    public final StorageFilePicker picker;
    public final Bitmap bitmap;

    public ProcessBitmapContinuation(StorageFilePicker picker, Bitmap bitmap, Resumable<? super ProcessBitmapContinuation> completion) {
        super(completion);
        this.picker = picker;
        this.bitmap = bitmap;
    }

    @Override
    public final Resumable<UnitValue> create(Object obj, Resumable<?> completion) {
        // Builds a fresh block with the same picker and bitmap, bound to the given completion, so
        // each start gets its own instance.
        return (Resumable<UnitValue>) (Resumable) new ProcessBitmapContinuation(picker, bitmap, (Resumable) completion);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultChecks.throwOnFailure(obj);
        // The camera request property is read before it was ever assigned.
        Checks.throwUninitializedProperty("cameraRequest");
        throw null;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // Each call builds a new block for the given completion and runs it at once with the unit
        // value, rather than reusing this instance.
        ProcessBitmapContinuation next = new ProcessBitmapContinuation(picker, bitmap, (Resumable) completion);
        UnitValue unit = UnitValue.INSTANCE;
        next.invokeSuspend(unit);
        return unit;
    }
}
