/*
 * Moves each selected media file into the destination album's folder, then has the media scanner
 * index the affected paths. Paths are resolved from content URIs. The repository's move returns a
 * collection of paths, and all of them are queued. The queue, an empty scanned list and the done
 * callback go to MoveScanListener once scanning starts.
 */
package app.main

import android.media.MediaScannerConnection
import android.os.Handler
import android.os.Looper
import app.media.MediaRepository
import app.media.CallbackRunnable
import app.media.MoveScanListener
import app.media.model.Album
import app.media.model.MediaData
import app.util.path.UriPathResolver
import com.belnerio.gallerypro.CustomApplication
import timber.log.Timber

fun moveMediaDataCoroutine(
    mediaDataList: ArrayList<MediaData>,
    destinationAlbum: Album,
    onMoveDone: () -> Unit,
) {
    val mediaRepository = MediaRepository.getInstance()
    // The thread gets a Looper only if it lacks one, because preparing twice throws.
    if (Looper.myLooper() == null) {
        Looper.prepare()
    }
    val listPathToScan = arrayListOf<String>()
    val scannedList = arrayListOf<String>()
    mediaDataList.forEach { mediaData ->
        try {
            Timber.d("qktest uri ${mediaData.uri}")
            val mediaName = mediaData.displayName!!
            val uriToPath =
                UriPathResolver.getPathFromUri(CustomApplication.getAppContext(), mediaData.uri!!)!!
            // Removing the name yields the source folder, e.g. /sdcard/DCIM/b.mp4 with name b.mp4
            // becomes /sdcard/DCIM/.
            val sourcePath = uriToPath.replace(mediaName, "")
            // The album folder is the cover file's path without its last segment
            val targetPath =
                UriPathResolver.getPathFromUri(CustomApplication.getAppContext(), destinationAlbum.coverUri!!)!!
                    .split("/").toMutableList()
            targetPath.remove(targetPath.last())
            // A cover at /sdcard/Pictures/Trip/x.jpg gives the target /sdcard/Pictures/Trip/ with
            // its trailing slash.
            val testPath = targetPath.joinToString("/") + "/"
            Timber.d("testPath $testPath")
            listPathToScan.addAll(mediaRepository.moveFile(sourcePath, mediaName, testPath))
        } catch (e: NullPointerException) {
            // A null name, URI or resolved path skips this item and posts the done callback to the
            // main thread without stopping the loop.
            Handler(Looper.getMainLooper()).post(CallbackRunnable(onMoveDone))
        }
    }
    Timber.d("qktest listPathToScan $listPathToScan")
    MediaScannerConnection.scanFile(
        CustomApplication.getAppContext(),
        listPathToScan.toTypedArray(),
        null,
        MoveScanListener(scannedList, listPathToScan, onMoveDone),
    )
}
