/*
 * Builds a memories list from up to three repository matches, for the day keys of one week, one
 * month and one year ago, plus one random item from all media. Null matches are skipped.
 */
package app.main

import android.os.Looper
import gallery.aspectratio.ViewUtils
import app.media.MediaRepository
import app.media.model.MediaData
import java.util.Calendar

// Fetches the memories list items from the repository
fun fetchMemories(): ArrayList<MediaData> {
        val repo = MediaRepository.getInstance()
        Looper.myLooper() ?: Looper.prepare()
        val list = arrayListOf<MediaData>()

        // Each timestamp is the current time shifted back, with the millis divided by 1000 to give
        // seconds.
        val oneWeekAgo = Calendar.getInstance().apply { add(Calendar.WEEK_OF_YEAR, -1) }.timeInMillis / 1000L
        val oneMonthAgo = Calendar.getInstance().apply { add(Calendar.MONTH, -1) }.timeInMillis / 1000L
        val oneYearAgo = Calendar.getInstance().apply { add(Calendar.YEAR, -1) }.timeInMillis / 1000L

        repo.findMediaByPath(ViewUtils.toDayKey(oneWeekAgo.toString()))?.let { list.add(it) }
        repo.findMediaByPath(ViewUtils.toDayKey(oneMonthAgo.toString()))?.let { list.add(it) }
        repo.findMediaByPath(ViewUtils.toDayKey(oneYearAgo.toString()))?.let { list.add(it) }

        // one random item from the whole media list
        if (repo.queryMediaFiles().isNotEmpty()) {
            // For a media list of 5, the index falls in 0..4.
            val index = (0 until repo.queryMediaFiles().size).random()
            list.add(repo.queryMediaFiles()[index])
        }
        return list
    }
