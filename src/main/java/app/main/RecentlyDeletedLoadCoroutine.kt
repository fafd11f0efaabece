package app.main

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation

// Loads recently deleted on IO, then publishes them to the view model
suspend fun loadRecentlyDeleted(viewModel: MainViewModel) {
        val deleted = withContext(Dispatchers.IO) {
            fetchRecentlyDeleted()
        }
        // Published after the IO work returns, on the caller's dispatcher.
        viewModel.totalRecentlyDeleted.value = deleted
    }

/** Runs loadRecentlyDeleted, in the form the fragments launch it: a coroutine block. */
class RecentlyDeletedLoadCoroutine(private val viewModel: MainViewModel, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = loadRecentlyDeleted(viewModel)
}
