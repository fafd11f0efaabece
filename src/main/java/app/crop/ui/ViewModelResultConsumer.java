/*
 * RxJava consumer that casts each emitted item to a CropResult and stores it in the view model's
 * cropResultLiveData.
 */
package app.crop.ui;

import app.crop.model.result.CropResult;

import io.reactivex.functions.Consumer;

public final class ViewModelResultConsumer implements Consumer {
    public final ImageCropViewModel viewModel;

    public ViewModelResultConsumer(ImageCropViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void accept(Object result) {
        ImageCropViewModel cropViewModel = this.viewModel;
        CropResult cropResult = (CropResult) result;
        // LiveData.setValue must be called on the main thread, so the subscribed stream has to
        // deliver its items there.
        cropViewModel.cropResultLiveData.setValue(cropResult);
    }
}
