/*
 * Restores a photo from its backup. The backup is kept in the repository's original folder under a
 * name built from the photo's full path. It is streamed over the photo and then deleted. The
 * photo's modified time is set relative to its time before the restore. Both the photo path and
 * the backup path go to the media scanner, together with RevertScanListener and the done callback.
 */
package app.main

import android.media.MediaScannerConnection
import android.os.Looper
import app.media.MediaRepository
import app.media.RevertScanListener
import app.media.model.MediaData
import app.util.path.UriPathResolver
import com.belnerio.gallerypro.CustomApplication
import timber.log.Timber
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream

fun revertPhotoCoroutine(
    mediaData: MediaData,
    onRevertedDone: () -> Unit,
) {
    val mediaRepository = MediaRepository.getInstance()
    if (Looper.myLooper() == null) {
        Looper.prepare()
    }
    val listPathToScan = arrayListOf<String>()
    val scannedList = arrayListOf<String>()
    val mediaName = mediaData.displayName!!
    val sourcePath =
        UriPathResolver.getPathFromUri(CustomApplication.getAppContext(), mediaData.uri!!)!!.replace(mediaName, "")
    val destinationPath = mediaRepository.originalFolder.absolutePath + "/"
    // The backup file name is the full original path with its separators replaced by a marker
    val sourceImageName =
        UriPathResolver.getPathFromUri(CustomApplication.getAppContext(), mediaData.uri!!)!!
            .replace("/", "@@13579$#@321%%")

    val sourceFile = File(sourcePath + mediaName)
    val originalDateTime = sourceFile.lastModified()
    // When no backup exists, opening it throws FileNotFoundException before the photo is touched;
    // nothing here catches it, so the exception reaches the caller.
    val sourceStream = FileInputStream(destinationPath + sourceImageName)
    // false truncates the photo, so the backup's bytes replace it entirely.
    val receivingStream = FileOutputStream(sourcePath + mediaName, false)
    val buf = ByteArray(1024)
    var len: Int
    while ((sourceStream.read(buf).also { len = it }) != -1) {
        receivingStream.write(buf, 0, len)
    }
    receivingStream.flush()
    sourceStream.close()
    receivingStream.close()

    val receivingFile = File(sourcePath + mediaName)
    // lastModified is in milliseconds, so the photo ends up one second after its old time rather
    // than at the time of this write.
    receivingFile.setLastModified(originalDateTime + 1000)
    File(destinationPath + sourceImageName).delete()

    listPathToScan.add(sourcePath + mediaName)
    listPathToScan.add(destinationPath + sourceImageName)

    Timber.d("qktest listPathToScan $listPathToScan")
    MediaScannerConnection.scanFile(
        CustomApplication.getAppContext(),
        listPathToScan.toTypedArray(),
        null,
        RevertScanListener(scannedList, listPathToScan, onRevertedDone),
    )
}
