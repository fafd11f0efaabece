/*
 * Animator listener that hides the delete-photo dialog's opaque overlay once its animation
 * finishes.
 */
package app.crop.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.belnerio.gallerypro.R;

import gallery.aspectratio.ViewUtils;

public final class DeleteTopViewAnimListener extends AnimatorListenerAdapter {
    public final ImageCropFragment fragment;

    public DeleteTopViewAnimListener(ImageCropFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        // The overlay is found by id in the fragment's root and hidden only after the animation
        // ends, so the fade remains visible.
        ViewUtils.hide(fragment.getView().findViewById(R.id.cl_opaque_view_dialog_delete_photo));
    }
}
