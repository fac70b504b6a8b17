// Stands in for the ad SDK's MediaPlayer-backed video view (R8 name): N error names, x event sink, M last bit rate, K view listener.
package com.google.android.gms.internal.ads;

import java.util.HashMap;
import java.util.Map;

public class ob0 {
    public static final HashMap N = new HashMap();

    public EventSink x;
    public Integer M;
    public pb0 K;

    public interface EventSink {
        void x(String event, Map params);
    }
}
