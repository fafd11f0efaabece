/* Stand-in (stubs/): FirebaseApp (obfuscated g.d.d.c), the default app, made for the running application, with the application context and its components. */
package g.d.d;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class c {
    private static c instance;

    public final Context context;
    public final Components d = new Components();

    private c(Context context) {
        this.context = context;
        d.components.put(g.d.d.y.o.class, new g.d.d.y.o(this));
    }

    /** getInstance(): the default app, made on first use for the running application. */
    public static synchronized c b() {
        if (instance == null) {
            try {
                Context application = (Context) Class.forName("android.app.ActivityThread")
                        .getMethod("currentApplication").invoke(null);
                instance = new c(application);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("Default FirebaseApp is not initialized in this process", e);
            }
        }
        return instance;
    }

    /** checkNotDeleted(): this app is never deleted. */
    public void a() {
    }

    /** The component runtime: get(Class). */
    public static final class Components {
        final Map<Class<?>, Object> components = new HashMap<>();

        public <T> T a(Class<T> type) {
            return type.cast(components.get(type));
        }
    }
}
