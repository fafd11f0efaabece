/*
 * Wraps the provider passed to the constructor and keeps it in field a.
 */
package g.d.d.z;

import g.d.d.c;
import g.d.d.t.b;

import java.util.HashMap;

public class a {
    public final b<g.d.d.l.a.a> a;

    public a(c app, b<g.d.d.l.a.a> provider) {
        new HashMap();
        this.a = provider;
    }
}
