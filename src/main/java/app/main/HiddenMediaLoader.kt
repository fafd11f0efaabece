package app.main

import android.annotation.SuppressLint
import app.media.MediaRepository
import app.media.model.MediaData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Fetches the repository's hidden media on Dispatchers.IO and publishes the list to
 * viewModel.downloads.
 */
internal class HiddenMediaLoader(private val viewModel: MainViewModel) {

    suspend fun load() {
        val list = withContext(Dispatchers.IO) {
            HiddenMediaQuery().query()
        }
        viewModel.downloads.setValue(list)
    }

    private class HiddenMediaQuery {
        @SuppressLint("Recycle")
        fun query(): ArrayList<MediaData> {
            return MediaRepository.instance.getHiddenMedia()
        }
    }
}
