// Stands in for the ad SDK's AppOpenAd with its AppOpenAdLoadCallback.
package r5;

import android.app.Activity;
import android.content.Context;

import ads.AdRequest;
import p5.AdLoadCallback;
import p5.FullScreenContentCallback;
import p5.LoadAdError;

public class AppOpenAd {
    public FullScreenContentCallback contentCallback;

    public static abstract class AppOpenAdLoadCallback extends AdLoadCallback {
    }

    /**
     * Ignores context and request, and every load fails with no fill, where the SDK can deliver an
     * ad.
     */
    public static void load(Context context, String adUnitId, AdRequest request, AppOpenAdLoadCallback loadCallback) {
        AdLoadCallback.requestFromServer(adUnitId, loadCallback);
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.contentCallback = callback;
    }

    /** An ad here carries no creative, so a show is reported as failed to its callback. */
    public void show(Activity activity) {
        if (contentCallback != null) {
            contentCallback.onAdFailedToShowFullScreenContent(new LoadAdError(0, "The ad has no content to show."));
        }
    }
}
