// Stands in for the ad SDK's AdRequest (with its Builder): the request a banner, interstitial or app-open ad is loaded with.
package ads;

import android.os.Bundle;

public final class AdRequest {
    public final Bundle networkExtras;

    public AdRequest(Builder builder) {
        this.networkExtras = new Bundle(builder.networkExtras);
    }

    public static final class Builder {
        final Bundle networkExtras = new Bundle();

        /** Extra keys (e.g. "collapsible") sent with the request. */
        public Builder addNetworkExtrasBundle(Bundle extras) {
            // The SDK's version also takes an adapter class; here all extras merge.
            networkExtras.putAll(extras);
            return this;
        }
    }
}
