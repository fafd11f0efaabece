package com.belnerio.gallerypro;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.media.MediaScannerConnection;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;

import org.robolectric.RuntimeEnvironment;

import com.belnerio.gallerypro.main.MainActivity;

import host.media.MediaProviderStandIn;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** The host's part, for the start and the tests: media stand-in, pictures, starting the app. */
public final class HostSupport {
    /**
     * One day in milliseconds (86,400,000), used to set file ages.
     */
    public static final long DAY = TimeUnit.DAYS.toMillis(1);

    private HostSupport() {
    }

    public static void registerMediaStandIn() {
        Robolectric.setupContentProvider(MediaProviderStandIn.class, "media");
    }

    /** Writes a generated picture (or, for .mp4, a short video file) modified at the given time. */
    public static File writeMedia(String folder, String name, int color, long modified) throws IOException {
        File dir = new File(Environment.getExternalStorageDirectory(), folder);
        dir.mkdirs();
        File file = new File(dir, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            if (name.endsWith(".mp4")) {
                // For .mp4 names only this fixed 24-byte header is written, with no frames, and
                // the color argument is not used.
                out.write(new byte[] {0, 0, 0, 24, 'f', 't', 'y', 'p', 'i', 's', 'o', 'm', 0, 0, 2, 0, 'i', 's', 'o', 'm', 'm', 'p', '4', '1'});
            } else {
                // A 64 by 48 picture of one color; PNG when the name ends in .png, otherwise JPEG
                // at quality 90, which is lossy, so colors can shift slightly.
                Bitmap bitmap = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
                new Canvas(bitmap).drawColor(color);
                bitmap.compress(name.endsWith(".png") ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG, 90, out);
            }
        }
        // Set after the stream is closed, because writing the file would move its modification
        // time again.
        file.setLastModified(modified);
        return file;
    }

    public static void scan(File... files) {
        String[] paths = new String[files.length];
        for (int i = 0; i < files.length; i++) {
            paths[i] = files[i].getAbsolutePath();
        }
        // No MIME types and no callback are passed; unlike putPhoto, this does not wait for the
        // scan's result and only runs the main looper once.
        MediaScannerConnection.scanFile(RuntimeEnvironment.getApplication(), paths, null, null);
        idle();
    }

    /** A few pictures in DCIM/Camera and Pictures/Screenshots and one short video, scanned. */
    public static List<File> putPictures() throws IOException {
        // Ages 400, 30, 7, 2 and 1 days and one hour (3,600,000 ms) before now; 400 days is more
        // than any year, so IMG_1 always falls in an earlier calendar year than the rest.
        long now = System.currentTimeMillis();
        List<File> files = new ArrayList<>();
        files.add(writeMedia("DCIM/Camera", "IMG_1.jpg", Color.RED, now - 400 * DAY));
        files.add(writeMedia("DCIM/Camera", "IMG_2.jpg", Color.GREEN, now - 30 * DAY));
        files.add(writeMedia("DCIM/Camera", "IMG_3.jpg", Color.BLUE, now - 7 * DAY));
        files.add(writeMedia("DCIM/Camera", "VID_1.mp4", Color.BLACK, now - 2 * DAY));
        files.add(writeMedia("Pictures/Screenshots", "Screenshot_1.png", Color.YELLOW, now - DAY));
        files.add(writeMedia("Pictures/Screenshots", "Screenshot_2.png", Color.CYAN, now - 3600_000L));
        scan(files.toArray(new File[0]));
        return files;
    }

    public static void idle() {
        // Runs every task already queued and due on the main looper; tasks posted later by other
        // threads need another call.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds (work done on other threads posts back). */
    public static void idleUntil(java.util.function.BooleanSupplier condition) {
        // A 30-second deadline on the real clock, since the waited-for work runs on real threads.
        long end = System.currentTimeMillis() + 30_000;
        idle();
        // Sleeping 20 ms gives background threads time, and each idle then runs what they posted;
        // the condition is tested again after the loop so one that became true at the deadline
        // still passes.
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
            idle();
        }
        if (!condition.getAsBoolean()) {
            throw new AssertionError("still not so after 30 s");
        }
    }

