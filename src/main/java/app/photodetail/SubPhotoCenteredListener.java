/*
 * Forwards centred sub-list positions to the fragment.
 */
package app.photodetail;

import com.belnerio.gallerypro.main.detail.SliderLayoutManager;

public final class SubPhotoCenteredListener implements SliderLayoutManager.OnItemCenteredListener {
    public final PhotoDetailFragment owner;

    public SubPhotoCenteredListener(final PhotoDetailFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onItemCentered(int position) {
        // -1 is filtered out, so selectSubPhoto only receives other reported positions.
        if (position != -1) {
            this.owner.selectSubPhoto(position);
        }
    }
}
