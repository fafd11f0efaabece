/*
 * Exposes one shared int array of four constant values.
 */
package g.e.a;

public final class ThemeAttrs {
    public static final int[] attrs = {2130903074, 2130903679, 2130903761, 2130903762};
}
