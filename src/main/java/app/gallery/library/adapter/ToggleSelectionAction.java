/*
 * Handles a tap on one photo of AllPhotosAdapter in one of two modes. When the adapter's enabled
 * flag is set, it toggles this position in the adapter's shared selectedPositions collection,
 * redraws the list and reports the new selection; otherwise it hands the item to the optional
 * onItemClick callback.
 */
package app.gallery.library.adapter;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import app.media.model.MediaData;

public final class ToggleSelectionAction extends Lambda<Unit> implements Function0<Unit> {
    /**
     * Adapter position fixed when the action was built; selection is tracked by this number, not
     * by the item.
     */
    public final int position;
    public final AllPhotosAdapter owner;
    public final MediaData item;

    public ToggleSelectionAction(AllPhotosAdapter owner, int position, MediaData item) {
        super(0);
        this.owner = owner;
        this.position = position;
        this.item = item;
    }

    @Override // kotlin.jvm.functions.Function0
    public Unit invoke() {
       
                if (this.owner.enabled) {
                    // Toggle by membership: tapping position 3 once adds 3, tapping it again
                    // removes 3.
                    if (this.owner.selectedPositions.contains(Integer.valueOf(this.position))) {
                        this.owner.selectedPositions.remove(Integer.valueOf(this.position));
                    } else {
                        this.owner.selectedPositions.add(Integer.valueOf(this.position));
                    }
                    // The whole list is redrawn so every item shows its current selection, and the
                    // listener then receives the adapter's collection itself.
                    this.owner.notifyDataSetChanged();
                    this.owner.selectPhotoListener.onSelectionChanged(this.owner.selectedPositions);
                } else {
                    // onItemClick may be null, in which case a tap outside selection mode does
                    // nothing.
                    Function1<? super MediaData, Unit> onItemClick = this.owner.onItemClick;
                    if (onItemClick != null) {
                        onItemClick.invoke(this.item);
                    }
                }

        return Unit.INSTANCE;
    }
}
