package albums.myalbums

/** Back from My Albums to the Albums tab. */
class NavigateBackAction(private val fragment: MyAlbumsFragment) : () -> Unit {
    override fun invoke() = fragment.clearParentChildFragments()
}
