package app.albums.photos.select;

import androidx.recyclerview.widget.GridLayoutManager;

public final class FullSpanLookup extends GridLayoutManager.c {
  @Override
  public int c(int position) {
    return 1;
  }
}
