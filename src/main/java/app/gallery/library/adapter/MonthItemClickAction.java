/*
 * Turns a tap on one month item into a no-argument Kotlin function that, when invoked, passes the
 * item's id to the owning MonthAdapter's onClick callback.
 */
package app.gallery.library.adapter;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.media.model.MediaData;

public final class MonthItemClickAction extends Lambda<Unit> implements Function0<Unit> {

    public final MonthAdapter owner;
    public final MediaData item;

    public MonthItemClickAction(final MonthAdapter owner, final MediaData item) {
        super(0);
        this.owner = owner;
        this.item = item;
    }

    @Override
    public Unit invoke() {
        // Throws before the callback runs if the item has no id, so onClick is never called with
        // null.
        Intrinsics.checkNotNull(this.item.id);
        owner.onClick.invoke(this.item.id);
        return Unit.INSTANCE;
    }
}
