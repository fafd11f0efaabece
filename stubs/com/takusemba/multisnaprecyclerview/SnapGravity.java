/* Stand-in (stubs/): MultiSnapRecyclerView's SnapGravity (the library is not served by a registry). */
package com.takusemba.multisnaprecyclerview;

/** Which edge of the list a snapped item lines up with. */
public enum SnapGravity { START }
