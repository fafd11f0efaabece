/*
 * Pairs a destination fragment with one of six view actions: zooming in or out, changing the grid
 * ratio, or filtering by media type.
 */
package app.selection.request.nav;

import app.ui.base.BaseFragment;

public final class DestinationActionHolder {
    public BaseFragment destinationFragment;
    public ActionType actionType;

    public DestinationActionHolder(BaseFragment destinationFragment, ActionType actionType) {
        this.destinationFragment = destinationFragment;
        this.actionType = actionType;
    }

    public enum ActionType { ZOOM_IN, ZOOM_OUT, CHANGE_RATIO_GRID, FILTER_NONE, FILTER_PHOTOS, FILTER_VIDEOS }
}
