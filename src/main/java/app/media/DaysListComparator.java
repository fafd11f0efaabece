/*
 * Orders MediaData items by their dateModified string through ViewUtils.compareValues; any other
 * element type throws ClassCastException.
 */
package app.media;

import java.util.Comparator;

import app.media.model.MediaData;
import gallery.aspectratio.ViewUtils;

public final class DaysListComparator<T> implements Comparator<T> {
    @Override
    public final int compare(T first, T second) {
        return ViewUtils.compareValues(((MediaData)first).dateModified, ((MediaData)second).dateModified);
    }
}
