/*
 * Carries what a navigation needs: the calling fragment, an action type, related media, header and
 * multi-selection switches, and a Uri. The constructor reads bits 4, 8, 0x10 and 0x20 of the mask,
 * while caller and type are always taken as given.
 */
package app.selection.request.nav;

import android.net.Uri;

import app.media.model.MediaData;
import app.ui.base.BaseFragment;
import app.util.path.ActionType;

import java.util.ArrayList;

public final class NavigationRequest {
    public BaseFragment caller;
    public ActionType type;
    public ArrayList<MediaData> relatedMedia;
    public boolean showHeader;
    public boolean allowMultiSelection;
    public Uri uri;

    /**
     * Each set bit of {@code defaultsMask} replaces the matching argument with its default value.
     */
    public NavigationRequest(
            BaseFragment caller,
            ActionType type,
            ArrayList<MediaData> relatedMedia,
            boolean showHeader,
            boolean allowMultiSelection,
            Uri uri,
            int defaultsMask
    ) {
        this.caller = caller;
        this.type = type;
        // Example: mask 0x28 sets bits 8 and 0x20, so showHeader becomes true and uri null
        // whatever was passed.
        this.relatedMedia = (defaultsMask & 4) != 0 ? null : relatedMedia;
        this.showHeader = (defaultsMask & 8) != 0 ? true : showHeader;
        this.allowMultiSelection = (defaultsMask & 0x10) != 0 ? false : allowMultiSelection;
        this.uri = (defaultsMask & 0x20) != 0 ? null : uri;
    }
}
