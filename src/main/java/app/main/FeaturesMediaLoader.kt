/*
 * Queries image rows in random order and turns each row into a MediaData until five are collected.
 * Because the class is itself a suspend (CoroutineScope) -> Unit, it can be handed straight to a
 * coroutine builder; invoke only delegates to load. load runs the query on Dispatchers.IO and sets
 * the result on viewModel.featured after switching back to the caller's context.
 */
package app.main

import android.annotation.SuppressLint
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import androidx.loader.content.CursorLoader
import app.media.MediaRepository
import app.media.model.MediaData
import com.belnerio.gallerypro.CustomApplication
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation

/**
 * Loads up to 5 randomly chosen images and publishes them to viewModel.featured.
 */
internal class FeaturesMediaLoader(private val viewModel: MainViewModel) : suspend (CoroutineScope) -> Unit {

    /** The form the fragments launch it in: a coroutine block. */
    constructor(viewModel: MainViewModel, completion: Continuation<*>?) : this(viewModel)

    override suspend fun invoke(scope: CoroutineScope) = load()

    suspend fun load() {
        val list = withContext(Dispatchers.IO) {
            FeaturesMediaQuery().query()
        }
        // This runs after withContext returns, on the caller's dispatcher rather than on IO.
        viewModel.featured.setValue(list)
    }

    private class FeaturesMediaQuery {

        @SuppressLint("Recycle")
        fun query(): ArrayList<MediaData> {
            val repo = MediaRepository.getInstance()

            // Ensure an active Looper exists on this background thread
            if (Looper.myLooper() == null) Looper.prepare()

            val mediaList = ArrayList<MediaData>()
            // The selection keeps only MEDIA_TYPE_IMAGE rows, and the RANDOM() sort order lets
            // each call return a different set.
            val cursor = CursorLoader(
                CustomApplication.getAppContext(),
                repo.filesUri,
                repo.projection,
                MediaStore.Files.FileColumns.MEDIA_TYPE
                        + "=" + MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE,
                null,
                "RANDOM()"
            ).loadInBackground()

            if (cursor != null && cursor.moveToFirst()) {
                // The loop ends once five items are held; an empty cursor yields an empty list,
                // and fewer than five images yield that many.
                do {
                    var dateAdded: String? = ""
                    val dateTakenColIndex = cursor.getColumnIndex(MediaStore.Files.FileColumns.DATE_ADDED)
                    // If DATE_ADDED is absent, dateAdded stays "", and dateModified below falls
                    // back to it.
                    dateAdded = if (dateTakenColIndex != -1) cursor.getString(dateTakenColIndex) else dateAdded

                    var dateModified: String? = dateAdded
                    val dateModifiedColIndex = cursor.getColumnIndex(MediaStore.Files.FileColumns.DATE_MODIFIED)
                    if (dateModifiedColIndex != -1) dateModified = cursor.getString(dateModifiedColIndex)

                    // Each getColumnIndexOrThrow here throws IllegalArgumentException if
                    // repo.projection lacks that column.
                    val id = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns._ID))
                    val mediaType = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.MEDIA_TYPE))
                    val uri = Uri.withAppendedPath(repo.filesUri, "" + id)

                    val bucketId = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.BUCKET_ID))
                    val bucketDisplayName = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.BUCKET_DISPLAY_NAME))
                    val displayName = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DISPLAY_NAME))
                    val mimeType = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.MIME_TYPE))
                    // Duration is passed as null.
                    mediaList.add(MediaData(id, dateAdded, dateModified, uri, false, "", mediaType,
                            bucketId, bucketDisplayName, displayName, mimeType, null))
                } while (cursor.moveToNext() && mediaList.size < 5)
            }
            cursor?.close()
            return mediaList
        }
    }
}
