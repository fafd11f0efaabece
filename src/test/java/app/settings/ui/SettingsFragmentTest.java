/*
 * Checks the settings tab of a started main activity: the language picker, the premium-gated
 * dark-mode and hidden-album switches with and without a purchase, and the rate row. Each test
 * calls openSettings first, which starts the app and taps the settings tab. The language screen is
 * a child fragment of the settings fragment and is found by tag. Purchases are made known by
 * adding them to BillingClientImpl's owned list, before start or after start together with a
 * purchase update. Stored settings are read straight from AppPreferences.
 */
package app.settings.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.util.path.AppPreferences;

import com.android.mixroot.billingclient.api.Purchase;
import com.belnerio.gallerypro.AppTestRunner;
import com.belnerio.gallerypro.HostSupport;
import com.belnerio.gallerypro.R;
import com.belnerio.gallerypro.main.MainActivity;

import g.a.a.a.BillingClientImpl;
import g.a.a.a.r;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SettingsFragmentTest {
    private MainActivity main;
    private View settings;

    private void openSettings() {
        HostSupport.registerMediaStandIn();
        // The app is started before the settings tab is tapped; the tap must make the settings
        // container visible.
        main = HostSupport.startApp(new ArrayList<Activity>()).get();
        main.findViewById(R.id.bt_tab_setting).performClick();
        settings = main.findViewById(R.id.fr_setting_tab);
        assertEquals(View.VISIBLE, settings.getVisibility());
    }

    private SettingsFragment settingsFragment() {
        // The settings fragment is looked up by its container id, which is also the id of the
        // settings view.
        return (SettingsFragment) ((FragmentActivity) main).getSupportFragmentManager().findFragmentById(R.id.fr_setting_tab);
    }

    @Test
    public void pickingGermanAppliesItStoresItAndRelabelsTheTabs() {
        openSettings();
        settings.findViewById(R.id.bt_language).performClick();
        HostSupport.idle();
        // The language screen is added to the settings fragment's child manager under the tag
        // "about_id".
        Fragment language = settingsFragment().getChildFragmentManager().findFragmentByTag("about_id");
        assertTrue(language instanceof LanguageFragment);
        View languageView = language.requireView();
        // English is the checked language before any pick.
        assertEquals(View.VISIBLE, languageView.findViewById(R.id.iv_check_english).getVisibility());

        languageView.findViewById(R.id.bt_language_german).performClick();
        // Picking German first shows a confirmation dialog, and German is only applied by its
        // positive button.
        assertEquals(View.VISIBLE, main.findViewById(R.id.cl_content_view_bottom_action_dialog).getVisibility());
        main.findViewById(R.id.bt_positive_bottom_action_dialog).performClick();
        HostSupport.idle();

        // The choice is stored by name, and the activity's configuration locale becomes de.
        assertEquals("German", AppPreferences.getLanguage());
        assertEquals("de", main.getResources().getConfiguration().getLocales().get(0).getLanguage());
        // Views already on screen in the main tabs, the settings tab and the language screen must
        // now show German text, and the check mark must move from English to German.
        assertEquals("Ausgewählte Fotos", ((TextView) main.findViewById(R.id.tv_featured_photos)).getText().toString());
        assertEquals("Dunkelmodus", ((TextView) settings.findViewById(R.id.tv_dark_mode)).getText().toString());
        assertEquals("Französisch", ((TextView) languageView.findViewById(R.id.tv_fr)).getText().toString());
        assertEquals(View.VISIBLE, languageView.findViewById(R.id.iv_check_german).getVisibility());
        // the tab bar, the Remove Ads bar and the Library tab
        assertEquals("Mediathek", ((TextView) main.findViewById(R.id.bt_tab_library)).getText().toString());
        assertEquals("Werbung entfernen", ((TextView) main.findViewById(R.id.tv_remove_ads_banner)).getText().toString());
        assertEquals("Jahre", ((TextView) main.findViewById(R.id.fr_library_tab).findViewById(R.id.tv_year)).getText().toString());
        assertEquals(View.GONE, languageView.findViewById(R.id.iv_check_english).getVisibility());

        // back leaves the language screen
        languageView.findViewById(R.id.bt_back_about_screen).performClick();
        HostSupport.idle();
        // Back removes the language screen from the child manager.
        assertNull(settingsFragment().getChildFragmentManager().findFragmentByTag("about_id"));
        // Resets the JVM default locale so that later tests start in English.
        Locale.setDefault(Locale.ENGLISH);
    }

    @Test
    public void unpaidPremiumSwitchesSnapBackAndAskToUpgrade() {
        openSettings();
        SwitchCompat darkMode = settings.findViewById(R.id.bt_switch_dark_mode);
        SwitchCompat hiddenAlbum = settings.findViewById(R.id.bt_switch_hidden_album);
        // The hidden album switch starts checked.
        assertTrue(hiddenAlbum.isChecked());

        darkMode.performClick();
        // Without a purchase, the dark-mode switch returns to off, an upgrade dialog shows, and
        // the mode and its preference stay unchanged.
        assertFalse(darkMode.isChecked());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(main.mainViewModel.isDarkMode.getValue());
        assertFalse(AppPreferences.sharedPreferences.contains("dark_mode"));

        ShadowDialog.getLatestDialog().dismiss();
        hiddenAlbum.performClick();
        // The hidden album switch returns to checked, shows the dialog again, and stores nothing.
        assertTrue(hiddenAlbum.isChecked());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(AppPreferences.sharedPreferences.contains("hidden_album"));
    }

    @Test
    public void paidDarkModeSwitchTurnsDarkModeOn() throws Exception {
        // An acknowledged purchase owned before start makes the app store is_locked_feature as
        // false. The default of true in the next line makes a missing key fail.
        BillingClientImpl.owned.add(new Purchase("{\"purchaseToken\":\"token\",\"acknowledged\":true}"));
        openSettings();
        assertFalse(AppPreferences.sharedPreferences.getBoolean("is_locked_feature", true));
        SwitchCompat darkMode = settings.findViewById(R.id.bt_switch_dark_mode);

        darkMode.performClick();
        HostSupport.idle();

        assertTrue(darkMode.isChecked());
        assertTrue(main.mainViewModel.isDarkMode.getValue());
        // Turning dark mode on stores it and repaints the settings and For You backgrounds with
        // the dark colour.
        assertTrue(AppPreferences.sharedPreferences.getBoolean("dark_mode", false));
        int dark = ContextCompat.getColor(main, R.color.colorBackgroundDark);
        assertEquals(dark, ((ColorDrawable) settings.findViewById(R.id.cl_setting_container).getBackground()).getColor());
        assertEquals(dark, ((ColorDrawable) main.findViewById(R.id.fr_for_you_container).getBackground()).getColor());
    }

    @Test
    public void aPurchaseUnlocksTheDarkModeSwitchAndHidesTheRemoveAdsBarAtOnce() throws Exception {
        openSettings();
        assertEquals(View.VISIBLE, main.findViewById(R.id.remove_ads_banner).getVisibility());
        // The purchase is unacknowledged, so handling the update must acknowledge it.
        Purchase purchase = new Purchase("{\"purchaseToken\":\"token\",\"acknowledged\":false}");
        BillingClientImpl.owned.add(purchase);

        ((BillingClientImpl) main.getBillingClient()).purchasesUpdatedListener.a(r.OK, List.of(purchase));
        HostSupport.idle();

        // After the update is handled, the purchase reads as acknowledged.
        assertTrue(purchase.c.getBoolean("acknowledged"));
        // The Remove Ads banner hides without a restart, and the dark-mode switch now turns on at
        // once.
        assertEquals(View.GONE, main.findViewById(R.id.remove_ads_banner).getVisibility());
        SwitchCompat darkMode = settings.findViewById(R.id.bt_switch_dark_mode);
        darkMode.performClick();
        assertTrue(darkMode.isChecked());
        assertTrue(main.mainViewModel.isDarkMode.getValue());
    }

    @Test
    public void rateRowOpensTheAppsMarketPage() {
        openSettings();
        settings.findViewById(R.id.bt_rate).performClick();

        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        // The rate row must open the app's market details page through a view intent.
        assertEquals("market://details?id=com.belnerio.gallerypro", intent.getDataString());
    }
}
