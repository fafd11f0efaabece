/*
 * Pairs a constructor-supplied dependency with an initially empty String-to-String map whose
 * individual calls are synchronized.
 */
package g.d.d.y.q;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class p {

    public final Map<String, String> b = Collections.synchronizedMap(new HashMap<String, String>());
    public final g.d.d.k.a.a a;

    public p(g.d.d.k.a.a dependency) { this.a = dependency; }
}
