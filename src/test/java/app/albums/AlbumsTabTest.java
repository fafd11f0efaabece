/*
 * Robolectric tests that drive MainActivity's Albums tab through real clicks and check its
 * screens, counts and the files on disk. Before each test the media are put on disk: four in the
 * Camera folder and two in Pictures/Screenshots, five photos and one video in all. The app is then
 * started and the Albums tab opened. The fields controller, main, tab and camera are the shared
 * state every test reads. Loading and file work post results back to the main thread, so most
 * steps are followed by waitFor, which runs the main looper until a condition holds.
 */
package app.albums;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import albums.myalbums.MyAlbumsFragment;
import app.albums.addphotos.AddPhotosToAlbumFragment;
import app.albums.photos.select.PhotosFragment;
import app.albums.tab.AlbumsTabFragment;
import app.main.HideMediaCoroutineKt;
import app.media.MediaRepository;
import app.media.model.MediaData;
import app.selection.request.nav.ActionSheetClosedEvent;
import app.selection.request.nav.NavigationRequest;
import app.util.path.ActionType;
import app.util.path.AppPreferences;

import com.belnerio.gallerypro.AppTestRunner;
import com.belnerio.gallerypro.HostSupport;
import com.belnerio.gallerypro.R;
import com.belnerio.gallerypro.main.MainActivity;
import com.android.mixroot.billingclient.api.Purchase;

