/*
 * Coroutine body that runs a stored no-argument callback and returns Unit. SaveBitmapToCacheFile
 * launches it on the main dispatcher after attempting the cache write, so the callback runs on the
 * main thread.
 */
package app.crop.ui;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import gallery.aspectratio.ViewUtils;

@DebugMetadata(c = "com.belnerio.gallerypro.crop.ui.ImageCropViewModel$saveBitmapToCacheFile$1$2", f = "ImageCropViewModel.kt", l = {}, m = "invokeSuspend")
public final class SaveBitmapCallback extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final Function0<Unit> callback;

    public SaveBitmapCallback(Function0<Unit> callback, Continuation<? super SaveBitmapCallback> completion) {
        super(2, (Continuation) completion);
        this.callback = callback;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new SaveBitmapCallback(callback, (Continuation)completion);
    }

    @Override
    public Object invoke(CoroutineScope obj, Continuation<? super Unit> obj2) {
        Continuation<?> continuation = (Continuation<?>) obj2;
        Function0<Unit> callback = this.callback;
        if (continuation != null) {
            continuation.getContext();
        }

        Unit unit = Unit.INSTANCE;
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;

        // Unit is the value checked here, so nothing from an earlier step reaches this check.
        ViewUtils.throwOnFailure(unit);
        callback.invoke();
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // The callback runs only if the check on the resume value returns normally. A throw from
        // that check skips the callback entirely.
        ViewUtils.throwOnFailure(obj);
        callback.invoke();
        return Unit.INSTANCE;
    }
}
