/*
 * Shows an app-open ad when the whole app comes back to the foreground. It tracks the current
 * activity through activity callbacks and reacts to the process ON_START event. onStart shows a
 * fresh ad unless the splash activity is in front or a purchase is recorded. When no fresh ad is
 * available, or one is already flagged as showing, it starts a load instead. The loaded ad and its
 * load time live in the instance fields shared by loadAd, isAdAvailable and onStart.
 */
package com.talmerio.signaturemaker.AdsNetwork;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import adcallbacks.AppOpenContentCallback;

import com.as.digital.signaturemaker.docusing.R;
import com.talmerio.signaturemaker.Activities.SplashActivity;

import java.util.Date;

import ads.AdRequest;
import p5.LoadAdError;

import r5.AppOpenAd;

public class AppOpenManagerZ implements LifecycleObserver, Application.ActivityLifecycleCallbacks {

    public AppOpenAd appOpenAd = null;
    /**
     * Epoch milliseconds of the last successful load, and 0 until then.
     */
    public long loadTime = 0;
    public final AppControllerZ application;
    public Activity currentActivity;


    /**
     * Registering in the constructor means creating the object is enough to activate it;
     * AppControllerZ does this once in onCreate.
     */
    public AppOpenManagerZ(AppControllerZ application) {
        this.application = application;
        application.registerActivityLifecycleCallbacks(this);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
    }

    public void loadAd() {

        // A loaded ad that is still under four hours old is kept, and no new request replaces it.
        if (isAdAvailable()) {
            return;
        }

        // Called when an app open ad has loaded.
        AppOpenAd.AppOpenAdLoadCallback loadCallback =
                new AppOpenAd.AppOpenAdLoadCallback() {
                    @Override
                    public void onAdLoaded(Object ad) {

                        appOpenAd = (AppOpenAd) ad;
                        loadTime = (new Date()).getTime();
                    }

                    // Failures are ignored. appOpenAd keeps its old value, and the next onStart
                    // that finds no fresh ad asks again.
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                    }
                };
        AdRequest request = new AdRequest(new AdRequest.Builder());
        AppOpenAd.load(
                application, application.getString(R.string.admob_startup), request, loadCallback);
    }

    public boolean isAdAvailable() {
        // A loaded ad counts as available for four hours.
        return appOpenAd != null && (new Date()).getTime() - this.loadTime < 14400000L;
    }

    /**
     * Shared across instances. This class only reads it, and clears it when any activity stops.
     */
    public static boolean isShowingAd = false;

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
        if (!(currentActivity instanceof SplashActivity)) {
            if (!isShowingAd && isAdAvailable()) {
                Log.d("AppOpenManager", "Will show ad.");
                AppOpenContentCallback fullScreenContentCallback = new AppOpenContentCallback(this);

                // With a purchase recorded, a fresh ad is kept but is neither shown nor reloaded.
                if (!AppControllerZ.inAppPurchased) {
                    appOpenAd.setFullScreenContentCallback(fullScreenContentCallback);
                    appOpenAd.show(currentActivity);
                }
            } else {
                Log.d("AppOpenManager", "Can not show ad.");
                loadAd();
            }
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityStopped(Activity activity) {
        isShowingAd = false;
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        currentActivity = null;
    }
}
