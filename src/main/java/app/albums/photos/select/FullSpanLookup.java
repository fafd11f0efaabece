package app.albums.photos.select;

import androidx.recyclerview.widget.GridLayoutManager;

public final class FullSpanLookup extends GridLayoutManager.SpanSizeLookup {
  @Override
  public int getSpanSize(int position) {
    return 1;
  }
}
