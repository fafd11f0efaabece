/*
 * Sets up process-wide state when the app starts and keeps a timer that gates interstitial ads.
 * onCreate must run first: it stores the shared preferences that startIntersTimer later reads,
 * starts Sentry, picks and applies the locale, and initializes the ads SDK. intersAdReady starts
 * as true in the constructor, is cleared each time startIntersTimer runs, and becomes true again
 * when the countdown ends. The static instance is set in the constructor, so getAppContext works
 * as soon as the application object exists.
 */
package com.belnerio.gallerypro;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.CountDownTimer;

import com.google.android.gms.ads.MobileAds;
import com.belnerio.gallerypro.common.util.AppOpenManager;

import g.e.a.AdsInitListener;
import g.e.a.SentryConfigurer;
import app.util.path.AppPreferences;
import g.h.a.LingverActivityLifecycleCallbacks;
import g.h.a.LingverApplicationCallbacks;
import g.h.a.UpdateLocaleDelegate;
import g.h.a.g.PreferenceLocaleStore;

import io.sentry.android.core.SentryAndroid;

import java.util.Locale;

import timber.log.Timber;

public final class CustomApplication extends Application {
  public static CustomApplication instance;

  /**
   * Built on the first startIntersTimer call and reused after that, so the delay read from
   * preferences at that moment applies to every later start.
   */
  public CountDownTimer intersTimer;
  public boolean intersAdReady;

  public void startIntersTimer() {
    if (intersTimer == null) {
      Timber.e("qktest: start timer");
      SharedPreferences preferences = AppPreferences.sharedPreferences;

      // The stored value is divided by 100 before it is scaled to milliseconds, and integer
      // division drops the remainder: the default 6000 gives 60 * 1000 = 60000 ms, and 6050 gives
      // the same.
      final long adsIntersFullDelay = preferences.getLong("timeShowAdsFull", 6000L) / 100 * 1000L;
      // The tick interval equals the whole duration, so only onFinish carries meaning.
      intersTimer = new CountDownTimer(adsIntersFullDelay, adsIntersFullDelay) {
        @Override
        public void onTick(long millisUntilFinished) {
        }

        @Override
        public void onFinish() {
          Timber.e("qktest: timer inters ads finished");
          intersAdReady = true;
        }
      };
    }

    // Cleared before the countdown starts, so callers see no ad as ready until the full delay has
    // passed again.
    intersAdReady = false;
    intersTimer.start();
  }

  @Override
  public void onCreate() {
    super.onCreate();
    SharedPreferences preferences = getSharedPreferences("custom_share_preferences", Context.MODE_PRIVATE);
    // Must be assigned before anything reads AppPreferences, including startIntersTimer.
    AppPreferences.sharedPreferences = preferences;
    SentryAndroid.init(this, SentryConfigurer.INSTANCE);

    // Locale library setup, done only once per process
    Locale defaultLocale = this.getResources().getConfiguration().locale;
    PreferenceLocaleStore store = new PreferenceLocaleStore(this, defaultLocale, null, 4);
    // The field checked here is assigned at the end of this block, so running this setup twice in
    // one process throws.
    if (g.h.a.a.e != null) {
      throw new IllegalStateException("Already initialized");
    }

    g.h.a.a localeManager = new g.h.a.a(store, new UpdateLocaleDelegate(), null);
    registerActivityLifecycleCallbacks(new LingverActivityLifecycleCallbacks(new g.h.a.b(localeManager)));
    registerComponentCallbacks(new LingverApplicationCallbacks(new g.h.a.c(localeManager, this)));
    Locale locale;
    // When the store follows the system, the locale the manager captured is used; otherwise the
    // stored choice wins. Either way it is persisted and then applied to the application.
    if (localeManager.store.isFollowingSystemLocale()) {
      locale = localeManager.systemLocale;
    } else {
      locale = localeManager.store.getLocale();
    }
    localeManager.store.persistLocale(locale);
    localeManager.delegate.applyLocale(this, locale);
    g.h.a.a.e = localeManager;
    MobileAds.initialize(this, AdsInitListener.INSTANCE);
    new AppOpenManager(this);
  }

  public CustomApplication() {
    instance = this;
    intersAdReady = true;
  }

  public static Context getAppContext() {
    return CustomApplication.instance.getApplicationContext();
  }
}
