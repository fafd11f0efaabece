/*
 * Exercises the repository and the main view model's delete, copy, album-delete and
 * save-to-original work against five files written before each test: two photos and a video under
 * DCIM/Camera and two screenshots under Pictures/Screenshots. Helpers find media and albums by
 * display name through a new repository query each time. Asynchronous work reports back through a
 * callback handed out by done(), and awaitDone() loops the main thread until that callback has
 * run. Each done() call resets the shared flag, so every operation must be awaited before the next
 * one starts.
 */
package app.media;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.ContentValues;
import android.graphics.Color;
import android.net.Uri;
import android.provider.MediaStore;

import app.main.CopyMediaDataCoroutineKt;
import app.main.DeleteAlbumCoroutine;
import app.main.MainViewModel;
import app.main.SavePhotoToOriginalCoroutineKt;
import app.media.model.Album;
import app.media.model.MediaData;

import com.belnerio.gallerypro.AppTestRunner;
import com.belnerio.gallerypro.HostSupport;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import gallery.aspectratio.ViewUtils;

import kotlin.Unit;
import kotlinx.coroutines.Dispatchers;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MediaRepositoryTest {
    private MediaRepository repo;
    private MainViewModel viewModel;
    /**
     * Folders of the written camera and screenshot files, used to check files on disk after copies
     * and saves.
     */
    private File camera;
    private File screenshots;

    @Before
    public void putMedia() throws Exception {
        HostSupport.registerMediaStandIn();
        // Dates step back one day per file, so a1 is five days old and b2 one day old.
        long now = System.currentTimeMillis();
        File a1 = HostSupport.writeMedia("DCIM/Camera", "a1.jpg", Color.RED, now - 5 * HostSupport.DAY);
        File a2 = HostSupport.writeMedia("DCIM/Camera", "a2.jpg", Color.GREEN, now - 4 * HostSupport.DAY);
        File v1 = HostSupport.writeMedia("DCIM/Camera", "v1.mp4", Color.BLACK, now - 3 * HostSupport.DAY);
        File b1 = HostSupport.writeMedia("Pictures/Screenshots", "b1.png", Color.BLUE, now - 2 * HostSupport.DAY);
        File b2 = HostSupport.writeMedia("Pictures/Screenshots", "b2.png", Color.CYAN, now - HostSupport.DAY);
        // The files are scanned only after all of them are written, so that the queries below see
        // all five.
        HostSupport.scan(a1, a2, v1, b1, b2);
        camera = a1.getParentFile();
        screenshots = b1.getParentFile();
        repo = MediaRepository.getInstance();
        viewModel = new MainViewModel();
    }

    private MediaData media(String name) {
        // A new query runs on every call, so a lookup after a delete or copy sees the current
        // store. The first match wins, and a missing name fails the test.
        for (MediaData media : repo.queryMediaFiles(false, false)) {
            if (media.displayName.equals(name)) {
                return media;
            }
        }
        throw new AssertionError("no media " + name);
    }

    private Album album(String name) {
        for (Album album : repo.getAlbums(false)) {
            if (album.displayName.equals(name)) {
                return album;
            }
        }
        throw new AssertionError("no album " + name);
    }

    /** Runs the main looper until the callback handed out by {@code done()} has run. */
    private final boolean[] called = new boolean[1];

    private kotlin.jvm.functions.Function0<Unit> done() {
        // Resetting here keeps a flag left true by an earlier callback from ending the next wait
        // early.
        called[0] = false;
        return () -> {
            called[0] = true;
            return Unit.INSTANCE;
        };
    }

    private void awaitDone() {
        // The assertion fails the test if idleUntil returns without the flag set.
        HostSupport.idleUntil(() -> called[0]);
        assertTrue("callback ran", called[0]);
    }

    @Test
    public void permanentDeleteRemovesTheFile() {
        // Both callbacks set the same flag, so whichever runs ends the wait.
        viewModel.deleteMediaData(new ArrayList<>(List.of(media("a2.jpg"))), done(), done());
        awaitDone();
        ArrayList<MediaData> deleted = repo.getRecentlyDeletedMedia();
        // The soft delete keeps the file at the path carried by the deleted item's uri, and that
        // file must still exist before the permanent delete.
        File stored = new File(deleted.get(0).uri.getPath());
        assertTrue(stored.exists());

        viewModel.deleteMediaDataPermanently(deleted, done());
        awaitDone();
        assertFalse(stored.exists());
        assertTrue(repo.getRecentlyDeletedMedia().isEmpty());
    }

    @Test
    public void copyToAnotherAlbumKeepsTheSourceAndNamesTheCopy() {
        // The copy goes into Camera, and the name must get a _copy suffix while the source stays
        // in Screenshots. The count of 4 is Camera's three original items plus the copy.
        CopyMediaDataCoroutineKt.copyMediaDataCoroutine(new ArrayList<>(List.of(media("b2.png"))), album("Camera"), done());
        awaitDone();
        assertTrue(new File(screenshots, "b2.png").exists());
        assertTrue(new File(camera, "b2_copy.png").exists());
        assertEquals(4, album("Camera").numberOfPhoto);
    }

    @Test
    public void deletingAnAlbumLeftEmptyStillReportsItsEnd() {
        // The album is taken while it still has media, before the delete changes the listing.
        Album emptied = album("Screenshots");
        viewModel.deleteMediaData(new ArrayList<>(List.of(media("b1.png"), media("b2.png"))), done(), done());
        awaitDone();
        // as the album's delete button starts it
        ViewUtils.launch(viewModel.scope, Dispatchers.getIO(), null, new DeleteAlbumCoroutine(emptied, done(), null), 2, null);
        // the album screen leaves its edit mode and loading once told the delete is done
        awaitDone();
    }

    @Test
    public void aFailedSaveReportsOnlyTheErrorAndKeepsNoEmptyBackup() {
        // A one-element array lets the lambda set a flag the test can read.
        boolean[] failed = new boolean[1];
        kotlin.jvm.functions.Function0<Unit> onError = () -> {
            failed[0] = true;
            return Unit.INSTANCE;
        };
        // the edited copy is gone
        Uri edited = Uri.fromFile(new File(camera, "edited.jpg"));
        // edited.jpg was never written, so the save must report through onError and never through
        // the done() callback.
        SavePhotoToOriginalCoroutineKt.savePhotoToOriginalCoroutine(edited, media("a1.jpg"), done(), onError);
        // idle() is used instead of awaitDone() because the success callback is expected not to
        // run.
        HostSupport.idle();
        assertTrue(failed[0]);
        assertFalse("saved reported", called[0]);

        // the original is gone
        MediaData a2 = media("a2.jpg");
        File original = new File(camera, "a2.jpg");
        // Only the file on disk is removed; the MediaData stays, so the save runs against a
        // missing original.
        assertTrue(original.delete());
        SavePhotoToOriginalCoroutineKt.savePhotoToOriginalCoroutine(Uri.fromFile(new File(camera, "a1.jpg")), a2, done(), onError);
        HostSupport.idle();
        // The backup path is the original's absolute path with each slash replaced by a fixed
        // token, placed under originalFolder. It must not exist after the failed save.
        assertFalse(new File(repo.originalFolder, original.getAbsolutePath().replace("/", "@@13579$#@321%%")).exists());
    }

    @Test
    public void anImageRowWithoutBucketLeavesTheAlbumsListed() {
        ContentValues row = new ContentValues();
        // The row names a file directly in DCIM that was never written, and it sets no bucket
        // columns.
        row.put(MediaStore.MediaColumns.DATA, new File(camera.getParentFile(), "loose.jpg").getAbsolutePath());
        row.put(MediaStore.MediaColumns.DISPLAY_NAME, "loose.jpg");
        row.put(MediaStore.Files.FileColumns.MEDIA_TYPE, MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE);
        row.put(MediaStore.MediaColumns.DATE_MODIFIED, 1);
        RuntimeEnvironment.getApplication().getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, row);
        viewModel.getAlbums(false);
        // The view model fills the albums LiveData asynchronously, so the loop waits until it
        // holds a value.
        HostSupport.idleUntil(() -> viewModel.albums.getValue() != null);
        // Only Camera and Screenshots remain listed. The bucketless row neither empties the list
        // nor adds an album.
        assertEquals(2, viewModel.albums.getValue().size());
    }
}
