package com.belnerio.gallerypro;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app on Robolectric, the host (README "Start"): media stand-in with generated pictures,
 * SplashActivity, then the MainActivity it starts; a PNG of each window goes to target/screens.
 */
@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppStart {

    @Test
    public void start() throws Exception {
        HostSupport.registerMediaStandIn();
        HostSupport.putPictures();
        List<Activity> started = new ArrayList<>();
        HostSupport.startApp(started);
        // the tabs load on other threads, then Glide decodes the thumbnails: let them finish
        long end = System.currentTimeMillis() + 3000;
        HostSupport.idleUntil(() -> System.currentTimeMillis() > end);
        for (Activity activity : started) {
            System.out.println("screen: " + HostSupport.screenshot(activity, activity.getClass().getSimpleName()));
        }
    }

    public static void main(String[] args) {
        if (System.getProperty("robolectric.usePreinstrumentedJars") == null) {
            System.setProperty("robolectric.usePreinstrumentedJars", "false");
        }
        Result result = JUnitCore.runClasses(AppStart.class);
        for (Failure failure : result.getFailures()) {
            System.err.println(failure.getTrace());
        }
        System.out.println("app started: " + result.wasSuccessful());
        // Glide's and Robolectric's threads would keep exec:java waiting
        System.exit(result.wasSuccessful() ? 0 : 1);
    }
}
