package app.selection.request.nav;

import app.ui.base.BaseFragment;

/**
 * Pairs a destination fragment with a mutable enabled flag.
 */
public final class NavigationFlagHolder {
    public BaseFragment destinationFragment;
    public boolean enabled;

    public NavigationFlagHolder(BaseFragment destinationFragment, boolean enabled) {
        this.destinationFragment = destinationFragment;
        this.enabled = enabled;
    }
}
