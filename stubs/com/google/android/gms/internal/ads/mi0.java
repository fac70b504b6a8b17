// Stands in for the measurement interpreter's evaluator (R8 name in the ad SDK).
package com.google.android.gms.internal.ads;

import com.google.android.gms.internal.measurement.p;

public class mi0 {
    /** Evaluates a value; plain values evaluate to themselves. */
    public p b(p value) {
        return value;
    }
}
