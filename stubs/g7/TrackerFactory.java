// Stands in for the ad SDK's tracker factory.
package g7;

import android.content.Context;
import com.google.android.gms.internal.ads.dt1;

public final class TrackerFactory {
    public static dt1 create(Context context, int id) {
        return new dt1(context, id);
    }
}
