package app.main

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.media.MediaRepository
import app.media.model.Album
import app.media.model.MediaData
import app.util.path.AlbumsTabType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

class MainViewModel : ViewModel() {
    private val job = Job()
    private val scope = CoroutineScope(Dispatchers.Main + job)

    var loading = MutableLiveData<Boolean>()

    var hiddenMedia = MutableLiveData<ArrayList<MediaData>>()
    var monthMedia = MutableLiveData<ArrayList<MediaData>>()
    var videos = MutableLiveData<ArrayList<MediaData>>()
    var allPhotos = MutableLiveData<ArrayList<MediaData>>()

    var favorites = MutableLiveData<ArrayList<MediaData>>()
    var trash = MutableLiveData<ArrayList<MediaData>>()

    var albums = MutableLiveData<ArrayList<Album>>()
    var albumsTabs = MutableLiveData<ArrayList<Album>>()

    var photosOnly = MutableLiveData<ArrayList<MediaData>>()
    var screenshots = MutableLiveData<ArrayList<MediaData>>()
    var downloads = MutableLiveData<ArrayList<MediaData>>()
    var recentMedia = MutableLiveData<ArrayList<MediaData>>()

    var albumMedia = MutableLiveData<ArrayList<MediaData>>()

    var deleting = MutableLiveData<Boolean>()

    /**
     * Cancelling the job stops any pending load before it writes to LiveData once the ViewModel is
     * cleared.
     */
    override fun onCleared() {
        job.cancel()
    }

    fun deleteMediaData(mediaDataList: ArrayList<MediaData>, onDeleteDone: () -> Unit, onDeleteError: () -> Unit) {
        // The repository call and the callbacks it is given start on the IO dispatcher, so UI work
        // in them must not assume the main thread.
        scope.launch(Dispatchers.IO) {
            MediaRepository.get().deleteMedia(mediaDataList, onDeleteDone, onDeleteError)
        }
    }

    fun deleteMediaDataPermanently(mediaDataList: ArrayList<MediaData>, onDeletePermanentlyDone: () -> Unit) {
        scope.launch(Dispatchers.IO) {
            MediaRepository.get().deleteMediaPermanently(mediaDataList, onDeletePermanentlyDone)
        }

    }

    fun getAlbums(include: Boolean) {
        scope.launch {
            // The repository call runs on the IO dispatcher, but the assignment runs back on Main
            // after withContext returns, because LiveData.value may only be set on the main
            // thread.
            albums.value = withContext(Dispatchers.IO) {
                MediaRepository.get().getAlbums(include)
            }
        }
    }


    /**
     * All tabs share albumMedia, so overlapping calls race and whichever load finishes last wins.
     */
    fun getMediaDataByAlbum(albumsTabType: AlbumsTabType, bucketId: String?) {
        scope.launch {
            albumMedia.value = withContext(Dispatchers.IO) {
                when (albumsTabType) {
                    // ALL_PHOTOS and ALBUMS both load the same default media list.
                    AlbumsTabType.ALL_PHOTOS,
                    AlbumsTabType.ALBUMS -> MediaRepository.get().getMediaFilesWithDefaults()
                    // bucketId must be non-null for ANY_ALBUMS; a null here throws
                    // NullPointerException inside the coroutine.
                    AlbumsTabType.ANY_ALBUMS -> MediaRepository.get().getMediaByBucket(bucketId!!)
                    AlbumsTabType.PHOTOS -> MediaRepository.get().getMediaFilesWithDefaults(photosOnly = true)
                    AlbumsTabType.VIDEOS -> MediaRepository.get().getMediaFilesWithDefaults(videosOnly = true)
                    AlbumsTabType.HIDDEN -> MediaRepository.get().getHiddenMedia()
                    AlbumsTabType.RECENTLY_DELETED -> MediaRepository.get().getRecentlyDeletedMedia()
                }
            }
        }
    }

    fun getMediaDataByAllPhotos(photosOnly: Boolean, videosOnly: Boolean) {
        Timber.e("qktest: Start load data")
        scope.launch {
            allPhotos.value = withContext(Dispatchers.IO) {
                MediaRepository.get().queryMediaFiles(photosOnly, videosOnly)
            }
        }
    }

    fun getMediaDataByMonths() {
        scope.launch {
            monthMedia.value = withContext(Dispatchers.IO) {
                MediaRepository.get().getAllMediaInMonth()
            }
        }
    }


    fun moveMediaDataToPath(mediaDataList: ArrayList<MediaData>, destinationPath: String, onMoveDone: () -> Unit) {
        scope.launch(Dispatchers.IO) {
            MediaRepository.get().moveFileAlbum(mediaDataList, destinationPath, onMoveDone)
        }
    }

    fun recoverOrUnhideMediaData(mediaDataList: ArrayList<MediaData>, onDone: () -> Unit) {
        scope.launch(Dispatchers.IO) {
            MediaRepository.get().recoverFileAlbum(mediaDataList, onDone)
        }
    }
}
