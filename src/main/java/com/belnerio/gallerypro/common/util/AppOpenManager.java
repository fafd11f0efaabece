package com.belnerio.gallerypro.common.util;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.belnerio.gallerypro.CustomApplication;

import f.q.v;

import j.q.c.h_2;

import n.a.a;

/**
 * Every activity callback body holds only an h_2.e call on its arguments, and onStart only logs,
 * so nothing here changes app state.
 */
public final class AppOpenManager implements LifecycleObserver, Application.ActivityLifecycleCallbacks {
    public CustomApplication application;

    public AppOpenManager(CustomApplication application) {
        h_2.e(application, "customApplication");
        this.application = application;
        // Registration happens in the constructor, so each instance created adds one more callback
        // set to the application.
        application.registerActivityLifecycleCallbacks(this);
        v.m.j.a(this);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
        h_2.e(activity, "activity");
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        h_2.e(activity, "activity");
    }

    @Override
    public void onActivityPaused(Activity activity) {
        h_2.e(activity, "activity");
    }

    @Override
    public void onActivityResumed(Activity activity) {
        h_2.e(activity, "activity");
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
        h_2.e(activity, "activity");
        h_2.e(bundle, "outState");
    }

    @Override
    public void onActivityStarted(Activity activity) {
        h_2.e(activity, "activity");
    }

    @Override
    public void onActivityStopped(Activity activity) {
        h_2.e(activity, "activity");
    }

    /**
     * Runs on the ON_START event of whichever lifecycle owner this observer is added to.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public final void onStart() {
        a.d.e("onStart", new Object[0]);
    }

}
