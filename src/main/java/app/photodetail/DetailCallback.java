/*
 * Implements DetailListener around the PhotoDetailPresenter given at construction, kept in a final
 * field.
 */
package app.photodetail;

import app.callback.DetailListener;

public final class DetailCallback implements DetailListener {
    public final PhotoDetailPresenter presenter;

    public DetailCallback(PhotoDetailPresenter presenter) {
        this.presenter = presenter;
    }
}
