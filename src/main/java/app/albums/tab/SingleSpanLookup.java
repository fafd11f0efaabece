/*
 * Gives every grid position a span of one, so each item fills a single cell.
 */
package app.albums.tab;

import androidx.recyclerview.widget.GridLayoutManager;

public final class SingleSpanLookup extends GridLayoutManager.SpanSizeLookup {
    @Override
    public int getSpanSize(final int position) {
        return 1;
    }
}
