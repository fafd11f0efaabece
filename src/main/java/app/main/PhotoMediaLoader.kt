package app.main

import app.media.MediaRepository
import app.media.model.MediaData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Runs queryMediaFiles(true) on Dispatchers.IO and publishes the result to viewModel.photosOnly.
 */
internal class PhotoMediaLoader(private val viewModel: MainViewModel) {

    suspend fun load() {
        val list = withContext(Dispatchers.IO) {
            PhotoMediaQuery().query()
        }
        viewModel.photosOnly.setValue(list)
    }

    private class PhotoMediaQuery {

        fun query(): ArrayList<MediaData> {
            return MediaRepository.instance.queryMediaFiles(true)
        }
    }
}
