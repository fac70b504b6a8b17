// Stands in for the ad SDK's holder of the current ad view.
package ad;

import com.google.android.gms.internal.ads.bf0;

public final class AdHolder {
    public volatile bf0 adView;
}
