/*
 * Reads media rows newest-modified first and groups them by the day key of their modification
 * date, keeping at most nine per day. Each day is then sorted and every item gets a tile layout
 * string from its position and the day's size. load runs the query on Dispatchers.IO and sets the
 * merged, re-sorted list on viewModel.mediaByDays once back in the caller's context.
 * DaysMediaQuery keeps no state between calls, because each query builds its own map and list.
 */
package app.main

import android.annotation.SuppressLint
import android.database.Cursor
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import androidx.loader.content.CursorLoader
import app.media.DaysListComparator
import app.media.MediaRepository
import app.media.DayMediaComparator
import app.media.model.MediaData
import com.belnerio.gallerypro.CustomApplication
import gallery.aspectratio.ViewUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Groups media by day, tags each item with a tile layout and publishes the flat list to
 * viewModel.mediaByDays.
 */
internal class DaysMediaLoader(private val viewModel: MainViewModel) {

    suspend fun load() {
        val list = withContext(Dispatchers.IO) {
            DaysMediaQuery().query()
        }
        // This runs after withContext returns, on the caller's dispatcher rather than on IO.
        viewModel.mediaByDays.setValue(list)
    }

    private class DaysMediaQuery {

        @SuppressLint("Recycle")
        fun query(): ArrayList<MediaData> {
            val repo = MediaRepository.getInstance()

            // Ensure an active Looper exists on this background thread
            if (Looper.myLooper() == null) Looper.prepare()

            val allList = ArrayList<MediaData>()
            val daysMediaMap: HashMap<String, ArrayList<MediaData>> = HashMap()
            // Because rows come in date_modified DESC order, the first nine rows met for a day are
            // its nine most recently modified, and later rows for that day are skipped.
            val cursor: Cursor? = CursorLoader(
                CustomApplication.getAppContext(),
                repo.filesUri,
                repo.projection,
                repo.mediaTypeSelection,
                null,
                "date_modified DESC"
            ).loadInBackground()

            if (cursor != null && cursor.moveToFirst()) {
                do {
                    var dateAdded: String? = ""
                    val dateAddedColIndex: Int = cursor.getColumnIndex(MediaStore.Files.FileColumns.DATE_ADDED)
                    // If the DATE_ADDED column is absent, dateAdded stays "".
                    dateAdded = if (dateAddedColIndex != -1) cursor.getString(dateAddedColIndex) else dateAdded

                    // dateModified falls back to dateAdded, so the day key can come from the added
                    // date or from "".
                    var dateModified: String? = dateAdded
                    val dateModifiedColIndex: Int = cursor.getColumnIndex(MediaStore.Files.FileColumns.DATE_MODIFIED)
                    if (dateModifiedColIndex != -1) dateModified = cursor.getString(dateModifiedColIndex)

                    // ID and DURATION are required: getColumnIndexOrThrow throws
                    // IllegalArgumentException if the projection lacks either.
                    val id = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.VideoColumns._ID))
                    val duration = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.VideoColumns.DURATION))
                    val uri = Uri.withAppendedPath(repo.filesUri, "" + id)

                    val mediaData = MediaData(id, dateAdded, dateModified, uri, false, "", "", null, null, null, null, duration)
                    val today = ViewUtils.toDayKey(dateModified)
                    // At most 9 items are kept per day
                    if (daysMediaMap.containsKey(today)) {
                        val todayMediaList = daysMediaMap[today]
                        if (todayMediaList!!.size < 9) {
                            todayMediaList.add(mediaData)
                            daysMediaMap[today] = todayMediaList
                        }
                    } else daysMediaMap[today] = arrayListOf(mediaData)
                } while (cursor.moveToNext())
            }
            cursor?.close()

            if (cursor != null) cursor.close()

            for (entry in daysMediaMap.entries) {
                val mediaDataList = entry.value
                // Layouts are assigned after DayMediaComparator reorders the day, so a tile
                // follows comparator order, not cursor order.
                if (mediaDataList.size > 1) mediaDataList.sortWith(DayMediaComparator())
                val mediaDataListSize = mediaDataList.size
                if (mediaDataListSize > 0) for (i in 0 until mediaDataListSize) {
                    // allList holds the same objects, so the header flag and layout set below
                    // still show up in it.
                    allList.add(mediaDataList[i])
                    // For example, a day of 2 gives 3x3, 3x1; a day of 5 gives 3x3, 1x1, 1x1, 1x1,
                    // 3x1; a day of 6 gives 3x3, 1x1, 1x1, 1x1, 2x2, 1x2; and a day of 8 ends
                    // index 7 with 2x1.
                    when (i) {
                        0 -> {
                            // Only the first item of each day is flagged as a header.
                            mediaDataList[i].isHeader = true
                            mediaDataList[i].setDayType("3x3")
                        }

                        1, 6 -> {
                            (if (mediaDataList.size == i + 1) mediaDataList[i].setDayType("3x1") else mediaDataList[i].setDayType("1x1"))
                        }

                        2, 7 -> {
                            (if (mediaDataList.size == i + 1) mediaDataList[i].setDayType("2x1") else mediaDataList[i].setDayType("1x1"))
                        }

                        3, 8 -> {
                            mediaDataList[i].setDayType("1x1")
                        }

                        4 -> {
                            (if (mediaDataList.size == 5) mediaDataList[i].setDayType("3x1") else mediaDataList[i].setDayType("2x2"))
                        }

                        5 -> {
                            (if (mediaDataList.size == 6) mediaDataList[i].setDayType("1x2") else mediaDataList[i].setDayType("1x1"))
                        }
                    }
                }
            }
            // HashMap iteration order is unspecified, so DaysListComparator puts the days and
            // their items in final order.
            if (allList.size > 1) allList.sortWith(DaysListComparator())
            return allList
        }
    }
}
