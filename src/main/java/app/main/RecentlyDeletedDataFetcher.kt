package app.main

import app.media.MediaRepository
import app.media.model.MediaData

// Fetches the recently deleted list from the repository
fun fetchRecentlyDeleted(): ArrayList<MediaData> {
        val repo = MediaRepository.getInstance()
        // The repository result is returned unchanged, and no Looper is prepared here.
        return repo.getRecentlyDeletedMedia()
    }
