/* Stand-in (stubs/): SnapGravity of MultiSnapRecyclerView (com.takusemba.multisnaprecyclerview, obfuscated g.g.a). */
package g.g.a;

public enum e_2 {
    CENTER, START, END
}
