package app.main

import android.media.MediaScannerConnection
import android.os.Looper
import app.media.MoveScanListener
import app.media.MediaRepository
import app.media.model.MediaData
import app.util.path.UriPathResolver
import com.belnerio.gallerypro.CustomApplication
import kotlinx.coroutines.CoroutineScope
import timber.log.Timber
import kotlin.coroutines.Continuation

// Moves the given media into the hidden folder, then rescans their old paths
fun hideMedia(mediaDataList: ArrayList<MediaData>, onMoveToHiddenFolderDone: () -> Unit) {
        val repo = MediaRepository.getInstance()
        Looper.myLooper() ?: Looper.prepare()
        val listId = arrayListOf<String>()
        val listPathToScan = arrayListOf<String>()
        mediaDataList.forEach {
            Timber.d("qktest uri " + it.uri)
            // displayName, uri, the resolved path and bucketId must be non-null, or the throw stops
            // the remaining items.
            val displayName = it.displayName!!
            // Removing displayName leaves the parent directory path with its trailing separator.
            val path = UriPathResolver.getPathFromUri(CustomApplication.getAppContext(), it.uri!!)!!.replace(displayName, "")
            val albumId = it.bucketId!!
            repo.moveFile(path, displayName, repo.hiddenFolder.absolutePath + "/", true, albumId)
            // The old location is queued for one rescan after every move.
            listPathToScan.add(path + displayName)
        }
        Timber.d("qktest listPathToScan " + listPathToScan)
        // The listener receives listId, which is still empty here.
        MediaScannerConnection.scanFile(
            CustomApplication.getAppContext(),
            listPathToScan.toTypedArray(),
            null,
            MoveScanListener(listId, listPathToScan, onMoveToHiddenFolderDone)
        )
    }

/** Runs hideMedia, in the form MoveToHiddenAction launches it: a coroutine block. */
class MoveToHiddenCoroutine(
    private val mediaDataList: ArrayList<MediaData>,
    private val onDone: () -> Unit,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = hideMedia(mediaDataList, onDone)
}
