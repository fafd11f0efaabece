package app.library.ui;

import androidx.recyclerview.widget.GridLayoutManager;

/**
 * Gives one span for every position, so no item covers more than one cell.
 */
public final class SingleSpanLookup extends GridLayoutManager.SpanSizeLookup {
    // every item takes a single span
    @Override
    public int getSpanSize(int position) {
        return 1;
    }
}
