package app.photodetail;

/**
 * Forwards each dark-mode value to animateOverlay on the fragment.
 */
public final class DarkModeObserver extends j.q.c.i_2 implements j.q.b.l_2<Boolean, j.k_2> {

    public final PhotoDetailFragment fragment;

    public DarkModeObserver(PhotoDetailFragment photoDetailFragment) {
        super(1);
        this.fragment = photoDetailFragment;
    }

    @Override
    public final j.k_2 invoke(Boolean bool) {
        Boolean isDark = bool;
        // Unboxing needs a non-null value.
        PhotoDetailFragment.animateOverlay(this.fragment, isDark.booleanValue());
        return j.k_2.a;
    }
}
