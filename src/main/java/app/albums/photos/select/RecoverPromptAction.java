/*
 * Builds the confirmation text for recovering the host's selected photos and shows it in a dialog
 * whose confirm step is RecoverConfirmAction.
 */
package app.albums.photos.select;

import com.belnerio.gallerypro.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * 描述: 弹出 Recover 确认框
 */
public final class RecoverPromptAction extends Lambda<Unit> implements Function0<Unit> {
  public final PhotosFragment host;

  public RecoverPromptAction(PhotosFragment host) {
    super(0);
    this.host = host;
  }

  @Override
  public Unit invoke() {
    String alertBody = host.getResources().getString(R.string.recover_item);
    Intrinsics.checkNotNullExpressionValue(alertBody, "resources.getString(R.string.recover_item)");
    // The singular text is the default. More than one selection switches to recover_items
    // formatted with the count, so 3 selected photos pass 3, while zero or one keeps recover_item.
    if (host.selectedPhotos.size() > 1) {
      alertBody = host.getResources().getString(R.string.recover_items, Integer.valueOf(host.selectedPhotos.size()));
      Intrinsics.checkNotNullExpressionValue(alertBody, "resources.getString(R.string.recover_items, selectedPhotoList.size)");
    }

    host.showDialog("", alertBody, new RecoverConfirmAction(host));
    return Unit.INSTANCE;
  }
}
