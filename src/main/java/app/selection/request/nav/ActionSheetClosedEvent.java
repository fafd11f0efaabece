package app.selection.request.nav;

import app.ui.base.BaseFragment;

/**
 * A select or more sheet has closed for destinationFragment; with resetSelection set, the fragment
 * leaves its select mode.
 */
public final class ActionSheetClosedEvent {
    public BaseFragment destinationFragment;
    public boolean resetSelection;

    public ActionSheetClosedEvent(BaseFragment destinationFragment, boolean resetSelection) {
        this.destinationFragment = destinationFragment;
        this.resetSelection = resetSelection;
    }
}
