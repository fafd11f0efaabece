package app.selection.request.nav;

/**
 * The filter a grid shows now: photos only, videos only, or neither flag for all media.
 */
public final class FilterState {
    public boolean filterPhotos;
    public boolean filterVideos;

    public FilterState(boolean filterPhotos, boolean filterVideos) {
        this.filterPhotos = filterPhotos;
        this.filterVideos = filterVideos;
    }
}
