/*
 * Observer that casts each emitted value to a CropResult and hands its bitmap to the fragment's
 * crop view.
 */
package app.crop.ui;

import androidx.lifecycle.Observer;

import app.crop.model.result.CropResult;

public final class CropBitmapObserver implements Observer {
    public final ImageCropFragment fragment;

    public CropBitmapObserver(ImageCropFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object result) {
        ImageCropFragment imageCropFragment = this.fragment;
        // A value that is not a CropResult fails this cast with ClassCastException.
        CropResult cropResult = (CropResult) result;
        imageCropFragment.getBinding().cropView.setBitmap(cropResult.bitmap);
    }
}
