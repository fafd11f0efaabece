package app.main

import android.annotation.SuppressLint
import app.media.MediaRepository
import app.media.model.MediaData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation

/**
 * Fetches the repository's hidden media on Dispatchers.IO and publishes the list to
 * viewModel.totalHiddenImages.
 */
internal class HiddenMediaLoader(private val viewModel: MainViewModel) : suspend (CoroutineScope) -> Unit {

    /** The form the fragments launch it in: a coroutine block. */
    constructor(viewModel: MainViewModel, completion: Continuation<*>?) : this(viewModel)

    override suspend fun invoke(scope: CoroutineScope) = load()

    suspend fun load() {
        val list = withContext(Dispatchers.IO) {
            HiddenMediaQuery().query()
        }
        viewModel.totalHiddenImages.setValue(list)
    }

    private class HiddenMediaQuery {
        @SuppressLint("Recycle")
        fun query(): ArrayList<MediaData> {
            return MediaRepository.getInstance().getHiddenMedia()
        }
    }
}
