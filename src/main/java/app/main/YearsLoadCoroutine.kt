package app.main

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation

// Loads media grouped by year on IO, then publishes them to the view model
suspend fun loadYears(viewModel: MainViewModel) {
        val yearItems = withContext(Dispatchers.IO) {
            fetchYears()
        }
        viewModel.years.value = yearItems
    }

/** Runs loadYears, in the form the fragments launch it: a coroutine block. */
class YearsLoadCoroutine(private val viewModel: MainViewModel, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = loadYears(viewModel)
}
