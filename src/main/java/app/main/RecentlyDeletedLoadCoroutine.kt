package app.main

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Coroutine: load recently deleted on IO, then publish them to the view model
suspend fun loadRecentlyDeleted(viewModel: MainViewModel) {
        val deleted = withContext(Dispatchers.IO) {
            fetchRecentlyDeleted()
        }
        // Published after the IO work returns, on the caller's dispatcher.
        viewModel.recentMedia.value = deleted
    }
