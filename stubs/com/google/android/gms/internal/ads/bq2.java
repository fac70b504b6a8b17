// Stands in for the ad SDK's event logger (R8 name): I() starts an event, F() records it under its code with its filler.
package com.google.android.gms.internal.ads;

import java.util.ArrayList;
import java.util.List;

public class bq2 {
    public final List<Object[]> events = new ArrayList<>();

    public pp2 I() {
        return new pp2();
    }

    public void F(pp2 event, int code, ds0 filler) {
        events.add(new Object[] {event, code, filler});
    }
}
