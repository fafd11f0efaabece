/*
 * Moves the owning fragment's selected photos into an album once the user confirms. With nothing
 * selected it returns at once. Otherwise it refreshes the main screen and hands the selection to
 * MainViewModel.moveMediaDataToPath. The target is either a new folder under DCIM named after
 * albumName, or the folder that holds albumUri, and each case has its own completion callback.
 */
package app.albums.addphotos;

import android.net.Uri;
import android.os.Environment;

import app.main.MainViewModel;
import app.media.model.MediaData;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import timber.log.Timber;

public final class AlbumConfirmAction extends Lambda<Unit> implements Function0<Unit> {
  public final AddPhotosToAlbumFragment owner;

  public AlbumConfirmAction(AddPhotosToAlbumFragment owner) {
    super(0);
    this.owner = owner;
  }

  @Override
  public Unit invoke() {
    // XOR with true negates the empty test, so this condition is true exactly when selectedPhotos
    // is null or empty.
    if (!((this.owner.selectedPhotos == null || this.owner.selectedPhotos.isEmpty()) ^ true)) {
      return Unit.INSTANCE;
    } else {
      if (this.owner.isNewAlbum) {
        this.owner.refreshMain();
        // The new album is a folder directly under the public DCIM directory. mkdirs runs only
        // when the folder is absent, and its result is not checked.
        File directory = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
        File file = new File(directory, this.owner.albumName);
        if (!file.exists()) {
          file.mkdirs();
        }

        ArrayList imagesEncodedList = new ArrayList();
        Iterator<MediaData> iterator = this.owner.selectedPhotos.iterator();

        while (iterator.hasNext()) {
          Uri uri = iterator.next().uri;
          // Every selected photo needs a non-null URI with a non-null path; one missing value
          // throws here, before any move is requested.
          Intrinsics.checkNotNull(uri);
          String path = uri.getPath();
          Intrinsics.checkNotNull(path);
          imagesEncodedList.add(path);
        }

        MainViewModel mainViewModel = this.owner.getMainViewModel();
        ArrayList selectedPhotos = this.owner.selectedPhotos;
        // For albumName "Trips" the target is the DCIM directory's absolute path followed by
        // "/Trips/", always ending in a slash.
        StringBuilder targetPath = (new StringBuilder()).append(file.getAbsolutePath());
        mainViewModel.moveMediaDataToPath(selectedPhotos, targetPath.append("/").toString(), (Function0)(new AlbumReloadAction(this.owner)));
      } else {
        this.owner.refreshMain();
        ArrayList imagesEncodedList = new ArrayList();
        Iterator<MediaData> iterator = this.owner.selectedPhotos.iterator();

        while (iterator.hasNext()) {
          Uri uri = iterator.next().uri;
          Intrinsics.checkNotNull(uri);
          String path = uri.getPath();
          Intrinsics.checkNotNull(path);
          imagesEncodedList.add(path);
        }

        String albumUri = this.owner.albumUri;
        Intrinsics.checkNotNull(albumUri);
        // 去掉路径最后一段, 得到相册所在目录
        ArrayList segments = (ArrayList) kotlin.collections.CollectionsKt.toMutableList(kotlin.text.StringsKt.split(albumUri, new String[]{"/"}, false, 0));
        // albumUri must be non-null. Dropping the last "/" segment and re-adding a slash gives the
        // parent folder: "/a/Trips/x.jpg" becomes "/a/Trips/". A uri already ending in "/" only
        // loses its empty last segment and comes back unchanged.
        segments.remove(segments.size() - 1);
        String parentPath = Intrinsics.stringPlus(kotlin.collections.CollectionsKt.joinToString(segments, "/", "", "", -1, "...", null), "/");
        String logMessage = Intrinsics.stringPlus("chosenAlbumUri ", parentPath);
        Timber.d(logMessage);
        MainViewModel mainViewModel = this.owner.getMainViewModel();
        ArrayList selectedPhotos = this.owner.selectedPhotos;
        mainViewModel.moveMediaDataToPath(selectedPhotos, parentPath, (Function0)(new AlbumRefreshAction(this.owner)));
      }

      return Unit.INSTANCE;
    }
  }
}
