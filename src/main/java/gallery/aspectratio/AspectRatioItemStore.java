/*
 * Holds one static, mutable list of aspect ratio view states shared across the whole process.
 */
package gallery.aspectratio;

import java.util.ArrayList;

public final class AspectRatioItemStore {

    public static final AspectRatioItemStore INSTANCE = null;

    public static final ArrayList<AspectRatioItemViewState> items = new ArrayList<>();
}
