package app.albums.tab;

import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.belnerio.gallerypro.R;

/**
 * Fades the top bar and its separator in or out as scroll_view_album scrolls. isTopBarShown
 * records which state is showing, so each fade starts once per crossing of the threshold.
 */
public final class AlbumsScrollShadowListener implements ViewTreeObserver.OnScrollChangedListener {
    public final AlbumsTabFragment owner;

    public AlbumsScrollShadowListener(AlbumsTabFragment albumsTabFragment) {
        this.owner = albumsTabFragment;
    }

    @Override // android.view.ViewTreeObserver.OnScrollChangedListener
    public final void onScrollChanged() {
        // Nothing is animated while the owner is stopped.
        if (!this.owner.isStopped) {
            View view = this.owner.getView();
            int scrollY = ((ScrollView) (view == null ? null : view.findViewById(R.id.scroll_view_album))).getScrollY();
            // The top bar and its separator fade in once the list is scrolled 40px or more
            if (scrollY < 40) {
                // Fades out only when they are currently shown, so repeated scroll events below
                // 40px start no new animation.
                if (this.owner.isTopBarShown) {
                    View lineRoot = this.owner.getView();
                    ((ImageView) (lineRoot == null ? null : lineRoot.findViewById(R.id.separate_line_4))).animate().alpha(0.0f).setDuration(190);
                    View topRoot = this.owner.getView();
                    ((ConstraintLayout) (topRoot != null ? topRoot.findViewById(R.id.ln_top_view) : null)).animate().alpha(0.0f).setDuration(190);
                    this.owner.isTopBarShown = false;
                    return;
                }
                return;
            }
            if (!this.owner.isTopBarShown) {
                View lineRoot = this.owner.getView();
                ((ImageView) (lineRoot == null ? null : lineRoot.findViewById(R.id.separate_line_4))).animate().alpha(1.0f).setDuration(190);
                View topRoot = this.owner.getView();
                ((ConstraintLayout) (topRoot != null ? topRoot.findViewById(R.id.ln_top_view) : null)).animate().alpha(1.0f).setDuration(190);
                this.owner.isTopBarShown = true;
            }
        }
    }
}
