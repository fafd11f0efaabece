package app.photodetail;

public final class ShowControlsAction2 extends j.q.c.i_2 implements j.q.b.a<j.k_2> {

    public final PhotoDetailFragment fragment;

    public ShowControlsAction2(PhotoDetailFragment photoDetailFragment) {
        super(0);
        this.fragment = photoDetailFragment;
    }

    @Override
    public final j.k_2 invoke() {
        // Shows the error layout first and then the loading indicator.
        this.fragment.showErrorLayout();
        this.fragment.showLoading();
        return j.k_2.a;
    }
}
