/*
 * Sets up the app process for ads. onCreate starts ad initialization unless it is already running
 * or done, requests an interstitial, attaches the app-open ad manager and then reads the stored
 * purchase flag. The static helpers serve activities: createBannerRequest builds a request,
 * createBannerAd sizes a banner with getAdSize and loads it, and showInterstitial shows the stored
 * interstitial. The static inAppPurchased flag is shared with AppOpenManagerZ, and while it is
 * true neither class shows a full-screen ad.
 */
package com.talmerio.signaturemaker.AdsNetwork;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.RemoteException;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;

import adcallbacks.AdsInitListener;
import adcallbacks.InterstitialLoadCallback;

import com.as.digital.signaturemaker.docusing.R;
import com.talmerio.signaturemaker.MainActivity;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.internal.ads.b10;
import com.google.android.gms.internal.ads.ea0;
import com.google.android.gms.internal.ads.ir;
import com.google.android.gms.internal.ads.la0;
import com.google.android.gms.internal.ads.ss;

import ads.AdRequest;
import p5.AdSize;

import w5.AdClient;
import w5.BackgroundInitializer;
import w5.InitializationCompleteCallback;
import w5.MobileAdsSettingsManager;
import w5.SerialInitializer;

import z5.InterstitialAd;

public class AppControllerZ extends Application {

    public Context context;
    public static InterstitialAd interstitialAd;
    /**
     * Starts as true, so no interstitial or app-open ad is shown until onCreate replaces it with
     * the stored "is_in_app_purchased" preference, which defaults to false when missing.
     */
    public static boolean inAppPurchased = true;
    public static String productId;
    /**
     * Null until onCreate assigns the default shared preferences.
     */
    public static SharedPreferences preferences;

    /**
     * The banner is sized from the activity's screen and starts loading at once, but the caller
     * still has to add the returned view to a layout. Pair it with createBannerRequest to choose
     * the collapsible position.
     */
    public static AdView createBannerAd(MainActivity mainActivity, AdRequest adRequest) {

        AdView adView = new AdView(mainActivity);
        adView.setAdSize(getAdSize(mainActivity));
        adView.setAdUnitId(mainActivity.getString(R.string.admob_banner));
        adView.loadAd(adRequest);
        return adView;
    }

    public static void showInterstitial(MainActivity activity) {

        // A recorded purchase makes the call do nothing. Without one, a null ad only logs, so
        // callers need not check readiness first.
        if (!inAppPurchased) {
            InterstitialAd ad = interstitialAd;
            if (ad != null) {
                ad.show(activity);
            } else {
                Log.d("TAG712", "The interstitial ad wasn't ready yet.");
            }
        }
    }

    @Override
    public final void onCreate() {
        super.onCreate();

        context = getApplicationContext();
        productId = context.getPackageName();
        productId = context.getString(R.string.PRODUCT_ID);

        // Register the listener; initialization starts only if it is neither running nor done.
        AdsInitListener initListener = new AdsInitListener();
        MobileAdsSettingsManager settingManager = MobileAdsSettingsManager.getInstance();
        boolean startInitialization = false;
        // Under stateLock exactly one of three things happens: the listener is queued behind a
        // running start-up, this call claims the start-up, or the status is read because start-up
        // is already done. Only the claiming call sets startInitialization.
        synchronized (settingManager.stateLock) {
            if (settingManager.initializing) {
                settingManager.waitingListeners.add(initListener);
            } else if (!settingManager.initialized) {
                settingManager.initializing = true;
                settingManager.waitingListeners.add(initListener);
                startInitialization = true;
            } else {
                settingManager.getInitializationStatus();
            }
        }
        // The start-up work runs after the first lock is released, under the separate
        // settingManager.initLock.
        if (startInitialization) {
            // The binding and initializer choice run under initLock rather than stateLock, so
            // threads that only queue a listener under stateLock do not wait for this work.
            synchronized (settingManager.initLock) {
                try {
                    settingManager.bindRemoteManager(this);
                    settingManager.remoteManager.setInitListener(new InitializationCompleteCallback(settingManager));
                    settingManager.remoteManager.setAdapterCreator(new b10());
                } catch (RemoteException e) {
                    la0.h("MobileAdsSettingManager initialization failed", e);
                }
                ir.b(this);
                // Exactly one path runs the initializer: a background executor, a serial executor,
                // or this thread when neither pair of flag checks passes.
                if ((Boolean) ss.a.d() && (Boolean) AdClient.INSTANCE.flags.read(ir.A8)) {
                    la0.b("Initializing on bg thread");
                    ea0.a.execute(new BackgroundInitializer(settingManager, this));
                } else if ((Boolean) ss.b.d() && (Boolean) AdClient.INSTANCE.flags.read(ir.A8)) {
                    ea0.b.execute(new SerialInitializer(settingManager, this));
                } else {
                    la0.b("Initializing on calling thread");
                    settingManager.initialize(this);
                }
            }
        }

        AdRequest adRequest = new AdRequest(new AdRequest.Builder());
        // The interstitial request is sent before the purchase flag is read at the end of this
        // method. showInterstitial checks the flag only at the moment it is called.
        InterstitialAd.load(this, context.getString(R.string.interstitial), adRequest, new InterstitialLoadCallback(this));

        // The constructor registers the manager with this application and with the process
        // lifecycle, so no reference has to be kept here.
        new AppOpenManagerZ(AppControllerZ.this);

        preferences = PreferenceManager.getDefaultSharedPreferences(context);
        inAppPurchased = preferences.getBoolean("is_in_app_purchased", false);

        System.out.println("bbbbbbbbbbbbbbbbbnid003-=" + preferences.getBoolean("is_in_app_purchased", false));
    }


