/*
 * Coroutine body that writes a bitmap as a PNG to a fixed file in the activity's cache directory
 * and stores that file's URI on the view model. It then launches SaveBitmapCallback on the main
 * dispatcher to run onSaved. Any failure while writing is logged and swallowed, so onSaved is
 * launched whether or not the save succeeded.
 */
package app.crop.ui;

import android.app.Activity;
import android.graphics.Bitmap;
import android.net.Uri;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;

import gallery.aspectratio.ViewUtils;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import java.io.File;
import java.io.FileOutputStream;

@DebugMetadata(c = "com.belnerio.gallerypro.crop.ui.ImageCropViewModel$saveBitmapToCacheFile$1", f = "ImageCropViewModel.kt", l = {}, m = "invokeSuspend")
public final class SaveBitmapToCacheFile extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final Activity activity;
    // Holds the coroutine scope handed to create or invoke; the body never reads it.
    public Object L$0;
    public final ImageCropViewModel viewModel;
    public final Bitmap bitmap;
    public final Function0<Unit> onSaved;

    public SaveBitmapToCacheFile(
            Activity activity,
            ImageCropViewModel viewModel,
            Bitmap bitmap,
            Function0<Unit> onSaved,
            Continuation<? super SaveBitmapToCacheFile> completion) {
        super(2, (Continuation) completion);
        this.activity = activity;
        this.viewModel = viewModel;
        this.bitmap = bitmap;
        this.onSaved = onSaved;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        SaveBitmapToCacheFile saveBitmapToCacheFile = new SaveBitmapToCacheFile(
                activity, viewModel, bitmap, onSaved,
                (Continuation) completion);
        // The scope value is kept on the new instance rather than on this one.
        saveBitmapToCacheFile.L$0 = value;
        return (Continuation<Unit>) (Continuation) saveBitmapToCacheFile;
    }

    @Override
    public Object invoke(CoroutineScope obj, Continuation<? super Unit> obj2) {
        // Builds a fresh instance and runs its body at once on the calling thread, returning Unit
        // instead of a suspension marker.
        SaveBitmapToCacheFile saveBitmapToCacheFile = new SaveBitmapToCacheFile(
                activity, viewModel, bitmap, onSaved, (Continuation) obj2);
        saveBitmapToCacheFile.L$0 = (CoroutineScope) obj;
        Unit unit = Unit.INSTANCE;
        saveBitmapToCacheFile.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ViewUtils.throwOnFailure(obj);
        try {
            File cacheDir = this.activity.getCacheDir();
            if (cacheDir != null) {
                cacheDir.deleteOnExit();
            }
            File cacheDir2 = this.activity.getCacheDir();
            // The path is the absolute cache path plus "/tempCrop.png", so every save overwrites
            // the same file.
            String tempBitmapUrl = Intrinsics.stringPlus(cacheDir2 == null ? null : cacheDir2.getAbsolutePath(),
                    "/tempCrop.png");
            Uri fromFile = Uri.fromFile(new File(tempBitmapUrl));
            Intrinsics.checkNotNullExpressionValue(fromFile, "fromFile(File(tempBitmapUrl))");
            // Opening the stream creates the file or truncates it, before any pixels are written.
            FileOutputStream out = new FileOutputStream(tempBitmapUrl);
            try {
                // The quality value 100 has no effect for PNG, which is lossless. The finally
                // block closes the stream even if compress or flush throws.
                this.bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                out.flush();
            } finally {
                out.close();
            }
            // The URI is set only once the file is written, so a failed write leaves it as it was.
            this.viewModel.setCropUri(fromFile);
        } catch (Throwable th) {
            // Errors from opening, writing or closing the file end here, so execution still
            // reaches the launch below.
            ViewUtils.logError(th);
        }
        // onSaved is wrapped in SaveBitmapCallback and sent to the main dispatcher, so the
        // caller's UI work runs on the main thread after the write attempt, whether it succeeded
        // or failed.
        ViewUtils.launch(ViewUtils.scope(Dispatchers.getMain()), null, null,
                new SaveBitmapCallback(this.onSaved, null), 3, null);
        return Unit.INSTANCE;
    }
}
