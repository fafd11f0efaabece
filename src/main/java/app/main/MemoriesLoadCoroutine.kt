package app.main

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation

// Loads memories on IO, then publishes them to the view model
suspend fun loadMemories(viewModel: MainViewModel) {
        val memoryList = withContext(Dispatchers.IO) {
            fetchMemories()
        }
        // Assigned after withContext returns, so on the caller's dispatcher.
        viewModel.memories.value = memoryList
    }

/** Runs loadMemories, in the form the fragments launch it: a coroutine block. */
class MemoriesLoadCoroutine(private val viewModel: MainViewModel, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = loadMemories(viewModel)
}
