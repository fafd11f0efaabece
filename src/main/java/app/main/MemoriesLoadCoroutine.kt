package app.main

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Coroutine: load memories on IO, then publish them to the view model
suspend fun loadMemories(viewModel: MainViewModel) {
        val favoritesDeferred = withContext(Dispatchers.IO) {
            fetchMemories()
        }
        // Assigned after withContext returns, so on the caller's dispatcher.
        viewModel.favorites.value = favoritesDeferred
    }