import g.a.a.a.BillingClientImpl;
import g.a.a.a.r;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import kotlin.Unit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AlbumsTabTest {
    private ActivityController<MainActivity> controller;
    private MainActivity main;
    private AlbumsTabFragment tab;
    /**
     * The folder of the first picture put on disk. The Camera album's files live here, and the
     * move, delete and recover checks look for files in it.
     */
    private File camera;

    @Before
    public void startOnAlbumsTab() throws Exception {
        HostSupport.registerMediaStandIn();
        camera = HostSupport.putPictures().get(0).getParentFile();
        controller = HostSupport.startApp(new ArrayList<Activity>());
        main = controller.get();
        // The tab is opened by tapping its bottom-bar button, as a user would. The tab fragment is
        // then taken from its container.
        main.requireViewById(R.id.bt_tab_albums).performClick();
        tab = (AlbumsTabFragment) main.getSupportFragmentManager().findFragmentById(R.id.fr_albums_tab);
        // Ready means three albums (Recents, Camera, Screenshots) and a filled photo count. Both
        // are loaded off the main thread, so reading them earlier would see empty values.
        waitFor(() -> tab.albums.size() == 3 && !text(R.id.tv_media_count_photo).isEmpty());
    }

    /** Runs the main looper, moving its clock on, until the condition holds (work on IO posts back). */
    private static void waitFor(BooleanSupplier condition) {
        // Ten seconds of real time bound the loop. Each pass also moves the looper clock on by 600
        // ms, so delayed posts such as the gesture-block timeout and fades are run too.
        long end = System.currentTimeMillis() + 10_000;
        do {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
            // The condition is checked only after idling, so even an always-true condition runs
            // the looper once. The click and tap helpers rely on that with waitFor(() -> true).
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                // A short real sleep lets background threads finish and post their results before
                // the next idle.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        } while (System.currentTimeMillis() < end);
        throw new AssertionError("condition not reached");
    }

    /** A view of the Albums tab (other tabs use some of the same ids), else of the activity. */
    @SuppressWarnings("unchecked")
    private <T extends View> T find(int id) {
        // Searching the tab's container first makes an id shared with another tab resolve to the
        // Albums tab's copy. Ids that exist only outside the tab, such as sheets and dialogs, fall
        // through to the activity.
        View view = main.requireViewById(R.id.fr_albums_tab).findViewById(id);
        // The cast is unchecked. A wrong type argument shows up as a ClassCastException where the
        // caller uses the result, and an id found nowhere returns null.
        return (T) (view != null ? view : main.findViewById(id));
    }

    private String text(int id) {
        return ((TextView) find(id)).getText().toString();
    }

    private void click(int id) {
        find(id).performClick();
        waitFor(() -> true);
    }

    private Fragment child(String tag) {
        // Child screens are found by tag: albums_photos for a grid, albums_select_photo for the
        // picker and albums_all_album for My Albums. Null means that screen is closed.
        return tab.getChildFragmentManager().findFragmentByTag(tag);
    }

    /** Taps the album row with this title, in a list of albums. */
    private void tapAlbum(RecyclerView list, String title) {
        // Only rows currently attached to the list are searched, so the album must be visible
        // without scrolling.
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (title.equals(((TextView) row.findViewById(R.id.tv_album_title)).getText().toString())) {
                row.performClick();
                waitFor(() -> true);
                return;
            }
        }
        throw new AssertionError("no album row " + title);
    }

    /** Taps the cell of the media with this name, in a photo grid over the given list. */
    private static void tapMedia(RecyclerView grid, List<MediaData> shown, String name) {
        for (int i = 0; i < shown.size(); i++) {
            // A cell matches by exact name, or by a displayName ending in "__" plus the name, such
            // as "x__IMG_1.jpg".
            if (name.equals(shown.get(i).displayName) || (shown.get(i).displayName != null && shown.get(i).displayName.endsWith("__" + name))) {
                // The list must be the grid adapter's own list, because index i is used as the
                // adapter position. Scrolling and running the looper first binds the holder.
                // findViewHolderForAdapterPosition returns null for a position that is not laid
                // out.
                grid.scrollToPosition(i);
                waitFor(() -> true);
                grid.findViewHolderForAdapterPosition(i).itemView.performClick();
                waitFor(() -> true);
                return;
            }
        }
        throw new AssertionError("no cell " + name);
    }

    /**
     * Null display names are kept, so the grid's add cell appears as null in the result.
     */
    private static List<String> names(List<MediaData> list) {
        List<String> names = new ArrayList<>();
        for (MediaData media : list) {
            names.add(media.displayName);
        }
        return names;
    }

    /**
     * If the grid never reaches expectedCount media, this ends in waitFor's timeout error rather
     * than an assertion on the count.
     */
    private PhotosFragment open(int button, int expectedCount) {
        click(button);
        waitFor(() -> child("albums_photos") != null && ((PhotosFragment) child("albums_photos")).allPhotos.size() == expectedCount);
        return (PhotosFragment) child("albums_photos");
    }

    /**
     * Waiting until the child fragment is gone means the next open starts again from the tab.
     */
    private void leave() {
        click(R.id.bt_back_photos);
        waitFor(() -> child("albums_photos") == null);
    }

    @Test
    public void albumsTabShowsCountsAndOpensAnAlbumWithExactlyItsFiles() throws Exception {
        // There are five photos (IMG_1 to IMG_3 and two screenshots), one video and nothing
        // hidden.
        assertEquals("Recents", tab.albums.get(0).id);
        assertEquals("5", text(R.id.tv_media_count_photo));
        assertEquals("1", text(R.id.tv_media_count_video));
        assertEquals("0", text(R.id.tv_hidden_count));

        tapAlbum(find(R.id.rv_albums), "Camera");
        // Camera holds exactly four media, in name order.
        waitFor(() -> child("albums_photos") != null && ((PhotosFragment) child("albums_photos")).allPhotos.size() == 4);
        PhotosFragment photos = (PhotosFragment) child("albums_photos");
        assertEquals(Arrays.asList("IMG_1.jpg", "IMG_2.jpg", "IMG_3.jpg", "VID_1.mp4"), names(photos.allPhotos));
        // the album grid ends with the "add" cell
        assertEquals(5, photos.displayedPhotos.size());
        assertEquals("Camera", text(R.id.tv_album_title_photos));

        // a tap opens the detail (no interstitial is ever ready) behind a short gesture block
        RecyclerView grid = find(R.id.rv_photos);
        // This click is not followed by waitFor, so the gesture block can be seen VISIBLE before
        // the looper runs its delayed hide.
        grid.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals(View.VISIBLE, find(R.id.v_block_gesture).getVisibility());
        waitFor(() -> find(R.id.v_block_gesture).getVisibility() == View.GONE);
        waitFor(() -> main.getSupportFragmentManager().findFragmentById(R.id.fr_detail_container) != null);
        assertEquals(photos.displayedPhotos.get(0),
                ((app.photodetail.PhotoDetailFragment) main.getSupportFragmentManager().findFragmentById(R.id.fr_detail_container)).currentMedia);
        main.hideDetailFragment();

        // the More sheet's commands: zoom, filter; the sheet closing resets the selection
        click(R.id.bt_menu_photos);
        click(R.id.tv_zoom_out_bs_more);
        assertEquals(5, photos.getSpanCount());
        click(R.id.bt_menu_photos);
        click(R.id.tv_filter_video_bs_more);
        // The video filter leaves VID_1 and the add cell, whose missing name shows as null.
        assertEquals(Arrays.asList("VID_1.mp4", null), names(photos.displayedPhotos));
        click(R.id.bt_menu_photos);
        click(R.id.tv_filter_none_bs_more);
        click(R.id.bt_select_photos);
        click(R.id.bt_select_all_photos);
        assertEquals(Arrays.asList("IMG_1.jpg", "IMG_2.jpg", "IMG_3.jpg", "VID_1.mp4"), names(photos.selectedPhotos));
        // The close event is posted directly instead of by closing a sheet. The grid must react by
        // clearing the selection and hiding its action bar.
        EventBus.getDefault().post(new ActionSheetClosedEvent(photos, true));
        assertTrue(photos.selectedPhotos.isEmpty());
        assertEquals(View.GONE, find(R.id.rl_bottom_view_photos).getVisibility());

        // the "add" cell opens the picker for this album's folder
        grid.scrollToPosition(4);
        waitFor(() -> true);
        // Position 4 is the add cell after the four media. It opens the picker, which lists all
        // six media on the device.
        grid.findViewHolderForAdapterPosition(4).itemView.performClick();
        waitFor(() -> child("albums_select_photo") != null && ((AddPhotosToAlbumFragment) child("albums_select_photo")).allPhotos.size() == 6);
        AddPhotosToAlbumFragment picker = (AddPhotosToAlbumFragment) child("albums_select_photo");
        // a prompt over the screen pauses it without stopping it
        controller.pause().resume();
        // After the pause and resume, the bottom bar must stay hidden while the picker is on top.
        assertEquals(View.GONE, main.requireViewById(R.id.ln_bottom_bar).getVisibility());
        tapMedia(picker.requireView().findViewById(R.id.rv_all_photos_add), picker.allPhotos, "Screenshot_1.png");
        click(R.id.bt_done_album_add);
        // The wait ends when the screenshot is in the Camera folder and the grid holds five media.
        waitFor(() -> new File(camera, "Screenshot_1.png").exists() && photos.allPhotos.size() == 5);
        leave();

        // The photo shortcut still counts five photos, not six, so Done moved the screenshot into
        // Camera rather than copying it.
        assertEquals(Arrays.asList("IMG_1.jpg", "IMG_2.jpg", "IMG_3.jpg", "Screenshot_1.png", "Screenshot_2.png"),
                names(open(R.id.bt_media_type_photo, 5).allPhotos));
        leave();
        assertEquals(Arrays.asList("VID_1.mp4"), names(open(R.id.bt_media_type_video, 1).allPhotos));
        leave();

        // once paid, the Settings switch hides the Hidden row, and shows it again
        Purchase purchase = new Purchase("{\"purchaseToken\":\"token\",\"acknowledged\":true}");
        // The purchase is recorded as owned and then delivered to the client's
        // purchasesUpdatedListener.
        BillingClientImpl.owned.add(purchase);
        ((BillingClientImpl) main.getBillingClient()).purchasesUpdatedListener.a(r.OK, List.of(purchase));
        // is_locked_feature defaults to true here, so the wait ends only once the app has written
        // false.
        waitFor(() -> !AppPreferences.sharedPreferences.getBoolean("is_locked_feature", true));
        // The switch belongs to the Settings tab's container, so it is looked up there instead of
        // through find().
        View hiddenSwitch = main.requireViewById(R.id.fr_setting_tab).findViewById(R.id.bt_switch_hidden_album);
        hiddenSwitch.performClick();
        waitFor(() -> find(R.id.bt_hidden_utilities).getVisibility() == View.GONE);
        hiddenSwitch.performClick();
        waitFor(() -> find(R.id.bt_hidden_utilities).getVisibility() == View.VISIBLE);
    }

    @Test
    public void deviceBackFromAnAlbumsGridReturnsToTheAlbumsTab() {
        tapAlbum(find(R.id.rv_albums), "Camera");
        waitFor(() -> child("albums_photos") != null);

        // The system back press must pop the grid's child fragment, not finish the activity.
        main.getOnBackPressedDispatcher().onBackPressed();
        waitFor(() -> true);

        assertEquals(null, child("albums_photos"));
        assertFalse(main.isFinishing());
    }

    @Test
    public void deleteMovesAPhotoToRecentlyDeletedAndRecoverPutsItBack() {
        tapAlbum(find(R.id.rv_albums), "Camera");
        waitFor(() -> child("albums_photos") != null && ((PhotosFragment) child("albums_photos")).allPhotos.size() == 4);
        PhotosFragment photos = (PhotosFragment) child("albums_photos");
        // Select mode must be on, so that the tap selects the cell instead of opening the detail.
        click(R.id.bt_select_photos);
        RecyclerView grid = find(R.id.rv_photos);
        tapMedia(grid, photos.displayedPhotos, "IMG_2.jpg");
        // The bar text is the count followed by the photo_selected string.
        assertEquals("1 " + main.getString(R.string.photo_selected), text(R.id.tv_select_photos_bottom_view));
        click(R.id.bt_trash_photos);
        click(R.id.bt_positive_bottom_action_dialog);
        // Camera keeps three media, and the Recently deleted count on the tab becomes 1.
        waitFor(() -> photos.allPhotos.size() == 3 && "1".equals(text(R.id.tv_media_count)));
        // The file is gone from disk, not only from the list.
        assertFalse(new File(camera, "IMG_2.jpg").exists());
        leave();

        PhotosFragment deleted = open(R.id.bt_recently_deleted_utilities, 1);
        click(R.id.bt_select_photos);
        // In Recently deleted the selection bar offers recover in place of share.
        assertEquals(View.VISIBLE, find(R.id.tv_recover_photos_bottom_view).getVisibility());
        assertEquals(View.GONE, find(R.id.tv_share_photos_bottom_view).getVisibility());
        tapMedia(find(R.id.rv_photos), deleted.displayedPhotos, "IMG_2.jpg");
        click(R.id.tv_recover_photos_bottom_view);
        click(R.id.bt_positive_bottom_action_dialog);
        // Recover returns the file to the Camera folder and the deleted count to 0.
        waitFor(() -> new File(camera, "IMG_2.jpg").exists() && "0".equals(text(R.id.tv_media_count)));
        assertTrue(MediaRepository.getInstance().getRecentlyDeletedMedia().isEmpty());
    }

    /**
     * This list is filled by onRequest with requests posted on the default EventBus while this
     * object is registered.
     */
    private final List<NavigationRequest> requests = new ArrayList<>();

    @Subscribe
    public void onRequest(NavigationRequest request) {
        requests.add(request);
    }

    @Test
    public void hiddenItemsListsTheHiddenFileAndItsSelectionGoesToTheSheetToUnhide() {
        MediaData shot = null;
        for (MediaData media : MediaRepository.getInstance().queryMediaFiles(false, false)) {
            if ("Screenshot_1.png".equals(media.displayName)) {
                shot = media;
            }
        }
        boolean[] hidden = new boolean[1];
        // hideMedia reports completion through its callback. The one-element array gives the
        // lambda a flag it can set and waitFor can read.
        HideMediaCoroutineKt.hideMedia(new ArrayList<>(List.of(shot)), () -> {
            hidden[0] = true;
            return Unit.INSTANCE;
        });
        waitFor(() -> hidden[0]);
        // The tab is reloaded by hand so that its hidden count takes in the newly hidden file.
        tab.reloadData();
        waitFor(() -> "1".equals(text(R.id.tv_hidden_count)));

        PhotosFragment photos = open(R.id.bt_hidden_utilities, 1);
        click(R.id.bt_select_photos);
        tapMedia(find(R.id.rv_photos), photos.displayedPhotos, "Screenshot_1.png");
        // Registering only here keeps requests from earlier steps out, so the count below is
        // exactly one.
        EventBus.getDefault().register(this);
        click(R.id.bt_share_photos);
        // Sharing from the hidden grid posts one SELECT request without a header, carrying the
        // single selected item.
        assertEquals(1, requests.size());
        NavigationRequest request = requests.get(0);
        assertEquals(ActionType.SELECT, request.type);
        assertFalse(request.showHeader);
        assertEquals(1, request.relatedMedia.size());

        // the select sheet (MainActivity) unhides what the request carries
        main.findViewById(R.id.tv_hide_bs_select).performClick();
        // Unhiding puts the file back in Pictures/Screenshots, sets the hidden count to 0 and
        // empties the open hidden grid.
        File screenshots = new File(Environment.getExternalStorageDirectory(), "Pictures/Screenshots");
        waitFor(() -> new File(screenshots, "Screenshot_1.png").exists() && "0".equals(text(R.id.tv_hidden_count)) && photos.allPhotos.isEmpty());
    }

    @Test
    public void newAlbumRefusesAnExistingDcimNameAndMovesThePickedMediaIntoItsFolder() {
        // The test waits for the view model's media list to be loaded before adding an album.
        waitFor(() -> tab.getMainViewModel().allPhotos.getValue() != null);

        click(R.id.bt_add_album);
        // The dialog opens with confirm disabled until a name is typed.
        assertEquals(View.VISIBLE, find(R.id.dialog_add_album).getVisibility());
        assertFalse(find(R.id.bt_confirm_dialog_album).isEnabled());
        // the folder of the pictures in DCIM
        EditText name = find(R.id.et_add_album);
        name.setText(camera.getName());
        assertTrue(find(R.id.bt_confirm_dialog_album).isEnabled());
        click(R.id.bt_confirm_dialog_album);
        // (tv_error: the tab's, MainActivity's error layout has one too)
        assertEquals(View.VISIBLE, tab.requireView().findViewById(R.id.tv_error).getVisibility());
        // A name that is already taken shows the error and opens no picker.
        assertEquals(null, child("albums_select_photo"));

        name.setText("Trip");
        // A new name closes the dialog and opens the picker for the new album.
        click(R.id.bt_confirm_dialog_album);
        waitFor(() -> child("albums_select_photo") != null);
        assertEquals(View.GONE, find(R.id.dialog_add_album).getVisibility());
        AddPhotosToAlbumFragment picker = (AddPhotosToAlbumFragment) child("albums_select_photo");
        waitFor(() -> picker.allPhotos.size() == 6);
        tapMedia(picker.requireView().findViewById(R.id.rv_all_photos_add), picker.allPhotos, "IMG_3.jpg");
        tapMedia(picker.requireView().findViewById(R.id.rv_all_photos_add), picker.allPhotos, "Screenshot_2.png");
        assertEquals(2, picker.selectedPhotos.size());
        click(R.id.bt_done_album_add);

        // The new album is a folder under DCIM. The picked files end up there and leave Camera, so
        // they were moved.
        File trip = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Trip");
        waitFor(() -> new File(trip, "IMG_3.jpg").exists() && new File(trip, "Screenshot_2.png").exists() && child("albums_select_photo") == null);
        assertFalse(new File(camera, "IMG_3.jpg").exists());
        // The new folder counts as a fourth album.
        waitFor(() -> tab.albums.size() == 4);
    }

    @Test
    public void deletingAnAlbumInMyAlbumsEmptiesItsFolderIntoRecentlyDeleted() {
        // See all opens My Albums, which hides the bottom bar. The pause and resume below must not
        // bring the bar back.
        click(R.id.tv_see_all);
        waitFor(() -> child("albums_all_album") != null && ((MyAlbumsFragment) child("albums_all_album")).albums.size() == 3);
        assertEquals(View.GONE, main.requireViewById(R.id.ln_bottom_bar).getVisibility());
        controller.pause().resume();
        assertEquals(View.GONE, main.requireViewById(R.id.ln_bottom_bar).getVisibility());
        // Edit mode relabels the button as Done and shows a minus button on every album except
        // Recents.
        click(R.id.tv_edit_album_all);
        assertEquals(main.getString(R.string.done), text(R.id.tv_edit_album_all));
        RecyclerView list = find(R.id.rv_albums_all);
        View screenshotsRow = null;
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            String title = ((TextView) row.findViewById(R.id.tv_album_title)).getText().toString();
            assertEquals("Recents".equals(title) ? View.GONE : View.VISIBLE, row.findViewById(R.id.bt_minus_album).getVisibility());
            if ("Screenshots".equals(title)) {
                screenshotsRow = row;
            }
        }
        assertNotNull(screenshotsRow);
        screenshotsRow.findViewById(R.id.bt_minus_album).performClick();
        waitFor(() -> true);
        // The confirm dialog names the album in quotes at the end of its title.
        assertTrue(text(R.id.tv_title_dialog_delete_album).endsWith("\"Screenshots\""));
        click(R.id.bt_delete_dialog_delete_album);

        File screenshots = new File(Environment.getExternalStorageDirectory(), "Pictures/Screenshots");
        // Deleting the album removes both screenshots from disk and moves them to Recently
        // deleted, whose count becomes 2. The album list drops from three to two.
        waitFor(() -> ((MyAlbumsFragment) child("albums_all_album")).albums.size() == 2);
        assertFalse(new File(screenshots, "Screenshot_1.png").exists());
        assertFalse(new File(screenshots, "Screenshot_2.png").exists());
        assertEquals(2, MediaRepository.getInstance().getRecentlyDeletedMedia().size());
        waitFor(() -> "2".equals(text(R.id.tv_media_count)));

        click(R.id.bt_back_album_all);
        waitFor(() -> child("albums_all_album") == null);
        // Leaving My Albums shows the bottom bar again.
        assertEquals(View.VISIBLE, main.requireViewById(R.id.ln_bottom_bar).getVisibility());
    }
}
