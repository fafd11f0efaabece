/*
 * Makes every grid item take exactly one span, whatever its position.
 */
package app.albums.photos.select;

import androidx.recyclerview.widget.GridLayoutManager;

public final class SingleSpanLookup extends GridLayoutManager.SpanSizeLookup {
  @Override
  public int getSpanSize(int position) {
    return 1;
  }
}