    /**
     * Builds an anchored adaptive size. Its width is the screen width in dp, and its height is
     * scaled from that width, then clamped between 50 and the lesser of 90 and 15% of the screen
     * height.
     */
    public static AdSize getAdSize(Activity activity) {
        // Determine the screen width (less decorations) to use for the ad width.
        Display display = activity.getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        // Truncates to whole dp. For example, 1080 px at density 2.75 gives 392.7, so adWidth is
        // 392.
        int adWidth = (int) (widthPixels / density);

        // Anchored adaptive banner size for the current orientation.
        Resources resources = (activity.getApplicationContext() != null ? activity.getApplicationContext() : activity)
                .getResources();
        DisplayMetrics displayMetrics;
        int screenHeight;
        if (resources != null && (displayMetrics = resources.getDisplayMetrics()) != null
                && resources.getConfiguration() != null) {
            // Screen height in dp, rounded. For example, 2340 px at density 2.75 gives 851.
            screenHeight = Math.round(displayMetrics.heightPixels / displayMetrics.density);
        } else {
            // -1 marks display metrics as unavailable, which selects AdSize.INVALID instead of a computed
            // size.
            screenHeight = -1;
        }
        AdSize adSize;
        if (screenHeight == -1) {
            adSize = AdSize.INVALID;
        } else {
            // For example, a height of 851 dp gives 15% = 127.65, rounded to 128, so maxHeight is
            // 90.
            int maxHeight = Math.min(90, Math.round(screenHeight * 0.15F));
            int adHeight;
            // Wide widths scale by the ratio 728:90, middle widths by 468:60 and the rest by
            // 320:50, with fixed heights of 81 and 68 in the bands between. For example, 392 dp
            // takes the last branch: 392 / 320 × 50 = 61.25, rounded to 61.
            if (adWidth > 655) {
                adHeight = Math.round((adWidth / 728.0F) * 90.0F);
            } else if (adWidth > 632) {
                adHeight = 81;
            } else if (adWidth > 526) {
                adHeight = Math.round((adWidth / 468.0F) * 60.0F);
            } else if (adWidth > 432) {
                adHeight = 68;
            } else {
                adHeight = Math.round((adWidth / 320.0F) * 50.0F);
            }
            // Clamps into the range 50 to maxHeight; for example, 61 with a maxHeight of 90 stays
            // 61. Because the max is applied last, a screen under 330 dp tall (where maxHeight is
            // below 50) still gets 50.
            adHeight = Math.max(Math.min(adHeight, maxHeight), 50);
            adSize = new AdSize(adWidth, adHeight);
        }
        adSize.anchoredAdaptive = true;
        return adSize;
    }

    /**
     * Only a type of 1 gives "top". Any other value, including 0 or a negative number, puts
     * "bottom" in the "collapsible" extra.
     */
    public static AdRequest createBannerRequest(int type) {

        Bundle bundle = new Bundle();
        bundle.putString("collapsible", type == 1 ? "top" : "bottom");

        AdRequest.Builder builder = new AdRequest.Builder();
        builder.addNetworkExtrasBundle(bundle);
        return new AdRequest(builder);
    }
}
