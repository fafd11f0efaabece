/*
 * Drives the photo detail screen inside a started main activity over an album of five photos and
 * one video in DCIM/Trip. Each test opens an item the way the grids do and waits for the pager to
 * lay out. It then acts on views found through the detail fragment and checks the fragment's
 * current media, its position and lists, its text, and the files and repository afterwards.
 * Main-looper time only moves when a test calls advance or an idle helper, so delayed work
 * finishes only then.
 */
package app.photodetail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.media.MediaRepository;
import app.media.model.MediaData;
import app.util.path.AlbumsTabType;

import com.belnerio.gallerypro.AppTestRunner;
import com.belnerio.gallerypro.HostSupport;
import com.belnerio.gallerypro.R;
import com.belnerio.gallerypro.crop.model.CropRequest;
import com.belnerio.gallerypro.main.MainActivity;

import java.io.File;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowVideoView;
import org.robolectric.shadows.util.DataSource;

@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PhotoDetailTest {
    private MainActivity main;
    /**
     * Folder holding the album's files, used to check the disk after a delete.
     */
    private File trip;

    @Before
    public void startWithAnAlbum() throws Exception {
        HostSupport.registerMediaStandIn();
        long now = System.currentTimeMillis();
        List<File> files = new ArrayList<>();
        int[] colors = {Color.RED, Color.GREEN, Color.BLUE, Color.YELLOW, Color.CYAN};
        for (int i = 0; i < colors.length; i++) {
            // Photo i is dated (3000 - i*100) days back: p1 is 3000 days old and p5 2600 days old.
            // The video at 10 days is the newest. The tests rely on this order: index 2 is p3,
            // index 3 is p4, and the last index is the video.
            files.add(HostSupport.writeMedia("DCIM/Trip", "p" + (i + 1) + ".jpg", colors[i], now - (3000 - i * 100) * HostSupport.DAY));
        }
        files.add(HostSupport.writeMedia("DCIM/Trip", "v6.mp4", Color.BLACK, now - 10 * HostSupport.DAY));
        HostSupport.scan(files.toArray(new File[0]));
        trip = files.get(0).getParentFile();
        main = HostSupport.startApp(new ArrayList<Activity>()).get();
    }

    private List<MediaData> album() {
        // All six files share one folder, so the first queried item's bucket id selects the whole
        // album.
        List<MediaData> media = MediaRepository.getInstance().queryMediaFiles(false, false);
        return MediaRepository.getInstance().getMediaByBucket(media.get(0).bucketId);
    }

    /** Opens the detail as the grids do, and waits until the pager shows the item. */
    private PhotoDetailFragment open(MediaData media) {
        main.openPhotoDetail(media, media.bucketId, AlbumsTabType.ALBUM);
        // Waits until the fragment is attached, has a view, and the pager has laid out at least
        // one child.
        HostSupport.idleUntil(() -> detail() != null && detail().getView() != null && pager().getChildCount() > 0);
        // A further 1.5 s of looper time lets delayed work posted on opening run before the views
        // are checked.
        advance(1500);
        return detail();
    }

    private PhotoDetailFragment detail() {
        return (PhotoDetailFragment) main.getSupportFragmentManager().findFragmentById(R.id.fr_detail_container);
    }

    private RecyclerView pager() {
        return detail().requireView().findViewById(R.id.rv_photo_detail);
    }

    private RecyclerView strip() {
        return detail().requireView().findViewById(R.id.rv_sub_photo_detail);
    }

    private String text(int id) {
        return ((TextView) detail().requireView().findViewById(id)).getText().toString();
    }

    private static void advance(long millis) {
        // idleFor runs every main-looper task that falls due within the given span.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private static String dayMonthYear(MediaData media) {
        // dateModified holds seconds, so it is multiplied by 1000 for Date. The pattern gives the
        // day, the full month name and the year.
        return new SimpleDateFormat("d MMMM yyyy", Locale.getDefault()).format(new Date(Long.parseLong(media.dateModified) * 1000));
    }

    @Test
    public void opensOnTheThirdPhotoAndTheStripFollowsASwipe() {
        List<MediaData> album = album();
        PhotoDetailFragment detail = open(album.get(2));

        assertEquals(album.get(2), detail.currentMedia);
        // Pager entries alternate between pages and spacers, so media index 2 sits at adapter
        // position 2*2 = 4.
        assertEquals(4, ((LinearLayoutManager) pager().getLayoutManager()).findFirstVisibleItemPosition());
        assertEquals(dayMonthYear(album.get(2)), text(R.id.tv_date_photo_detail));
        // The time line shows the same timestamp as 24-hour hours and minutes.
        assertEquals(new SimpleDateFormat("HH:mm", Locale.getDefault()).format(new Date(Long.parseLong(album.get(2).dateModified) * 1000)),
                text(R.id.tv_time_photo_detail));

        // a swipe to the next page (pages and spacers alternate: the next photo is at 6)
        pager().smoothScrollToPosition(6);
        // Each check advances 100 ms so the smooth scroll can progress, until the fragment has
        // switched its current media to index 3.
        HostSupport.idleUntil(() -> {
            advance(100);
            return detail.currentMedia.equals(album.get(3));
        });
        // The current position is 2*3 = 6, the page of media index 3.
        assertEquals(6, detail.currentVisiblePosition);
        RecyclerView strip = strip();
        // The strip has no spacers, so media index 3 is strip position 3.
        View centred = strip.getLayoutManager().findViewByPosition(3);
        assertNotNull(centred);
        // The thumbnail's centre must lie within 2 px of the strip's centre, which shows the strip
        // scrolled to centre it.
        assertEquals(strip.getWidth() / 2f, (centred.getLeft() + centred.getRight()) / 2f, 2f);
        assertEquals(dayMonthYear(album.get(3)), text(R.id.tv_date_photo_detail));
        // The edit button stays visible because the new item is a photo.
        assertEquals(View.VISIBLE, detail.requireView().findViewById(R.id.bt_edit_photo_detail).getVisibility());
    }

    @Test
    public void deleteMovesThePhotoToRecentlyDeletedAndShowsTheNext() {
        List<MediaData> album = album();
        PhotoDetailFragment detail = open(album.get(2));

        // Trash opens the bottom action dialog in the activity, and its positive button confirms
        // the delete.
        detail.requireView().findViewById(R.id.bt_trash_photo_detail).performClick();
        main.findViewById(R.id.bt_positive_bottom_action_dialog).performClick();
        HostSupport.idleUntil(() -> detail.currentMedia.equals(album.get(3)));

        // p3.jpg, index 2, must be gone from the album folder.
        assertFalse(new File(trip, "p3.jpg").exists());
        ArrayList<MediaData> deleted = MediaRepository.getInstance().getRecentlyDeletedMedia();
        assertEquals(1, deleted.size());
        // endsWith is used so that any prefix the deleted copy's name carries does not matter.
        assertTrue(deleted.get(0).displayName.endsWith("p3.jpg"));
        // The strip holds one entry per media, so it drops from 6 to 5.
        assertEquals(album.size() - 1, detail.getSubMediaList().size());
        // Pages and spacers interleave, so n items make 2n - 1 entries: 5 remaining items give 9.
        assertEquals(2 * (album.size() - 1) - 1, detail.getMediaListMain().size());
        assertEquals(dayMonthYear(album.get(3)), text(R.id.tv_date_photo_detail));
    }

    @Test
    public void removingTheLastItemLeavesNoBlankPage() {
        List<MediaData> album = album();
        // Opens the video, the last item, so that the delete removes the final page.
        PhotoDetailFragment detail = open(album.get(album.size() - 1));

        detail.requireView().findViewById(R.id.bt_trash_photo_detail).performClick();
        main.findViewById(R.id.bt_positive_bottom_action_dialog).performClick();
        HostSupport.idleUntil(() -> detail.getSubMediaList().size() == album.size() - 1);

        assertEquals(2 * (album.size() - 1) - 1, detail.getMediaListMain().size());
        // The last entry must have a uri, so the list does not end on an entry without one.
        assertTrue(detail.getMediaListMain().get(detail.getMediaListMain().size() - 1).uri != null);
    }

    @Test
    public void aVideoPlaysPausesAndMutes() throws Exception {
        List<MediaData> album = album();
        MediaData video = album.get(album.size() - 1);
        // "3" is the MediaStore media type for video.
        assertEquals("3", video.mediaType);
        PhotoDetailFragment detail = open(video);
        assertEquals(View.VISIBLE, detail.requireView().findViewById(R.id.cl_player_view).getVisibility());
        // The player area is shown and the edit button is hidden for a video.
        assertEquals(View.GONE, detail.requireView().findViewById(R.id.bt_edit_photo_detail).getVisibility());
        assertNotNull(detail.videoView);
        VideoView videoView = detail.videoView;
        assertEquals(View.VISIBLE, videoView.getVisibility());

        // the device's player prepares the video
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(main, video.uri), new ShadowMediaPlayer.MediaInfo(3000, 0));
        MediaPlayer player = new MediaPlayer();
        player.setDataSource(main, video.uri);
        player.prepare();
        // Calls the listener the fragment set on the video view with a prepared player, as happens
        // on a device once the video is ready.
        shadowOf(videoView).getOnPreparedListener().onPrepared(player);

        // The fragment's prepared listener must have started playback on the video's uri.
        assertEquals(ShadowVideoView.START, shadowOf(videoView).getCurrentVideoState());
        assertEquals(video.uri.toString(), shadowOf(videoView).getVideoURIString());

        detail.requireView().findViewById(R.id.bt_mute_photo_detail).performClick();
        // Mute must set both volumes of the player handed to onPrepared to zero, so the fragment
        // keeps that player.
        assertEquals(0f, shadowOf(player).getLeftVolume(), 0f);
        assertEquals(0f, shadowOf(player).getRightVolume(), 0f);

        detail.requireView().findViewById(R.id.bt_play_photo_detail).performClick();
        // While the video plays, the play button pauses it.
        assertEquals(ShadowVideoView.PAUSE, shadowOf(videoView).getCurrentVideoState());
    }

    @Test
    public void editStartsTheCropScreenOnThePhotoWithRequest101() {
        MediaData photo = album().get(0);
        PhotoDetailFragment detail = open(photo);

        detail.requireView().findViewById(R.id.bt_edit_photo_detail).performClick();

        // The edit button starts the crop screen for a result.
        ShadowActivity.IntentForResult started = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(101, started.requestCode);
        Intent intent = started.intent;
        assertEquals("com.belnerio.gallerypro.crop.main.CroppyActivity", intent.getComponent().getClassName());
        // The crop request travels as a parcelable extra and must point at the shown photo.
        CropRequest request = intent.getParcelableExtra("KEY_CROP_REQUEST");
        assertEquals(photo.uri, request.getSourceUri());
        // no original of this photo is kept yet, so the crop screen offers no revert
        assertFalse(request.isRevertAvailable());
    }

    /** Pulls the shown photo down by dy pixels and lets go. */
    private void pullDown(PhotoDetailFragment detail, float dy) {
        // The touches go to the image view inside the page at the fragment's current position.
        View photo = pager().getLayoutManager().findViewByPosition(detail.currentVisiblePosition).findViewById(R.id.image_view_main);
        long t = android.os.SystemClock.uptimeMillis();
        // Down at (100, 100), then five moves 20 ms apart, each dy/5 further down, then up at 120
        // ms. For dy 30 the moves reach 6, 12, 18, 24 and 30 px.
        photo.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 100, 0));
        for (int step = 1; step <= 5; step++) {
            photo.dispatchTouchEvent(MotionEvent.obtain(t, t + step * 20, MotionEvent.ACTION_MOVE, 100, 100 + dy * step / 5, 0));
        }
        photo.dispatchTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, 100, 100 + dy, 0));
        // 500 ms of looper time lets the snap-back or the close finish.
        advance(500);
    }

    @Test
    public void aShortPullDownSnapsBackAndALongOneCloses() {
        PhotoDetailFragment detail = open(album().get(1));

        // A 30 px pull must leave the same fragment in place, the pager shown and the transition
        // image hidden.
        pullDown(detail, 30);
        assertEquals(detail, detail());
        assertEquals(View.VISIBLE, pager().getVisibility());
        assertEquals(View.GONE, detail.requireView().findViewById(R.id.iv_fake_for_transition).getVisibility());

        // A 200 px pull must remove the detail fragment.
        pullDown(detail, 200);
        assertEquals(null, detail());
    }

    @Test
    public void darkModeRestylesTheDetail() {
        PhotoDetailFragment detail = open(album().get(0));

        // setValue notifies active observers at once, so the colours can be checked without
        // idling.
        main.mainViewModel.isDarkMode.setValue(true);
        assertEquals(Color.BLACK, ((android.graphics.drawable.ColorDrawable) pager().getBackground()).getColor());
        assertEquals(Color.WHITE, ((TextView) detail.requireView().findViewById(R.id.tv_date_photo_detail)).getCurrentTextColor());

        main.mainViewModel.isDarkMode.setValue(false);
        // Light mode turns the pager background back to white.
        assertEquals(Color.WHITE, ((android.graphics.drawable.ColorDrawable) pager().getBackground()).getColor());
    }

    @Test
    public void aPhotoTakenNowIsDatedToday() throws Exception {
        // A new photo dated now, in its own folder, so it has a date of today.
        HostSupport.scan(HostSupport.writeMedia("DCIM/Now", "now.jpg", Color.RED, System.currentTimeMillis()));
        MediaData now = MediaRepository.getInstance().queryMediaFiles(false, false).stream()
                .filter(media -> "now.jpg".equals(media.displayName)).findFirst().get();

        open(now);

        // A photo from today shows the localised word for today instead of a day, month and year.
        assertEquals(main.getString(R.string.today), text(R.id.tv_date_photo_detail));
    }

    @Test
    public void backClosesTheDetail() {
        PhotoDetailFragment detail = open(album().get(0));

        // The back button in the detail view, then 500 ms for it to close.
        detail.requireView().findViewById(R.id.bt_back_photo_detail).performClick();
        advance(500);

        assertEquals(null, detail());
    }

    @Test
    public void deviceBackClosesTheDetail() {
        open(album().get(0));

        // Device back must pop the detail fragment without finishing the activity.
        main.getOnBackPressedDispatcher().onBackPressed();
        advance(500);

        assertEquals(null, detail());
        assertFalse(main.isFinishing());
    }
}
