// Stands in for a measurement feature-flag holder (R8 name): a number and a switch.
package com.google.android.gms.internal.measurement;

public final class ib_2 {
    public static final ib_2 v = new ib_2();

    public volatile long number;
    public volatile boolean enabled;

    public ib_2 a() {
        return this;
    }

    public long c() {
        return number;
    }

    public boolean d() {
        return enabled;
    }
}
