package app.main

import app.media.MediaRepository
import app.media.model.MediaData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation

/**
 * Runs queryMediaFiles(withVideo = true) on Dispatchers.IO and publishes the list to
 * viewModel.totalVideos.
 */
internal class VideoMediaLoader(private val viewModel: MainViewModel) : suspend (CoroutineScope) -> Unit {

    /** The form the fragments launch it in: a coroutine block. */
    constructor(viewModel: MainViewModel, completion: Continuation<*>?) : this(viewModel)

    override suspend fun invoke(scope: CoroutineScope) = load()

    suspend fun load() {
        val list = withContext(Dispatchers.IO) {
            VideoMediaQuery().query()
        }
        viewModel.totalVideos.setValue(list)
    }

    private class VideoMediaQuery {

        fun query(): ArrayList<MediaData> {
            return MediaRepository.getInstance().queryMediaFiles(withVideo = true)
        }
    }
}
