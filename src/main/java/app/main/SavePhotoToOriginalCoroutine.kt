/*
 * Writes an edited image over the original photo and keeps a one-time backup of the first version.
 * The backup lives in the repository's original folder, which is marked with .nomedia, under a
 * name built from the photo's full path. It is created only if absent, so later saves keep the
 * earliest copy. The edited bytes from the temp URI then overwrite the photo, its modified time is
 * adjusted, and the new paths go to the media scanner. A FileNotFoundException in these steps
 * posts the error callback to the main thread instead of scanning.
 */
package app.main

import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Handler
import android.os.Looper
import app.media.MediaRepository
import app.media.CallbackRunnable
import app.media.RevertScanListener
import app.media.model.MediaData
import app.util.path.UriPathResolver
import com.belnerio.gallerypro.CustomApplication
import timber.log.Timber
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream

fun savePhotoToOriginalCoroutine(
    tempUri: Uri, oldMediaData: MediaData,
    onSavedDone: () -> Unit,
    onSaveError: () -> Unit,
) {
    val mediaRepository = MediaRepository.getInstance()
    if (Looper.myLooper() == null) {
        Looper.prepare()
    }
    val listPathToScan = arrayListOf<String>()
    val scannedList = arrayListOf<String>()
    try {
        if (!mediaRepository.originalFolder.exists()) {
            mediaRepository.originalFolder.mkdirs()
        }
        // A .nomedia file tells the Android media scanner to skip this folder, which keeps backups
        // out of gallery listings.
        val nomediaFile = File(mediaRepository.originalFolder, ".nomedia")
        if (!nomediaFile.exists()) {
            nomediaFile.createNewFile()
        }
        val mediaName = oldMediaData.displayName!!
        val sourcePath =
            UriPathResolver.getPathFromUri(CustomApplication.getAppContext(), oldMediaData.uri!!)!!
                .replace(mediaName, "")
        // The backup file name is the full original path with its separators replaced by a marker
        val sourceImageName =
            UriPathResolver.getPathFromUri(CustomApplication.getAppContext(), oldMediaData.uri!!)!!
                .replace("/", "@@13579$#@321%%")
        val destinationPath: String = mediaRepository.originalFolder.absolutePath + "/"
        val destFile = File(destinationPath + sourceImageName)
        // An existing backup is left as it is and is not rescanned, so only a newly written backup
        // is added to the scan list.
        if (!destFile.exists()) {
            destFile.createNewFile()
            try {
                val sourceStream = FileInputStream(sourcePath + mediaName)
                val receivingStream = FileOutputStream(destinationPath + sourceImageName)
                val buf = ByteArray(1024)
                var len: Int
                while (sourceStream.read(buf).also { len = it } != -1) {
                    receivingStream.write(buf, 0, len)
                }
                receivingStream.flush()
                sourceStream.close()
                receivingStream.close()
            } catch (e: Exception) {
                // A backup not written in full is removed, so the next save writes it again.
                destFile.delete()
                // A rethrown FileNotFoundException reaches the outer catch, and any other
                // exception leaves this function.
                throw e
            }
            listPathToScan.add(destinationPath + sourceImageName)
        }
        val sourceFile = File(sourcePath + mediaName)
        val originalDateTime = sourceFile.lastModified()

        val editedStream =
            FileInputStream(UriPathResolver.getPathFromUri(CustomApplication.getAppContext(), tempUri)!!)

        // If the photo cannot be opened for writing, the already opened edited stream is closed
        // before the error goes to the outer handler.
        val receivingStream = try {
            FileOutputStream(sourcePath + mediaName, false)
        } catch (e: FileNotFoundException) {
            editedStream.close()
            throw e
        }
        val buf = ByteArray(1024)
        var len: Int
        while ((editedStream.read(buf).also { len = it }) != -1) {
            receivingStream.write(buf, 0, len)
        }
        receivingStream.flush()
        editedStream.close()
        receivingStream.close()

        val receivingFile = File(sourcePath + mediaName)
        // Sets the time to one second after the pre-edit value, e.g. 1,000,000 ms becomes
        // 1,001,000 ms, rather than the time of the write.
        receivingFile.setLastModified(originalDateTime + 1000)
        listPathToScan.add(sourcePath + mediaName)
    } catch (e: FileNotFoundException) {
        Handler(Looper.getMainLooper()).post(CallbackRunnable(onSaveError))
        return
    }

    Timber.d("qktest listPathToScan $listPathToScan")
    MediaScannerConnection.scanFile(
        CustomApplication.getAppContext(),
        listPathToScan.toTypedArray(),
        null,
        RevertScanListener(scannedList, listPathToScan, onSavedDone),
    )
}
