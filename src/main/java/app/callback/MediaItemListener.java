package app.callback;

/** A listener of the old detail presenter; it has no methods (the photo detail's callbacks only hold it). */
public interface MediaItemListener {
}
