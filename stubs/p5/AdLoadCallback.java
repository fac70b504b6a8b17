// Stands in for the ad SDK's AdLoadCallback: j = onAdLoaded, i = onAdFailedToLoad.
package p5;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public abstract class AdLoadCallback {
    public void j(Object ad) {
    }

    public void i(i_2 loadAdError) {
    }

    /**
     * The stand-in ad server has no ad for any unit: every load is answered, on the main thread as
     * the SDK does, with a no-fill failure.
     */
    public static void requestFromServer(String adUnitId, AdLoadCallback callback) {
        i_2 error = new i_2(i_2.NO_FILL, "No fill.");
        Log.i("Ads", "Ad failed to load for " + adUnitId + ": " + error);
        new Handler(Looper.getMainLooper()).post(() -> callback.i(error));
    }
}
