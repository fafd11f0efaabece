/*
 * Extends Robolectric's runner so that, before each test's Application is made, static singleton
 * fields are set back to null by reflection and a static list is emptied. beforeTest does this
 * work and only then hands over to Robolectric.
 */
package com.belnerio.gallerypro;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.List;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.bytecode.Sandbox;

/**
 * Robolectric, with the app's process-wide state (singletons that a real process starts without)
 * cleared before each test's Application is made, as a new process would have it.
 */
public class AppTestRunner extends RobolectricTestRunner {

    public AppTestRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
    }

    @Override
    protected void beforeTest(Sandbox sandbox, FrameworkMethod method, Method bootstrappedMethod) throws Throwable {
        // The classes must be reached through the sandbox's loader: loaded by the test's own
        // loader, the same names would be other Class objects with their own statics.
        ClassLoader loader = sandbox.getRobolectricClassLoader();
        clear(loader, "g.h.a.a", "e");
        clear(loader, "com.google.firebase.FirebaseApp", "instance");
        clear(loader, "app.media.MediaRepository", "instance");
        clear(loader, "org.greenrobot.eventbus.EventBus", "defaultInstance");
        ((List<?>) field(loader, "g.a.a.a.BillingClientImpl", "owned").get(null)).clear();
        super.beforeTest(sandbox, method, bootstrappedMethod);
    }

    private static void clear(ClassLoader loader, String className, String name) throws ReflectiveOperationException {
        field(loader, className, name).set(null, null);
    }

    private static Field field(ClassLoader loader, String className, String name) throws ReflectiveOperationException {
        // Passing true makes the class run its static initialisers before the field is set, so
        // none of them can fill it again afterwards.
        Field field = Class.forName(className, true, loader).getDeclaredField(name);
        field.setAccessible(true);
        return field;
    }
}
