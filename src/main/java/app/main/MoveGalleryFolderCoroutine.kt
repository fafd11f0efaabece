package app.main

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Runs the folder move on IO and updates the view model afterwards
suspend fun moveGalleryFolderFromRootToDcim(viewModel: MainViewModel) {
        withContext(Dispatchers.IO) {
            moveGalleryFolderWorker()
        }
        // Set only after the move worker returns, on the caller's dispatcher.
        viewModel.galleryFolderMoved.value = true
    }