    /** Starts SplashActivity, then the MainActivity intent it records. */
    public static ActivityController<MainActivity> startApp(List<Activity> started) {
        // the framework clock starts in 1970; a device's shows the real time
        SystemClock.setCurrentTimeMillis(System.currentTimeMillis());
        // setup takes the activity through create, start and resume; the following idle runs what
        // those posted.
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        idle();
        started.add(splash.get());
        // Robolectric records the intent the splash started but does not start that activity, so
        // MainActivity is built here from it.
        Intent next = shadowOf(splash.get()).getNextStartedActivity();
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, next).setup();
        // the screen is set up once the app's folder is in place
        idleUntil(() -> Boolean.TRUE.equals(main.get().mainViewModel.galleryFolderMoved.getValue()));
        started.add(main.get());
        return main;
    }

    /** Writes a PNG of the activity's window to target/screens (or the screens.dir property). */
    public static File screenshot(Activity activity, String name) throws IOException {
        View decor = activity.getWindow().getDecorView();
        // createBitmap throws on a width or height of 0, which a window not yet laid out reports,
        // so each side is at least 1.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, decor.getWidth()), Math.max(1, decor.getHeight()), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        // A relative path, so it resolves against the working directory of the run.
        File dir = new File(System.getProperty("screens.dir", "target/screens"));
        dir.mkdirs();
        File out = new File(dir, name + ".png");
        try (FileOutputStream os = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, os);
        }
        return out;
    }
    // crop and drawing screens

    /** A scanned PNG of width x height, its left half red and its right half blue; its media uri. */
    public static android.net.Uri putPhoto(String folder, String name, int width, int height) throws IOException {
        File dir = new File(Environment.getExternalStorageDirectory(), folder);
        dir.mkdirs();
        File file = new File(dir, name);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.RED);
        // Only the columns from width/2 on are painted blue: for width 101, columns 0 to 49 stay
        // red and 50 to 100 turn blue.
        canvas.clipRect(width / 2, 0, width, height);
        canvas.drawColor(Color.BLUE);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // A one-element array, because the lambda can only capture effectively final locals; the
        // scan callback stores the uri and idleUntil waits for it.
        android.net.Uri[] uri = new android.net.Uri[1];
        MediaScannerConnection.scanFile(RuntimeEnvironment.getApplication(), new String[] {file.getAbsolutePath()}, null,
                (path, scanned) -> uri[0] = scanned);
        idleUntil(() -> uri[0] != null);
        return uri[0];
    }

    /** Starts the crop screen as the photo detail's Edit does, and waits for its image. */
    public static ActivityController<com.belnerio.gallerypro.crop.main.CroppyActivity> startCrop(android.net.Uri photo,
            boolean revertAvailable) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), com.belnerio.gallerypro.crop.main.CroppyActivity.class);
        // Request code 101 is the same code MainActivityTest passes to
        // MainActivity.onActivityResult for a crop result.
        intent.putExtra("KEY_CROP_REQUEST", new com.belnerio.gallerypro.crop.model.CropRequest.Custom(photo, 101,
                com.belnerio.gallerypro.crop.model.StorageType.CACHE, new ArrayList<>(),
                new com.belnerio.gallerypro.crop.model.CroppyTheme(R.color.blue), revertAvailable));
        ActivityController<com.belnerio.gallerypro.crop.main.CroppyActivity> crop =
                Robolectric.buildActivity(com.belnerio.gallerypro.crop.main.CroppyActivity.class, intent).setup();
        View cropView = crop.get().findViewById(R.id.cropView);
        // The crop view loads its bitmap on its own after setup; waiting for it lets tests start
        // on a shown image.
        idleUntil(() -> ((com.belnerio.gallerypro.crop.cropview.CropView) cropView).getBitmap() != null);
        return crop;
    }
}
