// Stands in for the ad SDK's AdLoadCallback.
package p5;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public abstract class AdLoadCallback {
    public void onAdLoaded(Object ad) {
    }

    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }

    /**
     * The stand-in ad server has no ad for any unit: every load is answered, on the main thread as
     * the SDK does, with a no-fill failure.
     */
    public static void requestFromServer(String adUnitId, AdLoadCallback callback) {
        LoadAdError error = new LoadAdError(LoadAdError.NO_FILL, "No fill.");
        Log.i("Ads", "Ad failed to load for " + adUnitId + ": " + error);
        new Handler(Looper.getMainLooper()).post(() -> callback.onAdFailedToLoad(error));
    }
}
