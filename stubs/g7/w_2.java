// Stands in for the ad SDK's tracker factory (R8 name).
package g7;

import android.content.Context;
import com.google.android.gms.internal.ads.dt1;

public final class w_2 {
    public static dt1 b(Context context, int id) {
        return new dt1(context, id);
    }
}
