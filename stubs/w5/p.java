// Stands in for the ad SDK's client singleton holder (R8 name).
package w5;

import com.google.android.gms.internal.ads.ha0;

public final class p {
    public static final p f = new p();

    public final ha0 a = new ha0();
}
