package com.talmerio.signaturemaker.AdsNetwork;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import androidx.lifecycle.ProcessLifecycleOwnerInitializer;

import com.talmerio.signaturemaker.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

import adcallbacks.InterstitialLoadCallback;
import p5.AdSize;
import p5.LoadAdError;
import z5.InterstitialAd;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    @Before
    public void startAppWithItsProviders() {
        // Robolectric creates the Application but not the manifest's providers: start the
        // lifecycle-process one as Android would.
        Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer.class);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void startAsksForAnInterstitialAndHoldsNoneWhenNoneCame() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof AppControllerZ);
        assertFalse(AppControllerZ.inAppPurchased);
        assertNull(AppControllerZ.interstitialAd);
        assertTrue(ShadowLog.getLogsForTag("TAG712").get(0).msg.startsWith("Interstitial failed to load"));

        InterstitialLoadCallback callback = new InterstitialLoadCallback((AppControllerZ) RuntimeEnvironment.getApplication());
        InterstitialAd ad = new InterstitialAd();
        callback.onAdLoaded(ad);
        assertSame(ad, AppControllerZ.interstitialAd);
        callback.onAdFailedToLoad(new LoadAdError(LoadAdError.NO_FILL, "No fill."));
        assertNull(AppControllerZ.interstitialAd);
    }

    @Test
    public void processStartOverAScreenAsksForAnAppOpenAd() {
        Robolectric.buildActivity(MainActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, ShadowLog.getLogsForTag("AppOpenManager").size());
        assertEquals("Can not show ad.", ShadowLog.getLogsForTag("AppOpenManager").get(0).msg);
    }

    @Test
    public void heldAppOpenAdIsShownOnlyToNonPurchasers() {
        AppOpenManagerZ manager = new AppOpenManagerZ((AppControllerZ) RuntimeEnvironment.getApplication());
        manager.currentActivity = Robolectric.buildActivity(MainActivity.class).setup().get();
        r5.AppOpenAd ad = new r5.AppOpenAd();

        AppControllerZ.inAppPurchased = true;
        manager.appOpenAd = ad;
        manager.loadTime = System.currentTimeMillis();
        manager.onStart();
        assertSame(ad, manager.appOpenAd);

        // The stand-in ad has nothing to show: its failure drops it, so the next start asks again.
        AppControllerZ.inAppPurchased = false;
        manager.onStart();
        assertNull(manager.appOpenAd);
        assertFalse(AppOpenManagerZ.canShowAd);
    }

    @Test
    @Config(qualifiers = "w800dp-h1280dp")
    public void wideScreenBannerIsCappedAt90dp() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AdSize size = AppControllerZ.getAdSize(activity);
        assertEquals(800, size.width);
        assertEquals(90, size.height);
        assertTrue(size.anchoredAdaptive);
    }

    @Test
    public void phoneBannerScales320x50ToTheWidth() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AdSize size = AppControllerZ.getAdSize(activity);
        assertEquals(320, size.width);
        assertEquals(50, size.height);
    }
}
