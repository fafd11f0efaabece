/*
 * Reads images and videos from the platform media store and moves files among storage folders,
 * including the gallery's own Hidden items and Recently deleted folders. Query methods map cursor
 * rows to MediaData or Album, and getAlbums calls getMediaByBucket and queryMediaFiles for counts
 * and covers. Move methods copy bytes, delete the source, and rename the matching record in
 * originalFolder so it follows the file. Callers learn a move is done only through a callback:
 * either MoveScanListener after a media scan or a runnable posted to the main looper. The instance
 * is a process-wide singleton whose folder paths are fixed when it is built.
 */
package app.media

import android.database.Cursor
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.provider.MediaStore
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import androidx.loader.content.CursorLoader
import gallery.aspectratio.ViewUtils
import app.media.model.Album
import app.media.model.MediaData
import app.util.path.UriPathResolver
import com.belnerio.gallerypro.CustomApplication
import timber.log.Timber
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream

class MediaRepository {

    companion object SingletonHolder {

        @Volatile
        private var instance: MediaRepository? = null

        @JvmStatic
        public fun getInstance(): MediaRepository {
            return instance ?: synchronized(this) {
                instance ?: MediaRepository().also { instance = it }
            }
        }
    }

    /**
     * Content URI of the external volume's files table; item URIs throughout are built by
     * appending a row's _ID to it.
     */
    val filesUri = MediaStore.Files.getContentUri("external")

    /**
     * Shared by queryMediaFiles, getMediaByBucket and the cover query in getAlbums, which read
     * these columns with getColumnIndexOrThrow, so dropping one makes those reads throw.
     */
    val projection = arrayOf(
        MediaStore.Files.FileColumns._ID,
        MediaStore.MediaColumns.DATE_MODIFIED,
        MediaStore.MediaColumns.DATE_ADDED,
        MediaStore.Files.FileColumns.MEDIA_TYPE,
        MediaStore.MediaColumns.DISPLAY_NAME,
        MediaStore.MediaColumns.BUCKET_DISPLAY_NAME,
        MediaStore.MediaColumns.BUCKET_ID,
        MediaStore.MediaColumns.MIME_TYPE,
        MediaStore.Files.FileColumns.DURATION,
    )

    /**
     * Matches rows whose media type is image or video; the parentheses keep the OR grouped when
     * getMediaByBucket appends an AND clause. The .plus call binds to the " OR " literal first,
     * which still yields the same text as plain concatenation.
     */
    val mediaTypeSelection =
        "(" + MediaStore.Files.FileColumns.MEDIA_TYPE + "=" + MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE + " OR "
                .plus(MediaStore.Files.FileColumns.MEDIA_TYPE + "=" + MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO + ")")

    val galleryFolderName = ".iGallery"
    val hiddenFolderName = "Hidden items"
    val recentlyDeletedFolderName = "Recently deleted"
    val originalFolderName = "Original items"

    /**
     * Evaluated once at construction; the folders below are built from this path, so reassigning
     * galleryFolder later does not move them.
     */
    var galleryFolder: File = getPublicDCIMFolder(galleryFolderName)

    var galleryFolderPath = galleryFolder.absolutePath

    var hiddenFolder = File(galleryFolderPath, hiddenFolderName)
    var recentlyDeletedFolder = File(galleryFolderPath, recentlyDeletedFolderName)
    @JvmField
    var originalFolder = File(galleryFolderPath, originalFolderName)


