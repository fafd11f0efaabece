/* Stand-in (stubs/): FirebaseApp, the default app, made for the running application, with the application context and its components. */
package com.google.firebase;

import android.content.Context;

import com.google.firebase.remoteconfig.RemoteConfigComponent;

import java.util.HashMap;
import java.util.Map;

public class FirebaseApp {
    private static FirebaseApp instance;

    public final Context applicationContext;
    public final ComponentRuntime componentRuntime = new ComponentRuntime();

    private FirebaseApp(Context applicationContext) {
        this.applicationContext = applicationContext;
        componentRuntime.components.put(RemoteConfigComponent.class, new RemoteConfigComponent(this));
    }

    /** The default app, made on first use for the running application. */
    public static synchronized FirebaseApp getInstance() {
        if (instance == null) {
            try {
                Context application = (Context) Class.forName("android.app.ActivityThread")
                        .getMethod("currentApplication").invoke(null);
                instance = new FirebaseApp(application);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("Default FirebaseApp is not initialized in this process", e);
            }
        }
        return instance;
    }

    /** checkNotDeleted(): this app is never deleted. */
    public void a() {
    }

    /** The app's components, by type. */
    public static final class ComponentRuntime {
        final Map<Class<?>, Object> components = new HashMap<>();

        public <T> T get(Class<T> type) {
            return type.cast(components.get(type));
        }
    }
}
