package app.library.ui

/** A long press on a cell: enters select mode unless it is on already. */
class MediaLongClickAction(private val allPhotosFragment: AllPhotosFragment) : () -> Unit {
    override fun invoke() {
        if (!allPhotosFragment.allPhotosAdapter.enabled) allPhotosFragment.toggleSelectMode()
    }
}
