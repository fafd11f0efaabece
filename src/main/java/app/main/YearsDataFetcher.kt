/*
 * Queries the media store with the repository's files URI, projection and selection, newest
 * modification first, and keeps one MediaData per year key. Rows arrive in descending
 * DATE_MODIFIED order, so the item kept for each year is the first row seen with that key. The
 * cursor is closed after the walk.
 */
package app.main

import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import androidx.loader.content.CursorLoader
import gallery.aspectratio.ViewUtils
import app.media.YearsListComparator
import app.media.MediaRepository
import app.media.model.MediaData
import com.belnerio.gallerypro.CustomApplication
import timber.log.Timber

// Fetches one media item per year key from the media store
fun fetchYears(): ArrayList<MediaData> {
        val repo = MediaRepository.getInstance()
        Looper.myLooper() ?: Looper.prepare()
        val list = arrayListOf<MediaData>()
        
        val loader = CursorLoader(CustomApplication.getAppContext(), repo.filesUri, repo.projection, repo.mediaTypeSelection, null, MediaStore.Files.FileColumns.DATE_MODIFIED + " DESC")
        // loadInBackground runs the query on the calling thread, and a null cursor yields an empty
        // list.
        val cursor = loader.loadInBackground()
        val yearList = arrayListOf<String>()
        cursor?.let {
            if (it.moveToFirst()) {
                do {
                    val dateAddedIndex = it.getColumnIndex(MediaStore.Images.Media.DATE_ADDED)
                    val dateAdded = if (dateAddedIndex != -1) it.getString(dateAddedIndex) else ""
                    val dateModifiedIndex = it.getColumnIndex(MediaStore.Images.Media.DATE_MODIFIED)
                    // A missing DATE_ADDED column gives an empty string. A missing DATE_MODIFIED
                    // column falls back to the added date, which then feeds the year key.
                    val dateModified = if (dateModifiedIndex != -1) it.getString(dateModifiedIndex) else dateAdded
                    // getColumnIndexOrThrow throws if the projection lacks DURATION.
                    val duration = it.getString(it.getColumnIndexOrThrow(MediaStore.Video.Media.DURATION))
                    val year = ViewUtils.toYearKey(dateModified)
                    if (yearList.contains(year).not()) {
                        yearList.add(ViewUtils.toYearKey(dateModified))
                        val id = it.getString(it.getColumnIndexOrThrow(MediaStore.Images.Media._ID))
                        // An id of 42 gives the files URI with /42 appended.
                        val uri = Uri.withAppendedPath(repo.filesUri, "" + id)
                        val data = MediaData(id, dateAdded, dateModified, uri, false, "", "", null, null, null, null, duration)
                        list.add(data)
                    }
                } while (it.moveToNext())
            }
        }
        cursor?.close()
        // Zero or one item needs no sort, and YearsListComparator sets the final order otherwise.
        if (list.size > 1) {
            list.sortWith(YearsListComparator())
        }
        Timber.d("mediaDataByYear " + list)
        return list
    }
