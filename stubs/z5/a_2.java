// Stands in for the ad SDK's InterstitialAd: b = load, e = show.
package z5;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import ads.AdConfig;
import p5.AdLoadCallback;

public class a_2 {
    public static void b(Context context, String adUnitId, AdConfig request, AdLoadCallback loadCallback) {
        AdLoadCallback.requestFromServer(adUnitId, loadCallback);
    }

    /** A loaded interstitial carries no creative here, so showing it presents nothing. */
    public void e(Activity activity) {
        Log.i("Ads", "Interstitial has no creative to show over " + activity.getClass().getSimpleName());
    }
}
