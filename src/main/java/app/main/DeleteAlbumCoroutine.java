package app.main;

import android.content.Context;
import android.net.Uri;

import gallery.aspectratio.ViewUtils;
import app.media.MediaRepository;
import app.media.model.Album;
import app.media.model.MediaData;
import app.util.path.UriPathResolver;

import com.belnerio.gallerypro.CustomApplication;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlinx.coroutines.CoroutineScope;

/**
 * Runs once per start: the empty label list means the body never suspends, so the whole delete
 * happens in a single invokeSuspend call.
 */
@DebugMetadata(c = "com.belnerio.gallerypro.main.MainViewModel$deleteAlbum$1", f = "MainViewModel.kt", l = {}, m = "invokeSuspend")
public final class DeleteAlbumCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final Album album;
    public final Function0<Unit> onDeleteDone;

    /**
     * @param album        Album data
     * @param onDeleteDone Callback invoked after the delete
     * @param continuation continuation for a coroutine block
     */
    public DeleteAlbumCoroutine(Album album, Function0<Unit> onDeleteDone, Continuation<? super DeleteAlbumCoroutine> continuation) {
        // Arity 2 matches Function2: a CoroutineScope receiver plus the continuation.
        super(2, (Continuation) continuation);
        this.album = album;
        this.onDeleteDone = onDeleteDone;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Each start gets a fresh instance holding the same album and callback, so no state
        // carries over between runs.
        return (Continuation<Unit>) (Continuation) new DeleteAlbumCoroutine(this.album, this.onDeleteDone, (Continuation) continuation);
    }

    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        return ((DeleteAlbumCoroutine) (Object) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ViewUtils.throwOnFailure(obj);

        /**
         * get media data of this album by bucket Id
         */
        MediaRepository mediaRepository = MediaRepository.getInstance();
        Album album = this.album;
        Function0<Unit> onDeleteDone = this.onDeleteDone;
        String bucketId = album.id;
        // An album without an id throws here, before any media is queried or deleted.
        Intrinsics.checkNotNull(bucketId);
        ArrayList<MediaData> mediaList = mediaRepository.getMediaByBucket(bucketId);

        Context appContext = CustomApplication.getAppContext();

        // Only one media item's uri is read. If it has no uri, or its path cannot be resolved
        // below, or the album has no items, the unused folder path is skipped and the items are
        // still deleted.
        MediaData first = CollectionsKt.firstOrNull(mediaList);
        Uri uri = first == null ? null : first.uri;
        String data = uri == null ? null : UriPathResolver.getPathFromUri(appContext, uri);
        if (data != null) {
            ArrayList folderPathList = (ArrayList) CollectionsKt.toMutableList(StringsKt.split(data, new String[]{"/"}, false, 0));
            folderPathList.remove(CollectionsKt.last(folderPathList));
            // Parent folder path of the album; the result is not used
            Intrinsics.stringPlus(CollectionsKt.joinToString(folderPathList, "/", "", "", -1, "...", null), "/");
        }
        // Every item found for the bucket is deleted. onDeleteDone is never called here; it is
        // handed to the repository, which calls it once the delete is scanned, or at once when
        // there is nothing to scan.
        mediaRepository.deleteMedia(mediaList, onDeleteDone, null);
        return Unit.INSTANCE;
    }
}
