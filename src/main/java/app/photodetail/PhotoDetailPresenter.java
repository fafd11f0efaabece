package app.photodetail;

/** The old detail presenter, which the detail's leftover callbacks hold as a field; it has no members. */
public final class PhotoDetailPresenter {
}