    /**
     * From API 30 on, an existing "<storage root>/<name>" folder is kept, otherwise "<storage
     * root>/DCIM/<name>" is used; below API 30 the root-level folder is always used, whether or
     * not it exists.
     */
    private fun getPublicDCIMFolder(folderName: String): File {
        val file: File
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            file = if (File(Environment.getExternalStorageDirectory().toString() + "/$folderName").exists()) {
                File(Environment.getExternalStorageDirectory().toString() + "/$folderName")
            } else {
                File(Environment.getExternalStorageDirectory().toString() + "/DCIM/$folderName")
            }

        } else {
            file = File(Environment.getExternalStorageDirectory().toString() + "/$folderName")
        }
        return file
    }

    /**
     * Copies a file from the source folder into the destination folder, using
     * FileInputStream & FileOutputStream, under a name with a "_copy" suffix.
     */
    fun copyFile(sourceFolder: String, fileName: String, targetFolder: String): String {
        // Stays empty if the source cannot be opened, so callers get "" back when nothing was
        // copied.
        var path = ""
        // Same folder: no bytes are copied and the plain name is returned, not the "_copy" name.
        if (sourceFolder == targetFolder) {
            return targetFolder + fileName
        }
        try {
            val dir = File(targetFolder)
            if (!dir.exists()) {
                val string = "qktest" + " dir $targetFolder is not exist"
                Timber.d(string)
                dir.mkdirs()
            }
            val inStream = FileInputStream(sourceFolder + fileName)
            // The extension is the part after the last dot: "a.jpg" is copied as "a_copy.jpg".
            val fileType = fileName.substringAfterLast(".", "")
            val baseName = fileName.substringBeforeLast(".")
            path = targetFolder + baseName + "_copy." +fileType
            val outStream = FileOutputStream(path)
            val buffer = ByteArray(1024)
            var length: Int = inStream.read(buffer)
            while (length != -1) {
                outStream.write(buffer, 0, length)
                length = inStream.read(buffer)
            }
            inStream.close()
            outStream.flush()
            outStream.close()
            val fileOut = File(path)
            // The copy takes the source's modification time instead of the copy time.
            fileOut.setLastModified(File(sourceFolder + fileName).lastModified())
        } catch (e: java.lang.Exception) {
            val string = "error when copying file " + e
            Timber.e(string)
        }
        return path
    }

    /**
     * Creates the Recently deleted and Hidden items folders if missing and puts a .nomedia file in
     * each, the platform marker that keeps the media scanner out of a folder. The listing methods
     * call it before reading those folders.
     */
    fun ensureFolders() {
        if (!recentlyDeletedFolder.exists()) {
            val folderCreated = recentlyDeletedFolder.mkdirs()
            Timber.d("qktest recentlyDeleted.mkdirs() $folderCreated")
        }
        val nomedia = File(recentlyDeletedFolder, ".nomedia")
        if (!nomedia.exists())
            nomedia.createNewFile()

        if (!hiddenFolder.exists()) {
            val folderCreated = hiddenFolder.mkdirs()
            Timber.d("qktest hiddenFolder.mkdirs() $folderCreated")
        }

        val hiddenNomedia = File(hiddenFolder, ".nomedia")
        if (!hiddenNomedia.exists())
            hiddenNomedia.createNewFile()
    }


    /**
     * Moves each item into Recently deleted under the name "<bucketId>__<displayName>", removes a
     * source folder left empty, and scans the old paths; onDeleteDone runs through
     * MoveScanListener, and onError, if given, is posted when a NullPointerException stops the
     * loop.
     */
    fun deleteMedia(
        mediaDataList: ArrayList<MediaData>,
        onDeleteDone: () -> Unit,
        onError: (() -> Unit)?
    ) {

        // prepare runs only when this thread has no Looper yet, because calling it a second time
        // on the same thread throws.
        if (Looper.myLooper() == null) {
            Looper.prepare()
        }
        val listPathToScan = ArrayList<String>()
        val listUriToScan = ArrayList<String>()
        try {

            mediaDataList.forEach { mediaData ->

                Timber.d("qktest" + " uri " + mediaData.uri)

                // A null name or URI throws here; the catch below then posts onError, and items
                // moved before it stay in Recently deleted.
                val displayName = mediaData.displayName!!
                val path =
                    UriPathResolver.getPathFromUri(
                        CustomApplication.getAppContext(),
                        mediaData.uri!!
                    )
                path?.let {
                    // The folder is the path with the name removed, e.g. "/x/Camera/a.jpg" with
                    // "a.jpg" gives "/x/Camera/".
                    val originalFolder = it.replace(displayName, "")

                    // Without a bucket id, the part before the first "__" is used: "123__a.jpg"
                    // gives "123", and a name with no "__" is used whole.
                    val bucketId = if (mediaData.bucketId == null) {
                        displayName.split("__")[0]
                    } else {
                        mediaData.bucketId
                    }

                    moveFile(
                        originalFolder,
                        displayName,
                        recentlyDeletedFolder.absolutePath + "/",
                        withBucketId = true,
                        bucketId = bucketId
                    )

                    // If the move emptied the source folder, the folder itself is deleted.
                    val it = File(originalFolder)

                    if (it.isDirectory) {
                        val listFile = it.listFiles()
                        if (listFile.isNullOrEmpty()) {
                            it.delete()
                        }
                    }
                    // The source path, which no longer holds the file, is what is queued for
                    // scanning.
                    listPathToScan.add(originalFolder + displayName)
                }
            }

            Timber.d("qktest listPathToScan $listPathToScan")
            // With no path to scan the scanner never calls back, so the delete ends here.
            if (listPathToScan.isEmpty()) Handler(Looper.getMainLooper()).post(CallbackRunnable(onDeleteDone))

            MediaScannerConnection.scanFile(
                CustomApplication.getAppContext(),

                listPathToScan.toTypedArray(),
                null,
                MoveScanListener(
                    listUriToScan,
                    listPathToScan,
                    onDeleteDone
                )
            )
        }catch (e:NullPointerException)
        {
            // onError is optional; with none, the failure is dropped after the loop stops.
            if (onError != null) Handler(
                Looper.getMainLooper()
            ).post(
                CallbackRunnable(onError)
            )
        }
    }

    /**
     * Builds one Album per distinct bucket found among images only, with a cover, a count of the
     * bucket's images and videos, and dates from the bucket's first row. It issues two extra
     * queries per bucket. With withRecents, an album named "Recents" over all media is put first.
     */
    fun getAlbums(withRecents: Boolean): ArrayList<Album> {
        if (Looper.myLooper() == null) {
            Looper.prepare()
        }

        val albumList = ArrayList<Album>()
        // Bucket ids already turned into albums; contains is a linear scan over this list.
        val seenBucketIds = ArrayList<String>()


        val projection = arrayOf(
            MediaStore.MediaColumns.BUCKET_ID,
            MediaStore.MediaColumns.BUCKET_DISPLAY_NAME,
            MediaStore.MediaColumns.DATE_ADDED,
            MediaStore.MediaColumns.DATE_MODIFIED
        )

        // No direction means ascending, so the first row met for each bucket is its oldest image,
        // and the album's dates come from that row.
        val sortOrder = MediaStore.MediaColumns.DATE_MODIFIED
        val cursor: Cursor? = CursorLoader(
            CustomApplication.getAppContext(),
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
            projection,
            null,
            null,
            sortOrder
        ).loadInBackground()

        if (cursor?.moveToFirst() == true) {
            do {

                val album = Album()

                val bucketIdColumn = cursor.getColumnIndex(MediaStore.MediaColumns.BUCKET_ID)
                var bucketId: String? = null
                if (bucketIdColumn != -1) {
                    bucketId = cursor.getString(bucketIdColumn)
                }

                // In a do-while, continue jumps to the while condition, so the cursor still
                // advances past a skipped row.
                if (bucketId != null && seenBucketIds.contains(bucketId)) {
                    continue
                }
                // A row without a bucket id belongs to no album.
                if (bucketId == null) {
                    continue
                }
                seenBucketIds.add(bucketId!!)

                val bucketTitle =
                    cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.BUCKET_DISPLAY_NAME))


                // The cover query has no media type filter, so any file row in the bucket can
                // supply the cover.
                val selection = MediaStore.Files.FileColumns.BUCKET_ID + "=?"
                val selectionArgs = arrayOf(bucketId)
                val coverSortOrder = MediaStore.MediaColumns.DATE_MODIFIED


                var coverAlbumUri = Uri.EMPTY
                val cursorAlbum: Cursor? = CursorLoader(
                    CustomApplication.getAppContext(),
                    filesUri,
                    this.projection,
                    selection,
                    selectionArgs,
                    coverSortOrder
                ).loadInBackground()
                // Rows are tried oldest first until one resolves to a non-empty regular file; if
                // none does, the cover stays the last row tried, and with no rows it stays
                // Uri.EMPTY.
                if (cursorAlbum?.moveToFirst() == true) {
                    do {

                        val id = cursorAlbum.getString(
                            cursorAlbum.getColumnIndexOrThrow(
                                MediaStore.Files.FileColumns._ID
                            )
                        )

                        coverAlbumUri = Uri.withAppendedPath(
                            filesUri,
                            "" + id
                        )

                        val coverPath =
                            UriPathResolver.getPathFromUri(
                                CustomApplication.getAppContext(),
                                coverAlbumUri
                            )!!

                        if (File(coverPath).length() > 0 && !File(coverPath).isDirectory) {
                            break
                        }

                    } while (cursorAlbum.moveToNext())
                }
                cursorAlbum?.close()


                album.id = bucketId
                album.displayName = bucketTitle
                album.coverUri = coverAlbumUri
                // A further query per album; it counts images and videos, while the album list
                // itself only came from images.
                album.numberOfPhoto = getMediaByBucket(bucketId).size
                val dateAdded = cursor.getColumnIndex(MediaStore.MediaColumns.DATE_ADDED)
                var addedDate: String = ""
                if (dateAdded != -1) {
                    addedDate = cursor.getString(dateAdded)
                }
                album.dateAdded = addedDate
                // Falls back to the date_added column when date_modified is null.
                album.dateModified =
                    if (cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATE_MODIFIED)) != null)
                        cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATE_MODIFIED))
                    else
                        cursor.getString(cursor.getColumnIndexOrThrow("date_added"))
                albumList.add(album)
            } while (cursor.moveToNext())
            cursor.close()
        }
        cursor?.close()


        // Albums are ordered with DateComparator and then reversed; with zero or one album, only
        // the reverse runs.
        if(albumList.size >1)
        {
            ViewUtils.sortWith(albumList, DateComparator())
        }

        albumList.reverse()


        // The count is all images and videos, and the cover is the last item of the ascending
        // list, the one with the greatest modified time; nothing is added when there is no media.
        if (withRecents) {
            val allMedia = queryMediaFiles()
            if (allMedia.isNotEmpty()) {
                val count = allMedia.size
                val uri = allMedia[allMedia.size - 1].uri
                albumList.add(
                    0, Album(
                        "Recents", "Recents", uri, count, null, null
                    )
                )
            }
        }

        return albumList
    }

    /**
     * Returns all images and videos as MediaData, ordered by modified time ascending. Only image
     * with only withImage, only video with only withVideo; both false or both true give images and
     * videos.
     */
    fun queryMediaFiles(
        withImage: Boolean = false,
        withVideo: Boolean = false
    ): ArrayList<MediaData> {
        if (Looper.myLooper() == null) {
            Looper.prepare()
        }

        val listFile = ArrayList<MediaData>()

        val selection =
            if (withImage && !withVideo) {
                MediaStore.Files.FileColumns.MEDIA_TYPE + "=" + MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE
            } else if (!withImage && withVideo) {
                MediaStore.Files.FileColumns.MEDIA_TYPE + "=" + MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO
            } else {
                mediaTypeSelection
            }

        // Ascending is explicit because getAllMediaInMonth, findMediaByPath and the Recents cover
        // rely on the last item being the most recently modified.
        val sortOrder = MediaStore.MediaColumns.DATE_MODIFIED + " ASC"
        val cursor: Cursor? = CursorLoader(
            CustomApplication.getAppContext(),
            filesUri,
            projection,
            selection,
            null,
            sortOrder
        ).loadInBackground()
        if (cursor?.moveToFirst() == true) {
            do {

                val dateAdded = cursor.getColumnIndex(MediaStore.MediaColumns.DATE_ADDED)
                var addedDate: String = ""
                if (dateAdded != -1) {
                    addedDate = cursor.getString(dateAdded)
                }

                val dateModified = cursor.getColumnIndex(MediaStore.MediaColumns.DATE_MODIFIED)
                // The added date is the fallback when the modified-date column is missing from the
                // cursor.
                var modifiedDate: String = addedDate
                if (dateModified != -1) {
                    modifiedDate = cursor.getString(dateModified)
                }

                val id =
                    cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns._ID))
                val mediaType =
                    cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.MEDIA_TYPE))
                val dataUri = Uri.withAppendedPath(filesUri, "" + id)

                val bucketId = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.BUCKET_ID))
                val bucketDisplayName = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.BUCKET_DISPLAY_NAME))
                val displayName = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DISPLAY_NAME))
                val mimeType = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.MIME_TYPE))
                val duration = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DURATION))


                // The fifth argument is false here, while getAllMediaInMonth passes true for its
                // month header rows.
                val mediaData = MediaData(
                    id, addedDate, modifiedDate, dataUri, false, "", mediaType,
                    bucketId, bucketDisplayName, displayName, mimeType, duration
                )

                listFile.add(mediaData)

            } while (cursor.moveToNext())
        }
        cursor?.close()
        cursor?.close()
        return listFile
    }

    /**
     * Maps rows the same way as queryMediaFiles, limited to images and videos of one bucket; the
     * id is bound as a selection argument rather than pasted into the SQL, and rows come back
     * ascending by modified time.
     */
    fun getMediaByBucket(bucketId: String): ArrayList<MediaData> {
        if (Looper.myLooper() == null) {
            Looper.prepare()
        }
        val listFile = ArrayList<MediaData>()
        var selection =
            mediaTypeSelection
        selection += " AND ${MediaStore.MediaColumns.BUCKET_ID}=?"

        val sortOrder =
            MediaStore.MediaColumns.DATE_MODIFIED
        val cursor: Cursor? = CursorLoader(
            CustomApplication.getAppContext(),
            filesUri,
            projection,
            selection,
            arrayOf(bucketId),
            sortOrder
        ).loadInBackground()
        if (cursor?.moveToFirst() == true) {
            do {

                val dateAdded = cursor.getColumnIndex(MediaStore.MediaColumns.DATE_ADDED)
                var addedDate: String = ""
                if (dateAdded != -1) {
                    addedDate = cursor.getString(dateAdded)
                }

                val dateModified = cursor.getColumnIndex(MediaStore.MediaColumns.DATE_MODIFIED)
                var modifiedDate: String = addedDate
                if (dateModified != -1) {
                    modifiedDate = cursor.getString(dateModified)
                }

                val id =
                    cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns._ID))
                val mediaType =
                    cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.MEDIA_TYPE))
                val dataUri = Uri.withAppendedPath(filesUri, "" + id)

                val bucketId = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.BUCKET_ID))
                val bucketDisplayName = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.BUCKET_DISPLAY_NAME))
                val displayName = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DISPLAY_NAME))
                val mimeType = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.MIME_TYPE))
                val duration = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DURATION))

                val mediaData = MediaData(
                    id, addedDate, modifiedDate, dataUri, false, "", mediaType,
                    bucketId, bucketDisplayName, displayName, mimeType, duration
                )

                listFile.add(mediaData)

            } while (cursor.moveToNext())
            cursor.close()
        }
        cursor?.close()
        return listFile
    }

    /**
     * Lists the Hidden items folder straight from disk rather than the media store, since .nomedia
     * keeps the folder out of the store. Items carry only a file URI and the file name.
     */
    fun getHiddenMedia(): ArrayList<MediaData> {
        ensureFolders()
        if (Looper.myLooper() == null) {
            Looper.prepare()
        }
        val hiddenItems = ArrayList<MediaData>()
        val listFile = hiddenFolder.listFiles()
        listFile.forEach {
            // On Android, isHidden means the name starts with ".", so the .nomedia marker is left
            // out of the list.
            if (!it.isHidden) {
                hiddenItems.add(
                    MediaData(
                        null, null, null, Uri.fromFile(it), false, "", "", null, null, it.name, null, null
                    )
                )
            }
        }
        Timber.d("qktest getMediaDataByHidden $hiddenItems")
        return hiddenItems
    }

    /**
     * Same as getHiddenMedia, but for the Recently deleted folder, whose names still carry the
     * "<bucketId>__" prefix.
     */
    fun getRecentlyDeletedMedia(): ArrayList<MediaData> {
        ensureFolders()
        if (Looper.myLooper() == null) {
            Looper.prepare()
        }
        val deletedItems = ArrayList<MediaData>()
        val listFile = recentlyDeletedFolder.listFiles()
        listFile.forEach {
            if (!it.isHidden) {
                deletedItems.add(
                    MediaData(
                        null, null, null, Uri.fromFile(it), false, "", "", null, null, it.name, null, null
                    )
                )
            }
        }
        Timber.d("qktest getMediaDataByRecentlyDeleted $deletedItems")
        return deletedItems
    }


    /** Deletes the items of Recently deleted or Hidden items for good, then runs [onDone]. */
    fun deleteMediaPermanently(mediaDataList: ArrayList<MediaData>, onDone: () -> Unit) {
        // Items whose URI resolves to no path are skipped; a failed delete is not reported, no
        // media scan is run, and onDone is posted in every case.
        mediaDataList.forEach { mediaData ->
            UriPathResolver.getPathFromUri(CustomApplication.getAppContext(), mediaData.uri!!)?.let { File(it).delete() }
        }
        Handler(Looper.getMainLooper()).post(CallbackRunnable(onDone))
    }

    /** For each month, oldest first: a header row, then the month's newest item. */
    fun getAllMediaInMonth(): ArrayList<MediaData> {
        // Locale.US keeps the key as ASCII digits; the month is taken in the device's default time
        // zone.
        val monthFormat = SimpleDateFormat("yyyy-MM", Locale.US)
        // A LinkedHashMap keeps each month where it was first put, and replacing a value does not
        // move it, so months stay oldest first.
        val newestOfMonth = LinkedHashMap<String, MediaData>()
        // Ascending by date, so the last item put for a month is its newest.
        queryMediaFiles().forEach {
            // dateModified is in seconds and Date wants milliseconds, hence the factor of 1000; a
            // null dateModified throws.
            newestOfMonth[monthFormat.format(Date(it.dateModified!!.toLong() * 1000))] = it
        }
        val list = ArrayList<MediaData>()
        newestOfMonth.values.forEach {
            // The header copies the month's newest item's dates and has no URI.
            list.add(MediaData(null, it.dateAdded, it.dateModified, null, true, "", "", null, null, null, null, null))
            list.add(it)
        }
        return list
    }

    /** Moves the media into the folder [destinationPath] (ending in "/"); [onDone] once scanned. */
    fun moveFileAlbum(mediaDataList: ArrayList<MediaData>, destinationPath: String, onDone: () -> Unit) {
        // For "/x/Camera/a.jpg" named "a.jpg", the source folder is "/x/Camera/"; items whose URI
        // does not resolve are skipped, and both the old and new paths of each move are scanned.
        val listPathToScan = ArrayList<String>()
        mediaDataList.forEach { mediaData ->
            val name = mediaData.displayName!!
            val path = UriPathResolver.getPathFromUri(CustomApplication.getAppContext(), mediaData.uri!!) ?: return@forEach
            listPathToScan.addAll(moveFile(path.removeSuffix(name), name, destinationPath))
        }
        scanThen(listPathToScan, onDone)
    }

    /**
     * Moves items of Hidden items or Recently deleted, stored as "<bucketId>__<name>", back under
     * their name into the folder of that bucket; [onDone] once scanned.
     */
    fun recoverFileAlbum(mediaDataList: ArrayList<MediaData>, onDone: () -> Unit) {
        // First the file is renamed in place to drop the prefix, e.g. "123__a.jpg" becomes
        // "a.jpg", carrying its record along; then it is moved into bucket "123"'s folder. A name
        // without "__" is used whole, as both the name and the bucket id.
        val listPathToScan = ArrayList<String>()
        mediaDataList.forEach { mediaData ->
            val storedName = mediaData.displayName!!
            val path = UriPathResolver.getPathFromUri(CustomApplication.getAppContext(), mediaData.uri!!) ?: return@forEach
            val folder = path.removeSuffix(storedName)
            val name = storedName.substringAfter("__")
            renameWithRecord(File(folder, storedName), File(folder, name))
            listPathToScan.addAll(moveFile(folder, name, bucketFolder(storedName.substringBefore("__")).absolutePath + "/"))
        }
        scanThen(listPathToScan, onDone)
    }

    /** The folder of a bucket: where the media store still has its media, else the folder on storage that the id names, else DCIM. */
    private fun bucketFolder(bucketId: String): File {
        CursorLoader(
            CustomApplication.getAppContext(), filesUri, arrayOf(MediaStore.MediaColumns.DATA),
            MediaStore.MediaColumns.BUCKET_ID + "=?", arrayOf(bucketId), null
        ).loadInBackground()?.use { if (it.moveToFirst()) return File(it.getString(0)).parentFile!! }
        val root = Environment.getExternalStorageDirectory()
        return root.walkTopDown().onEnter { !it.name.startsWith(".") }
            .firstOrNull { it.isDirectory && it.absolutePath.lowercase(Locale.ROOT).hashCode().toString() == bucketId }
            ?: File(root, Environment.DIRECTORY_DCIM)
    }

    /**
     * Renames the file and then its record in originalFolder, both by the same encoding as
     * moveFile; if no record exists, the second rename just returns false.
     */
    private fun renameWithRecord(from: File, to: File) {
        from.renameTo(to)
        File(originalFolder, from.path.replace("/", "@@13579$#@321%%"))
            .renameTo(File(originalFolder, to.path.replace("/", "@@13579$#@321%%")))
    }

    /**
     * An empty list gets onDone posted directly, and the method returns so scanFile is never
     * handed an empty array.
     */
    private fun scanThen(paths: ArrayList<String>, onDone: () -> Unit) {
        if (paths.isEmpty()) {
            Handler(Looper.getMainLooper()).post(CallbackRunnable(onDone))
            return
        }
        MediaScannerConnection.scanFile(
            CustomApplication.getAppContext(), paths.toTypedArray(), null, MoveScanListener(ArrayList<String>(), paths, onDone)
        )
    }

    /**
     * Keeps items whose modified date, passed through ViewUtils.toDayKey, equals the argument, and
     * returns the last one, which has the greatest modified time, or null if none match.
     */
    fun findMediaByPath(
        path: String,
    ): MediaData? {
        val list = queryMediaFiles()
        val temp = ArrayList<MediaData>()
        list.forEach {
            if (ViewUtils.toDayKey(it.dateModified) == path) {
                temp.add(it)
            }
        }
        var mediaToreturn: MediaData? = null

        if (temp.isNotEmpty()) {
            mediaToreturn = temp.last()
        }
        return mediaToreturn
    }


    /**
     * Moves a file from the source folder to the destination folder, using
     * FileInputStream & FileOutputStream, and deletes the source file.
     */
    fun moveFile(
        sourceFolder: String,
        fileName: String,
        targetFolder: String,
        withBucketId: Boolean = false,
        bucketId: String? = null
    ): ArrayList<String> {
        // Copies then deletes, and returns the source and destination paths for scanning. It
        // returns them even when the copy failed, and in the same-folder case, where withBucketId
        // is ignored and both paths are the same.
        Timber.d("qktest" + " uri " + sourceFolder)
        if (sourceFolder == targetFolder) {
            return arrayListOf(sourceFolder + fileName, targetFolder + fileName)
        }
        try {
            val dir = File(targetFolder)
            if (!dir.exists()) {
                Timber.d("qktest" + " dir $targetFolder is not exist")
                dir.mkdirs()
            }
            val inStream = FileInputStream(sourceFolder + fileName)
            // With the bucket prefix, bucket "123" and "a.jpg" are written as "123__a.jpg".
            val outStream = if (withBucketId){
                FileOutputStream(targetFolder + bucketId +"__"+fileName)
            }else
            {
                FileOutputStream(targetFolder + fileName)
            }
            val buffer = ByteArray(1024)
            var length: Int = inStream.read(buffer)
            while (length != -1) {
                outStream.write(buffer, 0, length)
                length = inStream.read(buffer)
            }
            inStream.close()
            outStream.flush()
            outStream.close()
            if (withBucketId) {
                // The moved file keeps the source's modification time.
                File(targetFolder + bucketId +"__"+fileName).setLastModified(File(sourceFolder + fileName).lastModified())
            }else{
                File(targetFolder + fileName).setLastModified(File(sourceFolder + fileName).lastModified())
            }

            // Re-key the record of the original location, named by the encoded path, to the new path
            val key = sourceFolder + fileName
            val value = targetFolder + (if (withBucketId) bucketId + "__" else "") + fileName

            // Records in originalFolder are named by a full path with every "/" replaced by the
            // separator string. This renames the source path's record to the destination's, the
            // name the file was written under. If no record exists, renameTo just returns false and
            // nothing changes.
            File(
                originalFolder.absolutePath + "/", key.replace(
                    "/",
                    "@@13579$#@321%%"
                )
            ).renameTo(
                File(
                    originalFolder.absolutePath + "/", value.replace(
                        "/",
                        "@@13579$#@321%%"
                    )
                )
            )

            // The source is deleted only after the copy and record rename ran without an
            // exception; if any step throws, the source stays and the error is only logged.
            File(sourceFolder + fileName).delete()
        } catch (e: java.lang.Exception) {
            Timber.e("error when moving file " + e.toString())
        }
        if (withBucketId){
            return arrayListOf(
                sourceFolder + fileName,
                targetFolder + bucketId +"__"+ fileName
            )
        }else{
            return arrayListOf(
                sourceFolder + fileName,
                targetFolder + fileName
            )
        }

    }

    /**
     * Writes fileFrom under its own name into pathFolderTo, replacing any file already there. The
     * folder is not created, the modification time is not copied, and failures are only logged.
     */
    fun copyToDcim(fileFrom: File, pathFolderTo: File) {
        try {

            val inStream = FileInputStream(fileFrom)
            val outStream = FileOutputStream(pathFolderTo.path + "/" + fileFrom.name)

            val buffer = ByteArray(1024)
            var length: Int = inStream.read(buffer)

            while (length != -1) {
                outStream.write(buffer, 0, length)
                length = inStream.read(buffer)
            }
            inStream.close()
            outStream.flush()
            outStream.close()


        } catch (e: java.lang.Exception) {
            Timber.e("qktest" + " error when moving file from root to DCIM " + e.toString())
        }
    }

    /**
     * Casts both values to Album, so it works only on album lists, and compares their dateModified
     * values with ViewUtils.compareValues.
     */
    class DateComparator<T> : Comparator<T> {
        override fun compare(o1: T, o2: T): Int {
            return ViewUtils.compareValues(
                (o1 as Album).dateModified,
                (o2 as Album).dateModified
            )
        }
    }
}
