package com.belnerio.gallerypro.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.media.MediaRepository;
import app.media.model.MediaData;
import app.selection.request.VideoRequest;
import app.selection.request.nav.DestinationActionHolder;
import app.selection.request.nav.NavigationFlagHolder;
import app.selection.request.nav.NavigationRequest;
import app.ui.base.BaseFragment;
import app.util.path.ActionType;
import app.util.path.AppPreferences;

import com.belnerio.gallerypro.AppTestRunner;
import com.belnerio.gallerypro.HostSupport;
import com.belnerio.gallerypro.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.GraphicsMode;

@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MainActivityTest {

    /** A grid that asks for MainActivity's sheets and records what comes back. */
    public static class CallerFragment extends BaseFragment {
        final List<Object> received = new ArrayList<>();

        @Override
        public void reloadData() {
            received.add(new VideoRequest());
        }

        @Override
        public void onInterstitialAdsClosed() {
        }

        @Override
        public void onNativeAdsLoaded() {
        }

        @Subscribe
        public void onAction(DestinationActionHolder event) {
            received.add(event.actionType);
        }

        @Subscribe
        public void onSheetClosed(NavigationFlagHolder event) {
            received.add(event);
        }
    }

    private MainActivity activity;
    private CallerFragment caller;
    private File camera;

    @Before
    public void startApp() throws Exception {
        HostSupport.registerMediaStandIn();
        long now = System.currentTimeMillis();
        File a1 = HostSupport.writeMedia("DCIM/Camera", "a1.jpg", Color.RED, now - 2 * HostSupport.DAY);
        File b1 = HostSupport.writeMedia("Pictures/Screenshots", "b1.png", Color.BLUE, now - HostSupport.DAY);
        HostSupport.scan(a1, b1);
        camera = a1.getParentFile();
        activity = HostSupport.startApp(new ArrayList<Activity>()).get();
        caller = new CallerFragment();
        activity.getSupportFragmentManager().beginTransaction().add(R.id.fr_for_you_tab, caller).commitNow();
    }

    private void post(ActionType type, String name) {
        ArrayList<MediaData> selection = new ArrayList<>();
        for (MediaData media : MediaRepository.getInstance().queryMediaFiles(false, false)) {
            if (media.displayName.equals(name)) {
                selection.add(media);
            }
        }
        EventBus.getDefault().post(new NavigationRequest(caller, type, selection, true, false, null, 0));
        HostSupport.idle();
    }

    private void click(int id) {
        activity.findViewById(id).performClick();
        HostSupport.idle();
    }

    @Test
    public void selectSheetMovesTheSelectionToThePickedAlbumAndTheCallerReloads() {
        post(ActionType.SELECT, "a1.jpg");
        assertEquals(View.VISIBLE, activity.findViewById(R.id.bs_select).getVisibility());

        click(R.id.tv_move_to_album_bs_select);
        RecyclerView albums = activity.findViewById(R.id.rv_albums_bs_albums);
        HostSupport.idleUntil(() -> albums.getAdapter().getItemCount() == 2 && albums.getChildCount() == 2);
        View screenshots = albums.getChildAt(0);
        for (int i = 0; i < albums.getChildCount(); i++) {
            if (((android.widget.TextView) albums.getChildAt(i).findViewById(R.id.tv_album_title)).getText().toString().equals("Screenshots")) {
                screenshots = albums.getChildAt(i);
            }
        }
        screenshots.performClick();
        HostSupport.idleUntil(() -> caller.received.stream().anyMatch(e -> e instanceof VideoRequest));

        assertFalse(new File(camera, "a1.jpg").exists());
        assertTrue(new File(screenshotsFolder(), "a1.jpg").exists());
        assertTrue(caller.received.stream().anyMatch(e -> e instanceof NavigationFlagHolder && ((NavigationFlagHolder) e).enabled));
    }

    private static File screenshotsFolder() {
        return new File(android.os.Environment.getExternalStorageDirectory(), "Pictures/Screenshots");
    }

    @Test
    public void hideMovesTheSelectionToHiddenItems() {
        post(ActionType.SELECT, "b1.png");
        click(R.id.tv_hide_bs_select);
        HostSupport.idleUntil(() -> !MediaRepository.getInstance().getHiddenMedia().isEmpty());

        assertFalse(new File(screenshotsFolder(), "b1.png").exists());
        assertEquals(1, MediaRepository.getInstance().getHiddenMedia().size());
    }

    @Test
    public void moreSheetZoomReachesTheCaller() {
        post(ActionType.MORE, "a1.jpg");
        assertEquals(View.VISIBLE, activity.findViewById(R.id.bs_more).getVisibility());

        click(R.id.tv_zoom_in_bs_more);

        assertTrue(caller.received.contains(DestinationActionHolder.ActionType.ZOOM_IN));
    }

    @Test
    public void cropResultReplacesThePhotoKeepingItsOriginalAndRevertPutsItBack() throws Exception {
        MediaData photo = null;
        for (MediaData media : MediaRepository.getInstance().queryMediaFiles(false, false)) {
            if (media.displayName.equals("a1.jpg")) {
                photo = media;
            }
        }
        activity.openPhotoDetail(photo, photo.bucketId, app.util.path.AlbumsTabType.ALBUM);
        HostSupport.idleUntil(() -> activity.getSupportFragmentManager().findFragmentById(R.id.fr_detail_container) != null);
        File original = new File(camera, "a1.jpg");
        long originalLength = original.length();
        File cropped = HostSupport.writeMedia("Download", "tempCrop.png", Color.GREEN, System.currentTimeMillis());
        File backup = new File(MediaRepository.getInstance().originalFolder, original.getAbsolutePath().replace("/", "@@13579$#@321%%"));

        activity.onActivityResult(101, Activity.RESULT_OK, new android.content.Intent().setData(android.net.Uri.fromFile(cropped)));
        HostSupport.idleUntil(() -> backup.exists() && original.length() == cropped.length());
        assertEquals(cropped.length(), original.length());
        assertEquals(originalLength, backup.length());

        activity.onActivityResult(101, Activity.RESULT_OK, new android.content.Intent().setData(android.net.Uri.parse("revert_image")));
        HostSupport.idleUntil(() -> !backup.exists());
        assertEquals(originalLength, original.length());
    }

    @Test
    public void purchaseFlowEndsUnboughtAndAdsStay() {
        activity.startPurchaseFlow();
        HostSupport.idle();

        assertFalse(AppPreferences.sharedPreferences.getBoolean("remove_ads", false));
        assertTrue(AppPreferences.sharedPreferences.getBoolean("is_locked_feature", true));
    }
}
