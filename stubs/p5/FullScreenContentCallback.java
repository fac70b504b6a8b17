// Stands in for the ad SDK's FullScreenContentCallback (events of a shown full-screen ad).
package p5;

/**
 * Lacks the SDK's onAdClicked and onAdImpression; a failed show gets a LoadAdError, not the SDK's
 * AdError.
 */
public abstract class FullScreenContentCallback {
    public void onAdShowedFullScreenContent() {
    }

    public void onAdDismissedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(LoadAdError adError) {
    }
}
