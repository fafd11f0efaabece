/*
 * Hooks one object into two lifecycle sources when it is built: the per-activity callbacks of the
 * application and the process-wide lifecycle from ProcessLifecycleOwner. No field is read after
 * construction, and no callback depends on any other.
 */
package com.belnerio.gallerypro.common.util;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.belnerio.gallerypro.CustomApplication;

import androidx.lifecycle.ProcessLifecycleOwner;

import timber.log.Timber;

/**
 * Every activity callback is empty and onStart only logs, so nothing here changes app state.
 */
public final class AppOpenManager implements LifecycleObserver, Application.ActivityLifecycleCallbacks {
    public CustomApplication application;

    /**
     * Both registrations are a side effect of construction, so building the object is enough to
     * start receiving callbacks.
     */
    public AppOpenManager(CustomApplication application) {
        this.application = application;
        application.registerActivityLifecycleCallbacks(this);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    /**
     * ProcessLifecycleOwner sends ON_START when the first activity of the process starts, so this
     * fires when the app comes to the foreground, not for each activity.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public final void onStart() {
        // Timber.e logs at error priority.
        Timber.e("onStart");
    }

}
