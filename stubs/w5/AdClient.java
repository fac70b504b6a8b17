// Stands in for the ad SDK's client singletons: the instance and its flag reader.
package w5;

import com.google.android.gms.internal.ads.yq;

public class AdClient {
    public static final AdClient INSTANCE = new AdClient();

    public final Flags flags = new Flags();

    public static final class Flags {
        /** Reads a flag; no server values exist here, so a flag reads as its default. */
        public Object read(yq flag) {
            return flag.defaultValue;
        }
    }
}
