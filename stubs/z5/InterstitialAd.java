// Stands in for the ad SDK's InterstitialAd.
package z5;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import ads.AdRequest;
import p5.AdLoadCallback;

public class InterstitialAd {
    public static void load(Context context, String adUnitId, AdRequest request, AdLoadCallback loadCallback) {
        // Context and request are ignored here, while the SDK's load uses both.
        AdLoadCallback.requestFromServer(adUnitId, loadCallback);
    }

    /** A loaded interstitial carries no creative here, so showing it presents nothing. */
    public void show(Activity activity) {
        Log.i("Ads", "Interstitial has no creative to show over " + activity.getClass().getSimpleName());
    }
}
