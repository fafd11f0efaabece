package app.selection.request.nav;

/**
 * Two independent mutable flags; no rule ties selected to enabled.
 */
public final class ToggleState {
    public boolean selected;
    public boolean enabled;

    public ToggleState(boolean selected, boolean enabled) {
        this.selected = selected;
        this.enabled = enabled;
    }
}
