package adcallbacks;

import com.talmerio.signaturemaker.AdsNetwork.AppOpenManagerZ;

import p5.FullScreenContentCallback;
import p5.LoadAdError;

/**
 * Follows a shown app-open ad: while it is on screen AppOpenManagerZ.canShowAd is true; once it
 * is dismissed the used ad is dropped and a new one is requested.
 */
public class AppOpenContentCallback extends FullScreenContentCallback {
    public final AppOpenManagerZ manager;

    public AppOpenContentCallback(AppOpenManagerZ manager) {
        this.manager = manager;
    }

    @Override
    public void onAdShowedFullScreenContent() {
        AppOpenManagerZ.canShowAd = true;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        manager.appOpenAd = null;
        AppOpenManagerZ.canShowAd = false;
        manager.loadAd();
    }

    @Override
    public void onAdFailedToShowFullScreenContent(LoadAdError adError) {
        manager.appOpenAd = null;
        AppOpenManagerZ.canShowAd = false;
    }
}
