/*
 * Toggles sound for the detail screen's video when the mute button is tapped. The button's
 * selected state is the only mute flag: it is flipped first, then read back to pick the player
 * volume and the icon.
 */
package app.photodetail;

import android.content.Context;
import android.media.MediaPlayer;
import android.view.View;
import android.widget.ImageView;

public final class MuteClickListener implements View.OnClickListener {

    public final PhotoDetailFragment fragment;

    public MuteClickListener(PhotoDetailFragment photoDetailFragment) {
        this.fragment = photoDetailFragment;
    }

    @Override
    public final void onClick(View view) {
        PhotoDetailFragment photoDetailFragment = this.fragment;
        ImageView imageView = null;
        View view1 = photoDetailFragment.getView();
        ImageView view2 = (ImageView) (view1 == null ? null : view1.findViewById(com.belnerio.gallerypro.R.id.bt_mute_photo_detail));
        View view3 = photoDetailFragment.getView();
        // Reads the current selected state and stores its inverse, so each tap alternates:
        // unselected becomes selected (muted), selected becomes unselected.
        view2.setSelected(!((ImageView) (view3 == null ? null : view3.findViewById(com.belnerio.gallerypro.R.id.bt_mute_photo_detail))).isSelected());
        View view4 = photoDetailFragment.getView();
        // Selected means muted. For example, from unselected a tap gives selected, volume 0.0 on
        // both channels and ic_mute; the next tap gives unselected, volume 1.0 and ic_speaker.
        if (((ImageView) (view4 == null ? null : view4.findViewById(com.belnerio.gallerypro.R.id.bt_mute_photo_detail))).isSelected()) {
            MediaPlayer mediaPlayer = photoDetailFragment.mediaPlayer;
            // With no player, for example on a photo, only the button state and icon change.
            if (mediaPlayer != null) {
                mediaPlayer.setVolume(0.0f, 0.0f);
            }
            View view5 = photoDetailFragment.getView();
            if (view5 != null) {
                imageView = (ImageView) view5.findViewById(com.belnerio.gallerypro.R.id.bt_mute_photo_detail);
            }
            Context requireContext = photoDetailFragment.requireContext();
            imageView.setImageDrawable(requireContext.getDrawable(com.belnerio.gallerypro.R.drawable.ic_mute));
            // Returning here keeps the unmute steps below from undoing the mute.
            return;
        }
        MediaPlayer mediaPlayer2 = photoDetailFragment.mediaPlayer;
        if (mediaPlayer2 != null) {
            mediaPlayer2.setVolume(1.0f, 1.0f);
        }
        View view6 = photoDetailFragment.getView();
        if (view6 != null) {
            imageView = (ImageView) view6.findViewById(com.belnerio.gallerypro.R.id.bt_mute_photo_detail);
        }
        Context requireContext2 = photoDetailFragment.requireContext();
        imageView.setImageDrawable(requireContext2.getDrawable(com.belnerio.gallerypro.R.drawable.ic_speaker));
    }
}
