/*
 * The view model loads media and album lists from MediaRepository and publishes them through
 * MutableLiveData fields for the UI to observe. Each loader launches in scope, which runs on the
 * main dispatcher. It does the query inside withContext(Dispatchers.IO) and assigns the result
 * back on the main thread. Delete, move and recover calls launch straight on IO and report through
 * the callbacks passed in, not through LiveData. All coroutines share job as their parent, so
 * clearing the view model stops every pending load or file operation.
 */
package app.main

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.media.MediaRepository
import app.media.model.Album
import app.media.model.MediaData
import app.util.path.AlbumsTabType
import app.util.path.AppPreferences
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

class MainViewModel : ViewModel() {
    /**
     * Parent of every coroutine started in scope; cancelling it cancels them all together.
     */
    private val job = Job()
    @JvmField
    val scope = CoroutineScope(Dispatchers.Main + job)

    /** Dark mode, from the "dark_mode" preference (false when unset) and the settings switch. */
    @JvmField
    var isDarkMode = MutableLiveData(AppPreferences.sharedPreferences.getBoolean("dark_mode", false))

    @JvmField
    var years = MutableLiveData<ArrayList<MediaData>>()
    @JvmField
    var mediaByMonths = MutableLiveData<ArrayList<MediaData>>()
    @JvmField
    var mediaByDays = MutableLiveData<ArrayList<MediaData>>()
    @JvmField
    var allPhotos = MutableLiveData<ArrayList<MediaData>>()

    @JvmField
    var memories = MutableLiveData<ArrayList<MediaData>>()
    @JvmField
    var featured = MutableLiveData<ArrayList<MediaData>>()

    @JvmField
    var albums = MutableLiveData<ArrayList<Album>>()
    @JvmField
    var albumsTabs = MutableLiveData<ArrayList<Album>>()

    @JvmField
    var totalImages = MutableLiveData<ArrayList<MediaData>>()
    @JvmField
    var totalVideos = MutableLiveData<ArrayList<MediaData>>()
    @JvmField
    var totalHiddenImages = MutableLiveData<ArrayList<MediaData>>()
    @JvmField
    var totalRecentlyDeleted = MutableLiveData<ArrayList<MediaData>>()

    @JvmField
    var albumMedia = MutableLiveData<ArrayList<MediaData>>()

    @JvmField
    var galleryFolderMoved = MutableLiveData<Boolean>()

    /**
     * Cancels in-flight loads so a finished query cannot write into LiveData after the view model
     * is gone.
     */
    override fun onCleared() {
        job.cancel()
    }

    /**
     * Launched directly on IO with no switch back to the main thread, so the repository call runs
     * off the main thread.
     */
    fun deleteMediaData(mediaDataList: ArrayList<MediaData>, onDeleteDone: () -> Unit, onDeleteError: () -> Unit) {
        scope.launch(Dispatchers.IO) {
            MediaRepository.getInstance().deleteMedia(mediaDataList, onDeleteDone, onDeleteError)
        }
    }

    fun deleteMediaDataPermanently(mediaDataList: ArrayList<MediaData>, onDeletePermanentlyDone: () -> Unit) {
        scope.launch(Dispatchers.IO) {
            MediaRepository.getInstance().deleteMediaPermanently(mediaDataList, onDeletePermanentlyDone)
        }

    }

    fun getAlbums(withRecents: Boolean) {
        scope.launch {
            // The assignment runs after withContext returns, back on the main dispatcher;
            // LiveData.setValue throws IllegalStateException if called from a background thread.
            albums.value = withContext(Dispatchers.IO) {
                MediaRepository.getInstance().getAlbums(withRecents)
            }
        }
    }


    fun getMediaDataByAlbum(albumsTabType: AlbumsTabType, bucketId: String?) {
        scope.launch {
            albumMedia.value = withContext(Dispatchers.IO) {
                when (albumsTabType) {
                    // The whole library and the Recents album both load the same default media list.
                    AlbumsTabType.NONE,
                    AlbumsTabType.ALBUM_RECENT -> MediaRepository.getInstance().queryMediaFiles()
                    // bucketId must be non-null for ALBUM; a null here throws
                    // NullPointerException inside the coroutine.
                    AlbumsTabType.ALBUM -> MediaRepository.getInstance().getMediaByBucket(bucketId!!)
                    // Named arguments set only the image or video flag and leave the other
                    // parameters of queryMediaFiles at their defaults.
                    AlbumsTabType.PHOTOS -> MediaRepository.getInstance().queryMediaFiles(withImage = true)
                    AlbumsTabType.VIDEOS -> MediaRepository.getInstance().queryMediaFiles(withVideo = true)
                    AlbumsTabType.HIDDEN_ITEMS -> MediaRepository.getInstance().getHiddenMedia()
                    AlbumsTabType.RECENTLY_DELETED -> MediaRepository.getInstance().getRecentlyDeletedMedia()
                }
            }
        }
    }

    fun getMediaDataByAllPhotos(photosOnly: Boolean, videosOnly: Boolean) {
        Timber.e("qktest: Start load data")
        scope.launch {
            allPhotos.value = withContext(Dispatchers.IO) {
                // The two flags are passed by position, so their order must match the parameter
                // order of queryMediaFiles.
                MediaRepository.getInstance().queryMediaFiles(photosOnly, videosOnly)
            }
        }
    }

    fun getMediaDataByMonths() {
        scope.launch {
            mediaByMonths.value = withContext(Dispatchers.IO) {
                MediaRepository.getInstance().getAllMediaInMonth()
            }
        }
    }


    fun getMediaDataByDays() {
        scope.launch {
            // Unlike the other loaders, nothing is assigned here and there is no switch to IO in
            // this method; the loader gets the view model and runs inside this main-dispatcher
            // coroutine.
            DaysMediaLoader(this@MainViewModel).load()
        }
    }

    /**
     * Like the delete calls, the result is reported only through onMoveDone, not through any
     * LiveData field.
     */
    fun moveMediaDataToPath(mediaDataList: ArrayList<MediaData>, destinationPath: String, onMoveDone: () -> Unit) {
        scope.launch(Dispatchers.IO) {
            MediaRepository.getInstance().moveFileAlbum(mediaDataList, destinationPath, onMoveDone)
        }
    }

    fun recoverOrUnhideMediaData(mediaDataList: ArrayList<MediaData>, onDone: () -> Unit) {
        scope.launch(Dispatchers.IO) {
            MediaRepository.getInstance().recoverFileAlbum(mediaDataList, onDone)
        }
    }
}
