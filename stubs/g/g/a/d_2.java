/* Stand-in (stubs/): MultiSnapHelper of MultiSnapRecyclerView (com.takusemba.multisnaprecyclerview, obfuscated g.g.a); it hands the snapping on to androidx LinearSnapHelper. */
package g.g.a;

import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

public class d_2 {
    public final e_2 gravity;
    public final int interval;
    public final float speedMsPerInch;
    private final LinearSnapHelper helper = new LinearSnapHelper();

    /** MultiSnapHelper(gravity, interval, speedMsPerInch) */
    public d_2(e_2 gravity, int interval, float speedMsPerInch) {
        this.gravity = gravity;
        this.interval = interval;
        this.speedMsPerInch = speedMsPerInch;
    }

    /** attachToRecyclerView(recyclerView) */
    public void a(RecyclerView recyclerView) {
        helper.attachToRecyclerView(recyclerView);
    }
}
