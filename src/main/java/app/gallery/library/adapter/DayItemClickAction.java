/*
 * Turns a tap on one day item into a no-argument Kotlin function that, when invoked, passes the
 * item's id to the owning DayAdapter's onClick callback.
 */
package app.gallery.library.adapter;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.media.model.MediaData;

public final class DayItemClickAction extends Lambda<Unit> implements Function0<Unit> {

    public final DayAdapter owner;
    public final MediaData item;

    public DayItemClickAction(final DayAdapter owner, final MediaData item) {
        super(0);
        this.owner = owner;
        this.item = item;
    }

    @Override
    public Unit invoke() {
        // Throws before the callback runs if the item has no id, so onClick never receives null.
        Intrinsics.checkNotNull(this.item.id);
        this.owner.onClick.invoke(this.item.id);
        return Unit.INSTANCE;
    }
}
