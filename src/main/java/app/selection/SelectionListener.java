/*
 * Callback that receives the current selection as a list of integers.
 */
package app.selection;

import java.util.ArrayList;

public interface SelectionListener {
    void onSelectionChanged(ArrayList<Integer> selection);
}
