package com.belnerio.gallerypro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.ComponentName;
import android.content.pm.ActivityInfo;
import android.view.View;


import app.util.path.AppPreferences;

import com.belnerio.gallerypro.main.MainActivity;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.GraphicsMode;

@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartTest {

    @Test
    public void splashReachesMainActivityWithTabBarAndAppStaysUnpaid() throws Exception {
        HostSupport.registerMediaStandIn();
        MainActivity main = HostSupport.startApp(new ArrayList<Activity>()).get();
        HostSupport.idleUntil(() -> AppPreferences.sharedPreferences.contains("timeShowAdsFull"));

        assertTrue(main.isResumed);
        assertEquals(View.VISIBLE, main.findViewById(R.id.ln_bottom_bar).getVisibility());
        // the four tabs are in place once the start-up folder move is done
        for (int tab : new int[] {R.id.fr_for_you_tab, R.id.fr_library_tab, R.id.fr_albums_tab, R.id.fr_setting_tab}) {
            assertTrue(main.getSupportFragmentManager().findFragmentById(tab) != null);
        }
        // the splash keeps no history, so Back from the main screen does not show it again
        ActivityInfo splash = main.getPackageManager().getActivityInfo(new ComponentName(main, SplashActivity.class), 0);
        assertTrue((splash.flags & ActivityInfo.FLAG_NO_HISTORY) != 0);
        assertFalse(AppPreferences.sharedPreferences.getBoolean("remove_ads", false));
        // the remote config defaults reached the preferences
        assertEquals(6000L, AppPreferences.sharedPreferences.getLong("timeShowAdsFull", 0L));
    }
}
