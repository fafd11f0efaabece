/*
 * Opens the crop screen for the media shown in the owning PhotoDetailFragment. invoke resolves the
 * media's Uri to a file path and checks whether a file for that path exists in the repository's
 * originalFolder. It packs that result into a CropRequest.Custom and starts CroppyActivity with
 * it. If no path can be resolved, it shows an item-not-found toast and starts nothing.
 */
package app.photodetail;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Toast;

import androidx.activity.ComponentActivity;

import com.belnerio.gallerypro.CustomApplication;
import com.belnerio.gallerypro.R;
import app.media.MediaRepository;
import app.media.model.MediaData;
import app.util.path.UriPathResolver;
import com.belnerio.gallerypro.crop.main.CroppyActivity;
import com.belnerio.gallerypro.crop.model.CroppyTheme;
import com.belnerio.gallerypro.crop.model.CropRequest;
import com.belnerio.gallerypro.crop.model.StorageType;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.io.File;
import java.util.ArrayList;

public final class CropRequestAction extends Lambda<Unit> implements Function0<Unit> {
    public final PhotoDetailFragment owner;

    @Override
    public Unit invoke() {


        Uri uri = this.owner.currentMedia.uri;
        // Throws NullPointerException when currentMedia has no Uri, so the code below never runs
        // with a null uri.
        Intrinsics.checkNotNull(uri);
        MediaRepository repo = MediaRepository.getInstance();
        MediaData media = this.owner.currentMedia;


        Boolean isExist = null;
        Uri mediaUri = media.uri;
        // media is the same currentMedia, so mediaUri equals uri. isExist stays null only when
        // this lookup returns null.
        String path = UriPathResolver.getPathFromUri(CustomApplication.getAppContext(), mediaUri);
        if (path != null) {
            // Each "/" in the path is replaced by a fixed token, so the whole path becomes one
            // flat file name directly inside originalFolder.
            File file = new File(repo.originalFolder.getAbsolutePath() + "/", kotlin.text.StringsKt.replace(path, "/", "@@13579$#@321%%", false));
            isExist = file.exists();
        }

        // A missing copy gives false, not null, so the crop screen still opens with revert
        // unavailable. The toast appears only when path resolution failed.
        if (isExist == null) {
            Toast.makeText(this.owner.requireContext(), this.owner.getString(R.string.item_not_found), Toast.LENGTH_SHORT).show();
        } else {
            ComponentActivity activity = this.owner.requireActivity();
            StorageType dataSource = StorageType.CACHE;
            boolean revertAvailable = isExist.booleanValue();
            ArrayList aspectRatioList = new ArrayList();
            CroppyTheme aspectRatio = new CroppyTheme(R.color.blue);
            CropRequest.Custom cropRequest = new CropRequest.Custom(uri, 101, dataSource, aspectRatioList, aspectRatio, revertAvailable);
            Intent intent = new Intent(activity, CroppyActivity.class);
            Bundle bundle = new Bundle();
            bundle.putParcelable("KEY_CROP_REQUEST", cropRequest);
            intent.putExtras(bundle);
            activity.startActivityForResult(intent, cropRequest.getRequestCode());
            Activity lifecycleActivity = this.owner.getActivity();
            // getActivity() can be null once the fragment is detached. Passing zero to
            // overridePendingTransition turns off both transition animations.
            if (lifecycleActivity != null) {
                lifecycleActivity.overridePendingTransition(0, 0);
            }
        }

        return Unit.INSTANCE;
    }

    public CropRequestAction(final PhotoDetailFragment owner) {
        super(0);
        this.owner = owner;
    }
}
