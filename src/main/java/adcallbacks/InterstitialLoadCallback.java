package adcallbacks;

import android.util.Log;

import com.talmerio.signaturemaker.AdsNetwork.AppControllerZ;

import p5.AdLoadCallback;
import p5.i_2;
import z5.a_2;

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
    public void j(Object ad) {
        AppControllerZ.interstitialAd = (a_2) ad;
    }

    @Override
    public void i(i_2 loadAdError) {
        Log.d("TAG712", "Interstitial failed to load: " + loadAdError);
        AppControllerZ.interstitialAd = null;
    }
}
