/*
 * Pairs an aspect ratio item with its selection flag and gives value equality over both fields.
 */
package gallery.aspectratio;

import java.util.Objects;

import gallery.aspectratio.item.AspectRatioItem;

public final class AspectRatioItemViewState {

    public final AspectRatioItem aspectRatioItem;
    /**
     * Mutable yet part of equals and hashCode, so flipping it changes the hash; don't mutate it
     * while the state is stored in a hash-based collection.
     */
    public boolean isSelected;

    public AspectRatioItemViewState(AspectRatioItem aspectRatioItem, boolean isSelected) {
        this.aspectRatioItem = aspectRatioItem;
        this.isSelected = isSelected;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof AspectRatioItemViewState)) {
            return false;
        }
        AspectRatioItemViewState other = (AspectRatioItemViewState) o;
        if (!Objects.equals(aspectRatioItem, other.aspectRatioItem)) {
            return false;
        }
        // Because the flag counts, List.indexOf only finds an entry whose selection state also
        // matches.
        return isSelected == other.isSelected;
    }

    @Override
    public int hashCode() {
        // Example: an item hashing to 10 gives 310 when unselected and 311 when selected.
        int result = aspectRatioItem.hashCode() * 31;
        return result + (isSelected ? 1 : 0);
    }

    @Override
    public String toString() {
        return new StringBuilder("AspectRatioItemViewState(aspectRatioItem=").append(aspectRatioItem)
                .append(", isSelected=").append(isSelected)
                .append(')').toString();
    }
}
