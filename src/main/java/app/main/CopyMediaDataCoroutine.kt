/*
 * Copies each selected media file into a destination album's folder, then asks the platform media
 * scanner to index the new paths. The source folder and the album folder are resolved from content
 * URIs to file paths. The repository performs the copy and returns one path per item, which is
 * queued for scanning. The queue, an empty scanned list and the done callback are handed to
 * CopyScanListener.
 */
package app.main

import android.media.MediaScannerConnection
import android.os.Handler
import android.os.Looper
import app.media.CallbackRunnable
import app.media.CopyScanListener
import app.media.MediaRepository
import app.media.model.Album
import app.media.model.MediaData
import app.util.path.UriPathResolver
import com.belnerio.gallerypro.CustomApplication
import timber.log.Timber

fun copyMediaDataCoroutine(
    mediaDataList: ArrayList<MediaData>,
    destinationAlbum: Album,
    onCopyDone: () -> Unit,
) {
    val mediaRepository = MediaRepository.getInstance()
    // Looper.prepare throws if the thread already has a Looper, so it is only called when none
    // exists.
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
            // Removing the name leaves the folder, e.g. /sdcard/DCIM/a.jpg with name a.jpg gives
            // /sdcard/DCIM/.
            val sourcePath = uriToPath.replace(mediaName, "")
            // The album folder is the cover file's path without its last segment
            val targetPath =
                UriPathResolver.getPathFromUri(CustomApplication.getAppContext(), destinationAlbum.coverUri!!)!!
                    .split("/").toMutableList()
            targetPath.remove(targetPath.last())
            val testPath = targetPath.joinToString("/") + "/"
            listPathToScan.add(mediaRepository.copyFile(sourcePath, mediaName, testPath))
        } catch (e: NullPointerException) {
            // A null name, URI or resolved path skips only this item and posts the done callback
            // to the main thread, while the loop goes on with the next item.
            Handler(Looper.getMainLooper()).post(CallbackRunnable(onCopyDone))
        }
    }
    Timber.d("qktest listPathToScan $listPathToScan")
    MediaScannerConnection.scanFile(
        CustomApplication.getAppContext(),
        listPathToScan.toTypedArray(),
        null,
        CopyScanListener(scannedList, listPathToScan, onCopyDone),
    )
}
