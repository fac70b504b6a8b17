// Stands in for the ad SDK's AppOpenAd: b = load, c = setFullScreenContentCallback, d = show; a_3 = AppOpenAdLoadCallback.
package r5;

import android.app.Activity;
import android.content.Context;

import ads.AdConfig;
import p5.AdLoadCallback;
import p5.FullScreenContentCallback;
import p5.i_2;

public class a_2 {
    public FullScreenContentCallback contentCallback;

    public static abstract class a_3 extends AdLoadCallback {
    }

    public static void b(Context context, String adUnitId, AdConfig request, a_3 loadCallback) {
        AdLoadCallback.requestFromServer(adUnitId, loadCallback);
    }

    public void c(FullScreenContentCallback callback) {
        this.contentCallback = callback;
    }

    /** An ad here carries no creative, so a show is reported as failed to its callback. */
    public void d(Activity activity) {
        if (contentCallback != null) {
            contentCallback.onAdFailedToShowFullScreenContent(new i_2(0, "The ad has no content to show."));
        }
    }
}
