package app.photodetail;

/**
 * Only calls removeCurrentMedia on the fragment, the same body as RestoreControlsAction.
 */
public final class ToggleControlsAction extends j.q.c.i_2 implements j.q.b.a<j.k_2> {

    public final PhotoDetailFragment fragment;

    public ToggleControlsAction(PhotoDetailFragment photoDetailFragment) {
        super(0);
        this.fragment = photoDetailFragment;
    }

    @Override
    public final j.k_2 invoke() {
        PhotoDetailFragment.removeCurrentMedia(this.fragment);
        return j.k_2.a;
    }
}
