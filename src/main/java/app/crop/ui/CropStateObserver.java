/*
 * Observer that pushes each emitted CropFragmentViewState into the fragment's binding and then
 * redraws it.
 */
package app.crop.ui;

import androidx.lifecycle.Observer;

import app.crop.state.CropFragmentViewState;

public final class CropStateObserver implements Observer {
    public final ImageCropFragment fragment;

    public CropStateObserver(ImageCropFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object viewState) {
        ImageCropFragment imageCropFragment = this.fragment;
        CropFragmentViewState state = (CropFragmentViewState) viewState;
        imageCropFragment.getBinding().setViewState(state);
        // Runs after setViewState so that the redraw sees the new state rather than the previous
        // one.
        imageCropFragment.getBinding().invalidate();
    }
}
