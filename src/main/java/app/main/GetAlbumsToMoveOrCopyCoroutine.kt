/*
 * Fetches albums on the IO dispatcher, then stores them in albumsTabs back on the caller's
 * context.
 */
package app.main

import app.media.MediaRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun getAlbumsToMoveOrCopyCoroutine(vm: MainViewModel) {
    val listAlbum = withContext(Dispatchers.IO) {
        MediaRepository.getInstance().getAlbums(false)
    }
    vm.albumsTabs.value = listAlbum
}
