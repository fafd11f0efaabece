package app.photodetail;

/**
 * No-argument callback that only calls removeCurrentMedia on the fragment, the same body as
 * ToggleControlsAction.
 */
public final class RestoreControlsAction extends j.q.c.i_2 implements j.q.b.a<j.k_2> {

    public final PhotoDetailFragment fragment;

    public RestoreControlsAction(PhotoDetailFragment photoDetailFragment) {
        super(0);
        this.fragment = photoDetailFragment;
    }

    @Override
    public final j.k_2 invoke() {
        PhotoDetailFragment.removeCurrentMedia(this.fragment);
        return j.k_2.a;
    }
}
