/*
 * Stand-in for MultiSnapRecyclerView's SnapGravity (com.takusemba.multisnaprecyclerview), which no
 * registry serves: where a snapped item lines up.
 */
package g.g.a;

public enum e_2 {
    CENTER, START, END
}
