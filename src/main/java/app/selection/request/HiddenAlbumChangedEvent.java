package app.selection.request;

/**
 * The hidden album setting has changed: the Albums tab shows or hides that album.
 */
public final class HiddenAlbumChangedEvent {}
