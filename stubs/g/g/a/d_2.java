/*
 * Stand-in for MultiSnapRecyclerView's MultiSnapHelper (com.takusemba.multisnaprecyclerview), which
 * no registry serves: it hands on to androidx's LinearSnapHelper, which snaps the list to an item
 * when a fling or drag ends.
 */
package g.g.a;

import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

public class d_2 {
    private final LinearSnapHelper helper = new LinearSnapHelper();

    /** (gravity, items per snap, scroll speed in ms per inch) as the library takes them. */
    public d_2(e_2 gravity, int interval, float speedMsPerInch) {
    }

    /** attachToRecyclerView */
    public void a(RecyclerView recyclerView) {
        helper.attachToRecyclerView(recyclerView);
    }
}
