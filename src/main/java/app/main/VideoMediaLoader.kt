package app.main

import app.media.MediaRepository
import app.media.model.MediaData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Runs queryMediaFiles(videosOnly = true) on Dispatchers.IO and publishes the list to
 * viewModel.screenshots.
 */
internal class VideoMediaLoader(private val viewModel: MainViewModel) {

    suspend fun load() {
        val list = withContext(Dispatchers.IO) {
            VideoMediaQuery().query()
        }
        viewModel.screenshots.setValue(list)
    }

    private class VideoMediaQuery {

        fun query(): ArrayList<MediaData> {
            return MediaRepository.instance.queryMediaFiles(videosOnly = true)
        }
    }
}
