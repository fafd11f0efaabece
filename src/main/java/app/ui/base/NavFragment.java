/*
 * Base for fragments hosting children; pops their newest child back-stack entry asynchronously.
 */
package app.ui.base;

public abstract class NavFragment extends BaseFragment {

    public final void clearChildFragments() {
        getChildFragmentManager().popBackStack();
    }
}
