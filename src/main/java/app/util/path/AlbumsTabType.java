package app.util.path;

/**
 * What a media list shows: NONE is the whole library (the All photos grid), ALBUM one bucket,
 * ALBUM_RECENT the "Recents" album (all media), PHOTOS and VIDEOS one media type, HIDDEN_ITEMS and
 * RECENTLY_DELETED the app's own folders.
 */
public enum AlbumsTabType {
    NONE, ALBUM, ALBUM_RECENT, PHOTOS, VIDEOS, HIDDEN_ITEMS, RECENTLY_DELETED
}
