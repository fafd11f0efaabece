package app.main

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Coroutine: load media grouped by year on IO, then publish them to the view model
suspend fun loadYears(viewModel: MainViewModel) {
        val yearsDeferred = withContext(Dispatchers.IO) {
            fetchYears()
        }
        // The per-year list is published to hiddenMedia.
        viewModel.hiddenMedia.value = yearsDeferred
    }
