// Stands in for the ad SDK's client singletons: d = the instance, c = its flag reader.
package w5;

import com.google.android.gms.internal.ads.yq;

public class r_2 {
    public static final r_2 d = new r_2();

    public final Flags c = new Flags();

    public static final class Flags {
        /** Reads a flag; no server values exist here, so a flag reads as its default. */
        public Object a(yq flag) {
            return flag.defaultValue;
        }
    }
}
