package com.belnerio.gallerypro.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.library.ui.AllPhotosFragment;
import app.library.ui.LibraryFragment;
import app.media.MediaRepository;
import app.media.model.MediaData;
import app.util.path.AlbumsTabType;
import app.util.path.AppPreferences;

import com.belnerio.gallerypro.AppTestRunner;
import com.belnerio.gallerypro.HostSupport;
import com.belnerio.gallerypro.R;

import java.io.File;
import java.time.Duration;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.GraphicsMode;

/** MainActivity's sheets as the All photos grid asks for them, its crop-result and purchase hooks. */
@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MainActivityTest {
    private MainActivity activity;
    private AllPhotosFragment grid;
    /**
     * The two picture folders, kept so tests can check where a file was moved or whether it was
     * removed.
     */
    private File camera;
    private File screenshots;

    @Before
    public void startAppOnAllPhotos() throws Exception {
        HostSupport.registerMediaStandIn();
        // two pictures of one day: the Days list shows its end without a scroll
        long yesterdayNoon = LocalDate.now().atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli() - HostSupport.DAY / 2;
        File a1 = HostSupport.writeMedia("DCIM/Camera", "a1.jpg", Color.RED, yesterdayNoon - 3600_000L);
        File b1 = HostSupport.writeMedia("Pictures/Screenshots", "b1.png", Color.BLUE, yesterdayNoon);
        HostSupport.scan(a1, b1);
        camera = a1.getParentFile();
        screenshots = b1.getParentFile();
        activity = HostSupport.startApp(new ArrayList<Activity>()).get();
        activity.findViewById(R.id.bt_tab_library).performClick();
        LibraryFragment library = (LibraryFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fr_library_tab);
        grid = library.getAllPhotosFragment();
        // The grid must hold both pictures and the Days view must be hidden before the grid's
        // cells are clicked.
        HostSupport.idleUntil(() -> grid.mediaList.size() == 2 && library.getDaysFragment().isHidden());
        waitFor(400);
    }

    private static void waitFor(int millis) {
        // idleFor moves Robolectric's clock ahead by millis and runs every task due by then, so
        // delayed posts and sheet animations finish without real waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private void click(View view) {
        view.performClick();
        // Each click is followed by 400 ms of looper time so that the sheet or mode it opens has
        // settled before the next check.
        waitFor(400);
    }

    /** Select mode, the cells in this order, then the grid's action button: the select sheet opens. */
    private void selectAndAct(String... names) {
        click(grid.requireView().findViewById(R.id.ln_select));
        RecyclerView cells = grid.requireView().findViewById(R.id.rv_library_all_photos);
        for (String name : names) {
            // A name is matched to its adapter position; findViewHolderForAdapterPosition gives
            // null for a cell not laid out, so each named cell must be on screen.
            for (int i = 0; i < grid.mediaList.size(); i++) {
                if (grid.mediaList.get(i).displayName.equals(name)) {
                    click(cells.findViewHolderForAdapterPosition(i).itemView);
                }
            }
        }
        click(grid.requireView().findViewById(R.id.iv_action));
        // The grid's action button must open the select sheet; every test that uses selectAndAct
        // starts from this state.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.bs_select).getVisibility());
    }

    @Test
    public void selectSheetMovesTheSelectionToThePickedAlbumAndTheGridReloads() {
        selectAndAct("a1.jpg");

        click(activity.findViewById(R.id.tv_move_to_album_bs_select));
        RecyclerView albums = activity.findViewById(R.id.rv_albums_bs_albums);
        // The albums list fills after the sheet opens, so rows are searched only once both are
        // laid out.
        HostSupport.idleUntil(() -> albums.getChildCount() == 2);
        for (int i = 0; i < albums.getChildCount(); i++) {
            View row = albums.getChildAt(i);
            if (((TextView) row.findViewById(R.id.tv_album_title)).getText().toString().equals("Screenshots")) {
                click(row);
            }
        }
        // The moved file must appear in Screenshots and the reloaded grid must again hold two
        // entries.
        HostSupport.idleUntil(() -> new File(screenshots, "a1.jpg").exists() && grid.mediaList.size() == 2);

        // The file is gone from its first folder, so the pick moved it rather than copied it.
        assertFalse(new File(camera, "a1.jpg").exists());
        // the sheet closed: the grid left its select mode
        assertEquals("Select", ((TextView) grid.requireView().findViewById(R.id.tv_select)).getText().toString());
        assertEquals(View.GONE, activity.findViewById(R.id.bs_select).getVisibility());
    }

    @Test
    public void tapOutsideTheAlbumsSheetClosesItAndTheGridLeavesSelectMode() {
        selectAndAct("a1.jpg");
        click(activity.findViewById(R.id.tv_copy_to_album_bs_select));
        // The dim background stands in front of the grid while the albums sheet is open; tapping
        // it is the tap outside the sheet.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.v_dim_bg_all_photos).getVisibility());

        click(activity.findViewById(R.id.v_dim_bg_all_photos));

        assertEquals(View.GONE, activity.findViewById(R.id.bs_albums).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.v_dim_bg_all_photos).getVisibility());
        assertEquals("Select", ((TextView) grid.requireView().findViewById(R.id.tv_select)).getText().toString());
    }

    @Test
    public void hideMovesTheSelectionToHiddenItems() {
        selectAndAct("b1.png");

        click(activity.findViewById(R.id.tv_hide_bs_select));
        // The grid drops to one entry once the hidden picture leaves the list.
        HostSupport.idleUntil(() -> grid.mediaList.size() == 1);

        assertFalse(new File(screenshots, "b1.png").exists());
        // The repository now counts the one hidden item.
        assertEquals(1, MediaRepository.getInstance().getHiddenMedia().size());
    }

    @Test
    public void theYearsTabShowsAloneOnASmallLibrary() {
        LibraryFragment library = (LibraryFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fr_library_tab);

        // Choosing Years hides both the Days view and the All photos grid and shows the years
        // list.
        click(library.requireView().findViewById(R.id.rl_year));

        assertFalse(library.getYearsFragment().isHidden());
        assertTrue(library.getDaysFragment().isHidden() && grid.isHidden());
        assertTrue(library.getYearsFragment().requireView().findViewById(R.id.rv_library_year).isShown());
    }

    /** The top middle pixel of the first cell (a1, red) once it shows a picture, else null. */
    private static Integer firstCellTop(RecyclerView cells) {
        // Gives null until the first cell is bound and has a drawable, so the idleUntil calls keep
        // trying while the picture loads.
        RecyclerView.ViewHolder holder = cells.findViewHolderForAdapterPosition(0);
        ImageView cell = holder == null ? null : holder.itemView.findViewById(R.id.iv_content_item_library);
        if (cell == null || cell.getDrawable() == null) {
            return null;
        }
        Bitmap drawn = Bitmap.createBitmap(cell.getWidth(), cell.getHeight(), Bitmap.Config.ARGB_8888);
        cell.draw(new Canvas(drawn));
        // Samples the pixel in row 1 at the middle of the cell's width; if a 64 by 48 picture is
        // fitted into a square cell of 120 px, it is 90 px tall and leaves 15 px above it, so that
        // row is no longer red.
        return drawn.getPixel(cell.getWidth() / 2, 1);
    }

    private static boolean isRed(int pixel) {
        // Loose bounds, because the JPEG written at quality 90 is lossy and its red is not exactly
        // 0xFF0000.
        return Color.red(pixel) > 200 && Color.blue(pixel) < 60;
    }

    @Test
    public void theRatioToggleFitsAWidePictureInItsCellInsteadOfCroppingIt() {
        RecyclerView cells = grid.requireView().findViewById(R.id.rv_library_all_photos);
        // square cells: the wide picture is cropped to fill its cell
        HostSupport.idleUntil(() -> firstCellTop(cells) != null && isRed(firstCellTop(cells)));

        click(grid.requireView().findViewById(R.id.ln_more_all_photos));
        click(activity.findViewById(R.id.tv_change_ratio_bs_more));

        // fitted: the cell's background shows above the picture
        HostSupport.idleUntil(() -> firstCellTop(cells) != null && !isRed(firstCellTop(cells)));
    }

    @Test
    public void useAsWallpaperSetsTheFirstSelectedPictureAndClosesTheSheet() {
        selectAndAct("a1.jpg", "b1.png");

        click(activity.findViewById(R.id.bt_use_as_wallpaper));

        // The pixel at (10, 10) must be a1's red, the picture selected first, even though b1 was
        // selected too.
        int pixel = WallpaperManager.getInstance(activity).getBitmap().getPixel(10, 10);
        assertTrue(Color.red(pixel) > 200 && Color.blue(pixel) < 50);
        assertEquals(View.GONE, activity.findViewById(R.id.bs_select).getVisibility());
        assertEquals("Select", ((TextView) grid.requireView().findViewById(R.id.tv_select)).getText().toString());
    }

    @Test
    public void moreSheetZoomReachesTheGridIsSavedAndStopsAtOneColumn() {
        click(grid.requireView().findViewById(R.id.ln_more_all_photos));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.bs_more).getVisibility());
        // Three columns by default; a single zoom in goes straight to one and saves it as
        // grid_span_count, and a second zoom in leaves it at one.
        assertEquals(3, grid.gridLayoutManager.getSpanCount());

        click(activity.findViewById(R.id.tv_zoom_in_bs_more));

        assertEquals(1, grid.gridLayoutManager.getSpanCount());
        assertEquals(1, AppPreferences.getSharedPreferences().getInt("grid_span_count", 0));
        click(grid.requireView().findViewById(R.id.ln_more_all_photos));
        click(activity.findViewById(R.id.tv_zoom_in_bs_more));
        assertEquals(1, grid.gridLayoutManager.getSpanCount());
    }

    @Test
    public void cropResultReplacesThePhotoKeepingItsOriginalAndRevertPutsItBack() throws Exception {
        MediaData photo = grid.mediaList.get(0);
        activity.openPhotoDetail(photo, photo.bucketId, AlbumsTabType.ALBUM);
        // Waits until the detail fragment exists and shows this photo, because the crop result is
        // applied to the photo currently on display.
        HostSupport.idleUntil(() -> {
            app.photodetail.PhotoDetailFragment detail =
                    (app.photodetail.PhotoDetailFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fr_detail_container);
            return detail != null && photo.equals(detail.currentMedia);
        });
        File original = new File(camera, "a1.jpg");
        long originalLength = original.length();
        File cropped = HostSupport.writeMedia("Download", "tempCrop.png", Color.GREEN, System.currentTimeMillis());
        // The backup lives in the repository's originalFolder under the original's full path, with
        // each "/" replaced by a fixed string, so the path becomes a single file name.
        File backup = new File(MediaRepository.getInstance().originalFolder, original.getAbsolutePath().replace("/", "@@13579$#@321%%"));

        // Called directly with code 101 and RESULT_OK; the data uri points at the green PNG that
        // stands as the crop's output.
        activity.onActivityResult(101, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(cropped)));
        // The photo is replaced in place: its length becomes the cropped file's, while the backup
        // keeps the first length.
        HostSupport.idleUntil(() -> backup.exists() && original.length() == cropped.length());
        assertEquals(cropped.length(), original.length());
        assertEquals(originalLength, backup.length());

        // The uri "revert_image" asks for the backup to be put back; the backup file is removed
        // and the original length returns.
        activity.onActivityResult(101, Activity.RESULT_OK, new Intent().setData(Uri.parse("revert_image")));
        HostSupport.idleUntil(() -> !backup.exists());
        assertEquals(originalLength, original.length());
    }
}
