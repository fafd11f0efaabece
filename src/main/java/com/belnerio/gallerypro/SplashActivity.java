/*
 * Starts the app. On creation it applies the saved or system-derived language and launches
 * MainActivity at once. Still within onCreate, it then sets up Firebase Remote Config defaults and
 * settings, starts the AppLovin SDK and creates a billing client. The language step reads and
 * writes the stored name of an AppLanguage value through AppPreferences. Remote Config defaults
 * are parsed from an XML resource into a map, wrapped in a ConfigContainer and put into the
 * defaults cache; the settings are then applied on the Remote Config executor, and
 * RemoteConfigActivator receives the completion. The billing client is kept in a field, so
 * PurchaseHost callers reach it through getBillingClient.
 */
package com.belnerio.gallerypro;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.os.Bundle;
import android.util.Log;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import com.android.mixroot.billingclient.api.Purchase;
import com.applovin.sdk.AppLovinSdk;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.SetConfigSettingsCall;
import com.google.firebase.remoteconfig.SetDefaultsContinuation;
import com.belnerio.gallerypro.main.MainActivity;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;

import g.a.a.a.BillingResult;
import g.a.a.a.i_2;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.google.firebase.remoteconfig.RemoteConfigComponent;
import com.google.firebase.remoteconfig.internal.ConfigContainer;
import g.h.a.a;
import g.e.a.AppLovinInitListener;
import g.e.a.FetchSettingsInitializer;
import g.e.a.InAppPurchaseChecker;
import g.e.a.PurchaseHost;
import g.e.a.RemoteConfigActivator;
import app.util.path.AppLanguage;
import app.util.path.AppPreferences;
import gallery.aspectratio.ViewUtils;

