/*
 * Load callback for an interstitial ad. Success stores the ad in the static
 * AppControllerZ.interstitialAd, and failure logs the error under the tag TAG712 and sets that
 * field to null.
 */
package adcallbacks;

import android.util.Log;

import com.talmerio.signaturemaker.AdsNetwork.AppControllerZ;

import p5.AdLoadCallback;
import p5.LoadAdError;
import z5.InterstitialAd;

/**
 * Holds the loaded interstitial in AppControllerZ.interstitialAd, where the splash and the screens
 * look for it; a failed load leaves no ad held.
 */
public class InterstitialLoadCallback extends AdLoadCallback {
    public final AppControllerZ application;

    public InterstitialLoadCallback(AppControllerZ application) {
        this.application = application;
    }

    @Override
    public void onAdLoaded(Object ad) {
        // The loaded object is cast without a check, so any type other than InterstitialAd would
        // throw ClassCastException here.
        AppControllerZ.interstitialAd = (InterstitialAd) ad;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        Log.d("TAG712", "Interstitial failed to load: " + loadAdError);
        // Setting null also drops any ad stored by an earlier successful load.
        AppControllerZ.interstitialAd = null;
    }
}
