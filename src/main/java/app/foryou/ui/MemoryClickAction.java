/*
 * Click callback for a memory row that forwards the item and position captured at bind time to its
 * adapter's onItemClick.
 */
package app.foryou.ui;

import app.media.model.MediaData;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class MemoryClickAction extends Lambda<Unit> implements Function0<Unit> {
    public final MemoriesAdapter adapter;
    public final MediaData media;
    public final int position;

    public MemoryClickAction(MemoriesAdapter memoriesAdapter, MediaData mediaData, int position) {
        super(0);
        this.adapter = memoriesAdapter;
        this.media = mediaData;
        this.position = position;
    }

    @Override
    public Unit invoke() {
        // onItemClick is read when the click happens, so replacing it on the adapter also
        // redirects listeners that are already set.
        this.adapter.onItemClick.invoke(this.media, this.position);
        return Unit.INSTANCE;
    }
}