import kotlin.jvm.internal.Intrinsics;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public final class SplashActivity extends AppCompatActivity implements i_2, PurchaseHost {
  public static final int initialState = 0;

  /**
   * Null until onCreate assigns it, so getBillingClient returns null before then.
   */
  public g.a.a.a.BillingClient billingClient;

  @Override
  public g.a.a.a.BillingClient getBillingClient() {
    return billingClient;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // Lets the window draw past the screen edges.
    getWindow().setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS, WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);

    String lang = AppPreferences.getLanguage();
    // areEqual accepts null. A null stored language does not match the empty string, so it falls
    // into the else branch, where no stored name matches and no language is applied.
    if (Intrinsics.areEqual(lang, "")) {
      // No language chosen yet: follow the system language when it is supported, else use English
      String language = a.f.a().store.getLocale().getLanguage();
      // A null locale language is turned into the empty string, which lands in the default English
      // branch.
      switch (language == null ? "" : language) {
        case "en": {
          a.f.a().a(this);
          AppPreferences.setLanguage(AppLanguage.English.name());
          break;
        }

        case "fr": {
          a.f.a().a(this);
          AppPreferences.setLanguage(AppLanguage.French.name());
          break;
        }

        case "es": {
          a.f.a().a(this);
          AppPreferences.setLanguage(AppLanguage.Spanish.name());
          break;
        }

        case "ru": {
          a.f.a().a(this);
          AppPreferences.setLanguage(AppLanguage.Russian.name());
          break;
        }

        // Java's Locale reports Indonesian as the legacy code in, which is the value compared
        // here.
        case "in": {
          a.f.a().a(this);
          AppPreferences.setLanguage(AppLanguage.Indonesian.name());
          break;
        }

        case "pt": {
          a.f.a().a(this);
          AppPreferences.setLanguage(AppLanguage.Portuguese.name());
          break;
        }

        case "de": {
          a.f.a().a(this);
          AppPreferences.setLanguage(AppLanguage.German.name());
          break;
        }

        // Any language outside the seven listed, such as ja, ends up stored as English.
        default: {
          a.b(a.f.a(), this, "en", null, null, 12);
          AppPreferences.setLanguage(AppLanguage.English.name());
          break;
        }
      }
    } else {
      // Maps the stored enum name back to its two-letter code. A name outside these seven leaves
      // the language untouched.
      String it = AppPreferences.getLanguage();
      if (Intrinsics.areEqual(it, AppLanguage.English.name())) {
        a.b(a.f.a(), this, "en", null, null, 12);
      } else if (Intrinsics.areEqual(it, AppLanguage.French.name())) {
        a.b(a.f.a(), this, "fr", null, null, 12);
      } else if (Intrinsics.areEqual(it, AppLanguage.Spanish.name())) {
        a.b(a.f.a(), this, "es", null, null, 12);
      } else if (Intrinsics.areEqual(it, AppLanguage.Russian.name())) {
        a.b(a.f.a(), this, "ru", null, null, 12);
      } else if (Intrinsics.areEqual(it, AppLanguage.Indonesian.name())) {
        a.b(a.f.a(), this, "in", null, null, 12);
      } else if (Intrinsics.areEqual(it, AppLanguage.Portuguese.name())) {
        a.b(a.f.a(), this, "pt", null, null, 12);
      } else if (Intrinsics.areEqual(it, AppLanguage.German.name())) {
        a.b(a.f.a(), this, "de", null, null, 12);
      }
    }

    // MainActivity is launched before the Remote Config, AppLovin and billing setup below, so that
    // work continues after navigation has been requested.
    this.startActivity(new Intent(this, MainActivity.class));

    handleRemoteConfig();
    AppLovinSdk.getInstance(this).setMediationProvider("max");
    AppLovinSdk.getInstance(this).initializeSdk(AppLovinInitListener.INSTANCE);

    g.a.a.a.BillingClientImpl billingClient = new g.a.a.a.BillingClientImpl(null, this, this);
    this.billingClient = billingClient;

    billingClient.c(new InAppPurchaseChecker(this));
  }

  private void handleRemoteConfig() {
    FirebaseApp firebaseApp = FirebaseApp.getInstance();
    firebaseApp.a();
    // Gets the default Remote Config instance from the Firebase component runtime. Its context is
    // reused below to read the XML resource.
    FirebaseRemoteConfig remoteConfig = firebaseApp.componentRuntime.get(RemoteConfigComponent.class).getDefault();
    FetchSettingsInitializer settingsInit = FetchSettingsInitializer.INSTANCE;
    FirebaseRemoteConfigSettings.Builder settingsBuilder = new FirebaseRemoteConfigSettings.Builder();
    // FetchSettingsInitializer fills in the builder before the settings object is made from it.
    settingsInit.invoke(settingsBuilder);
    FirebaseRemoteConfigSettings settings = new FirebaseRemoteConfigSettings(settingsBuilder, null);

    // Read the in-app defaults from R.xml.remote_config_defaults as key/value entries
    Context context = remoteConfig.context;
    HashMap<String, String> defaults = new HashMap<>();
    try {
      Resources resources = context.getResources();
      if (resources == null) {
        Log.e("FirebaseRemoteConfig",
                "Could not find the resources of the current context while trying to set defaults from an XML.");
      } else {
        XmlResourceParser xml = resources.getXml(R.xml.remote_config_defaults);
        int eventType = xml.getEventType();
        String currentTag = null;
        String key = null;
        String value = null;
        // Trace for <entry><key>k</key><value>v</value></entry>: the key start tag sets
        // currentTag, its text becomes key, and the end tag clears currentTag. The same happens
        // for value, and the end of entry stores k=v and resets both. Text that arrives after an
        // end tag is ignored, because currentTag is null then.
        for (; eventType != XmlPullParser.END_DOCUMENT; eventType = xml.next()) {
          if (eventType == XmlPullParser.START_TAG) {
            currentTag = xml.getName();
          } else if (eventType == XmlPullParser.END_TAG) {
            if (xml.getName().equals("entry")) {
              // An entry missing either part is skipped with a warning. A repeated key overwrites
              // the earlier value in the map.
              if (key != null && value != null) {
                defaults.put(key, value);
              } else {
                Log.w("FirebaseRemoteConfig",
                        "An entry in the defaults XML has an invalid key and/or value tag.");
              }
              key = null;
              value = null;
            }
            currentTag = null;
          } else if (eventType == XmlPullParser.TEXT && currentTag != null) {
            if (currentTag.equals("key")) {
              key = xml.getText();
            } else if (currentTag.equals("value")) {
              value = xml.getText();
            } else {
              Log.w("FirebaseRemoteConfig",
                      "Encountered an unexpected tag while parsing the defaults XML.");
            }
          }
        }
        xml.close();
      }
    } catch (XmlPullParserException | IOException e) {
      Log.e("FirebaseRemoteConfig", "Encountered an error while parsing the defaults XML file.", e);
    }

    // The labeled block lets a JSON failure skip the cache put without leaving the method, so the
    // settings are still applied below.
    setDefaults: {
      ConfigContainer defaultsContainer;
      try {
        // DEFAULTS_FETCH_TIME marks the container as defaults rather than a fetched config. The
        // empty JSONArray and JSONObject fill its remaining arguments.
        defaultsContainer = new ConfigContainer(new JSONObject(defaults), ConfigContainer.DEFAULTS_FETCH_TIME, new JSONArray(), new JSONObject());
      } catch (JSONException e) {
        Log.e("FirebaseRemoteConfig", "The provided defaults map could not be processed.", e);
        Tasks.forResult(null);
        break setDefaults;
      }
      remoteConfig.defaultConfigsCache.put(defaultsContainer).onSuccessTask(SetDefaultsContinuation.INSTANCE);
    }

    // Settings are applied on the Remote Config executor, and RemoteConfigActivator runs when that
    // task completes, whether it succeeded or failed.
    Tasks.call(remoteConfig.executor, new SetConfigSettingsCall(remoteConfig, settings))
            .addOnCompleteListener(new RemoteConfigActivator(remoteConfig, this));
  }

  public final CoroutineScope scope;

  @Override
  public void a(BillingResult p0, List<Purchase> p1) {
    // Purchase updates are not handled on the splash screen
  }

  public SplashActivity() {
    super();
    // The scope is built at construction on the IO dispatcher with its own job, so it exists
    // before onCreate runs.
    scope = ViewUtils.createScope(Dispatchers.getIO().plus(ViewUtils.createJob(null, 1)));
  }
}
