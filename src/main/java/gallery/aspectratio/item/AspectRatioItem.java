/*
 * Value object describing one aspect ratio choice: resource ids for its size, icon and name, four
 * colors, and the AspectRatio constant. Equality and hashing cover all nine fields, so two items
 * built from the same arguments are interchangeable in lists and hash-based collections. A second
 * constructor lets callers drop the social media image through a bit mask.
 */
package gallery.aspectratio.item;

import java.util.Objects;

public final class AspectRatioItem {

    public final int aspectRatioSelectedWidthRes;

    public final int aspectRatioUnselectedHeightRes;

    /**
     * drawable resource identifier for social media button
     */
    public final int socialMediaImageRes;

    /**
     * String resource identifier for name of the aspect ratio
     */
    public final int aspectRatioNameRes;

    /**
     * Unlike the resource ids, the four colors are mutable but still feed equals and hashCode;
     * changing one while the item is a map key, a set member or held inside a view state breaks
     * later lookups.
     */
    public int activeColor;

    public int passiveColor;

    /**
     * active text color for social media button
     */
    public int socialActiveColor;

    /**
     * passive text color for social media button
     */
    public int socialPassiveColor;

    /**
     * Enum representing the selected aspect ratio
     */
    public final AspectRatio aspectRatio;

    public AspectRatioItem(int aspectRatioSelectedWidthRes, int aspectRatioUnselectedHeightRes,
            int socialMediaImageRes, int aspectRatioNameRes, int activeColor, int passiveColor,
            int socialActiveColor, int socialPassiveColor, AspectRatio aspectRatio) {
        this.aspectRatioSelectedWidthRes = aspectRatioSelectedWidthRes;
        this.aspectRatioUnselectedHeightRes = aspectRatioUnselectedHeightRes;
        this.socialMediaImageRes = socialMediaImageRes;
        this.aspectRatioNameRes = aspectRatioNameRes;
        this.activeColor = activeColor;
        this.passiveColor = passiveColor;
        this.socialActiveColor = socialActiveColor;
        this.socialPassiveColor = socialPassiveColor;
        this.aspectRatio = aspectRatio;
    }

    /**
     * Bit 4 of defaultsMask makes socialMediaImageRes default to 0.
     */
    public AspectRatioItem(int aspectRatioSelectedWidthRes, int aspectRatioUnselectedHeightRes,
            int socialMediaImageRes, int aspectRatioNameRes, int activeColor, int passiveColor,
            int socialActiveColor, int socialPassiveColor, AspectRatio aspectRatio, int defaultsMask) {
        // Only bit value 4 is read. For example, a mask of 4 or 6 forces 0, while a mask of 3
        // keeps the given id. All other arguments pass through unchanged.
        this(aspectRatioSelectedWidthRes, aspectRatioUnselectedHeightRes,
                (defaultsMask & 4) != 0 ? 0 : socialMediaImageRes, aspectRatioNameRes, activeColor, passiveColor,
                socialActiveColor, socialPassiveColor, aspectRatio);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof AspectRatioItem)) {
            return false;
        }
        AspectRatioItem other = (AspectRatioItem) o;
        // Fields are compared in declaration order, and the first mismatch returns false; all are
        // primitive ints except the last.
        if (aspectRatioSelectedWidthRes != other.aspectRatioSelectedWidthRes) {
            return false;
        }
        if (aspectRatioUnselectedHeightRes != other.aspectRatioUnselectedHeightRes) {
            return false;
        }
        if (socialMediaImageRes != other.socialMediaImageRes) {
            return false;
        }
        if (aspectRatioNameRes != other.aspectRatioNameRes) {
            return false;
        }
        if (activeColor != other.activeColor) {
            return false;
        }
        if (passiveColor != other.passiveColor) {
            return false;
        }
        if (socialActiveColor != other.socialActiveColor) {
            return false;
        }
        if (socialPassiveColor != other.socialPassiveColor) {
            return false;
        }
        // Compared by reference, which for an enum matches equals; null on both sides counts as
        // equal.
        return aspectRatio == other.aspectRatio;
    }

    @Override
    public int hashCode() {
        // Standard 31-multiplier fold in declaration order. Int overflow wraps silently, which is
        // harmless since only consistency with equals matters. Example with just the first two
        // fields: 1 and 2 give 1*31+2 = 33 before the next multiplication.
        int result = (((((((aspectRatioSelectedWidthRes * 31 + aspectRatioUnselectedHeightRes) * 31
                + socialMediaImageRes) * 31 + aspectRatioNameRes) * 31 + activeColor) * 31 + passiveColor) * 31
                + socialActiveColor) * 31 + socialPassiveColor) * 31;
        // The enum's hash is added last without a further multiplication, so it only shifts the
        // sum.
        return aspectRatio.hashCode() + result;
    }

    @Override
    public String toString() {
        return new StringBuilder("AspectRatioItem(aspectRatioSelectedWidthRes=").append(aspectRatioSelectedWidthRes)
                .append(", aspectRatioUnselectedHeightRes=").append(aspectRatioUnselectedHeightRes)
                .append(", socialMediaImageRes=").append(socialMediaImageRes)
                .append(", aspectRatioNameRes=").append(aspectRatioNameRes)
                .append(", activeColor=").append(activeColor)
                .append(", passiveColor=").append(passiveColor)
                .append(", socialActiveColor=").append(socialActiveColor)
                .append(", socialPassiveColor=").append(socialPassiveColor)
                .append(", aspectRatio=").append(aspectRatio).append(')').toString();
    }
}
